// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.v;

import c.a.l.p.s;

/**
 * An error of the VPN transport, with its code.
 */
public class j extends s {
    public j(int code) {
        super(code);
    }
}
