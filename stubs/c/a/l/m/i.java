// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.m;

/**
 * Told of the tunnel's traffic: bytes received and sent.
 */
public interface i {
    void a(long rx, long tx);
}
