// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.f.c.i;

import c.a.f.c.f.d_2;

import java.util.List;

/**
 * The countries that have servers.
 */
public class a_2 {
    private final List<d_2> countries;

    public a_2(List<d_2> countries) {
        this.countries = countries;
    }

    public List<d_2> a() {
        return countries;
    }
}
