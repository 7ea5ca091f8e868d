// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package c.a.i;

import c.a.f.c.f.d_2;
import c.a.l.m.b_2;
import c.a.l.m.f_2;
import c.a.l.m.i;
import c.a.l.n.a_2;
import c.a.l.p.o;
import c.a.l.y.t2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's entry. It keeps the sign-in, the VPN state and the session's location, and answers every
 * call at once on the caller's thread.
 */
public class k6 {
    private static final VpnSdk sdk = new VpnSdk();
    private static final List<f_2> stateListeners = new ArrayList<>();
    private static o nextError;
    static boolean signedIn;
    static t2 state = t2.IDLE;
    static String location;

    public static VpnSdk a() {
        return sdk;
    }

    public static void b(b_2<t2> callback) {
        callback.a(state);
    }

    /**
     * The current session; its credentials name the location it was started with.
     */
    public static void a(b_2<e6> callback) {
        callback.a(new e6(new a_2(location)));
    }

    public static void addVpnStateListener(f_2 listener) {
        stateListeners.add(listener);
    }

    public static void removeVpnStateListener(f_2 listener) {
        stateListeners.remove(listener);
    }

    /**
     * No tunnel carries traffic here, so traffic listeners are never told of any.
     */
    public static void addTrafficListener(i listener) {
    }

    public static void removeTrafficListener(i listener) {
    }

    /**
     * A test's own call: the next sign-in, sign-out, start, stop, countries or traffic call answers
     * with this error.
     */
    public static void failNext(o error) {
        nextError = error;
    }

    static o takeError() {
        o error = nextError;
        nextError = null;
        return error;
    }

    static void setState(t2 newState) {
        state = newState;
        for (f_2 listener : new ArrayList<>(stateListeners)) {
            listener.a(newState);
        }
    }

    /**
     * The server countries: the codes in countries.txt, one a line.
     */
    static List<d_2> countries() {
        List<d_2> countries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(k6.class.getResourceAsStream("countries.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty()) {
                    countries.add(new d_2(line.trim()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return countries;
    }
}
