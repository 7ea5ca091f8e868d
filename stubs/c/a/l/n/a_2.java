// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.n;

/**
 * The credentials of a VPN session; they name the server's country.
 */
public class a_2 {
    private final String country;

    public a_2(String country) {
        this.country = country;
    }

    public static String a(a_2 credentials) {
        return credentials.country;
    }
}
