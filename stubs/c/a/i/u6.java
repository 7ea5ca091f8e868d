// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.i;

import c.a.l.m.c_2;
import c.a.l.p.o;
import c.a.l.y.t2;

import com.anchorfree.sdk.SessionConfig;

/**
 * The VPN: starting a session records its location and goes CONNECTED; stopping goes IDLE.
 */
public class u6 {
    public void a(SessionConfig config, c_2 callback) {
        o error = k6.takeError();
        if (error == null && !k6.signedIn) {
            error = new o("Not signed in");
        }
        if (error != null) {
            callback.a(error);
            return;
        }
        k6.location = config.getLocation().isEmpty() ? k6.countries().get(0).a() : config.getLocation();
        k6.setState(t2.CONNECTED);
        callback.a();
    }

    public void a(String reason, c_2 callback) {
        o error = k6.takeError();
        if (error != null) {
            callback.a(error);
            return;
        }
        k6.location = null;
        k6.setState(t2.IDLE);
        callback.a();
    }
}
