// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.p;

/**
 * VPN permission revoked.
 */
public class r extends o {
    public r(String message) {
        super(message);
    }
}
