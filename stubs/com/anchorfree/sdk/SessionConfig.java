// Stand-in for the VPN SDK (not served by any registry): no network, no tunnel. See README.
package com.anchorfree.sdk;

import c.a.i.e7.a_2.c_2;

import java.util.List;

/**
 * What a VPN session is started with. The stand-in has no transports, so only the location is kept.
 */
public class SessionConfig {
    private final String location;

    SessionConfig(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public static class b_2 {
        private String location = "";

        public b_2 b(String reason) {
            return this;
        }

        public b_2 a(List<String> transports) {
            return this;
        }

        public b_2 c(String transport) {
            return this;
        }

        public b_2 d(String location) {
            this.location = location;
            return this;
        }

        public b_2 a(c_2 bypassRule) {
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(location);
        }
    }
}
