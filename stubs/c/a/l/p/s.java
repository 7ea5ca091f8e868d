// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.p;

/**
 * A VPN error with a numeric code.
 */
public class s extends o {
    private final int code;

    public s(int code) {
        super("VPN error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
