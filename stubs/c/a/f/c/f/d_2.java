// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.f.c.f;

/**
 * A server location, by country code.
 */
public class d_2 {
    private final String countryCode;

    public d_2(String countryCode) {
        this.countryCode = countryCode;
    }

    public String a() {
        return countryCode;
    }
}
