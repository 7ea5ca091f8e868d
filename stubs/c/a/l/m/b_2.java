// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.m;

import c.a.l.p.o;

/**
 * The answer to one SDK call: a result or an error.
 */
public interface b_2<T> {
    void a(T result);

    void a(o error);
}
