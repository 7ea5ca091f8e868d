// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.f.c.i;

/**
 * The signed-in user; the app reads nothing of it.
 */
public class f_2 {
}
