// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.m;

import c.a.l.p.o;
import c.a.l.y.t2;

/**
 * Told of every change of the VPN state.
 */
public interface f_2 {
    void a(t2 state);

    void a(o error);
}
