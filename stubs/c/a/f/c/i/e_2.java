// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.f.c.i;

/**
 * The user's traffic: unlimited or not, bytes used, bytes remaining.
 */
public class e_2 {
    private final boolean unlimited;
    private final long used;
    private final long remaining;

    public e_2(boolean unlimited, long used, long remaining) {
        this.unlimited = unlimited;
        this.used = used;
        this.remaining = remaining;
    }

    public boolean c() {
        return unlimited;
    }

    public long b() {
        return used;
    }

    public long a() {
        return remaining;
    }
}
