// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.i;

import c.a.f.c.i.a_2;
import c.a.f.c.i.e_2;
import c.a.f.c.i.f_2;
import c.a.l.m.b_2;
import c.a.l.m.c_2;
import c.a.l.p.o;

/**
 * The backend: sign-in, the server countries and the user's traffic.
 */
public class Backend {
    public boolean b() {
        return k6.signedIn;
    }

    public void b(b_2<Boolean> callback) {
        callback.a(k6.signedIn);
    }

    /**
     * Signs in; the sign-in holds until a(c_2) signs out.
     */
    public void a(c.a.f.c.d.a_2 method, b_2<f_2> callback) {
        o error = k6.takeError();
        if (error != null) {
            callback.a(error);
            return;
        }
        k6.signedIn = true;
        callback.a(new f_2());
    }

    public void a(c_2 callback) {
        o error = k6.takeError();
        if (error != null) {
            callback.a(error);
            return;
        }
        k6.signedIn = false;
        callback.a();
    }

    public void c(b_2<a_2> callback) {
        o error = k6.takeError();
        if (error != null) {
            callback.a(error);
            return;
        }
        callback.a(new a_2(k6.countries()));
    }

    /**
     * Without a tunnel nothing is used, and the stand-in sets no quota.
     */
    public void e(b_2<e_2> callback) {
        o error = k6.takeError();
        if (error != null) {
            callback.a(error);
            return;
        }
        callback.a(new e_2(false, 0, Long.MAX_VALUE));
    }
}
