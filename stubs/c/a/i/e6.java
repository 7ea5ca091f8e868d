// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.i;

import c.a.l.n.a_2;

/**
 * What the SDK tells of the current session.
 */
public class e6 {
    private final a_2 credentials;

    public e6(a_2 credentials) {
        this.credentials = credentials;
    }

    public a_2 c() {
        return credentials;
    }
}
