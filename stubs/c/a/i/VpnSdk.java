// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.i;

/**
 * The SDK instance: its VPN and its backend.
 */
public class VpnSdk {
    private final u6 vpn = new u6();
    private final Backend backend = new Backend();

    public u6 a() {
        return vpn;
    }

    public Backend b() {
        return backend;
    }
}
