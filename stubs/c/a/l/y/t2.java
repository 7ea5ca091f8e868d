// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.l.y;

/**
 * The VPN state.
 */
public enum t2 {
    IDLE, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED, PAUSED
}
