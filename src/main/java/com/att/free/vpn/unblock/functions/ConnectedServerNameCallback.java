/*
 * Answers a string callback with a server name: when the status it receives is CONNECTED it passes
 * a ServerInfoCallback to k6.a, otherwise it returns MainActivity.currentServer; errors are
 * forwarded unchanged.
 */
package com.att.free.vpn.unblock.functions;

import c.a.i.k6;
import c.a.l.m.b_2;
import c.a.l.p.o;
import c.a.l.y.t2;

class ConnectedServerNameCallback implements b_2<t2> {
    final b_2 callback;

    ConnectedServerNameCallback(MainActivity main, b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(final o e) {
        callback.a(e);
    }

    @Override
    public void a(t2 vpnStatus) {
        if(vpnStatus == t2.CONNECTED)
            k6.a(new ServerInfoCallback(this) );
        else
            callback.a(MainActivity.currentServer);
    }
}
