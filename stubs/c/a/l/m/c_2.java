// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.m;

import c.a.l.p.o;

/**
 * The answer to one SDK call that has no result: done or an error.
 */
public interface c_2 {
    void a();

    void a(o error);
}
