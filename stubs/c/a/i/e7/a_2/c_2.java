// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.i.e7.a_2;

import java.util.List;

/**
 * A rule for domains that bypass the VPN. The stand-in has no tunnel, so nothing is bypassed.
 */
public class c_2 {
    public static c_2 a() {
        return new c_2();
    }

    public c_2 a(List<String> domains) {
        return this;
    }
}
