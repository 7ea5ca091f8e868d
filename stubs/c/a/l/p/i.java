// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.p;

/**
 * No network.
 */
public class i extends o {
    public i(String message) {
        super(message);
    }
}
