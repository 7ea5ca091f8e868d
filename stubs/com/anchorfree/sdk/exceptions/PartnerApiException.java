// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package com.anchorfree.sdk.exceptions;

/**
 * An error answer of the partner backend; its content names the error.
 */
public class PartnerApiException extends Exception {
    private final String content;

    public PartnerApiException(String content) {
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
