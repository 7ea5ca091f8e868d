// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.p;

/**
 * VPN permission not granted.
 */
public class p extends o {
    public p(String message) {
        super(message);
    }
}
