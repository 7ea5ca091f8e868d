// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.f.c.d;

/**
 * How to sign in: only anonymously.
 */
public class a_2 {
    public static a_2 c() {
        return new a_2();
    }
}
