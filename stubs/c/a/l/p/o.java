// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.p;

/**
 * A VPN error; the subclasses are its kinds.
 */
public class o extends Exception {
    public o(String message) {
        super(message);
    }
}
