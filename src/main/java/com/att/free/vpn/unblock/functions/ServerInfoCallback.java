/*
 * Completes the owning ConnectedServerNameCallback's callback: on success it passes result.c()
 * through a_2.a, and on error it returns MainActivity.currentServer.
 */
package com.att.free.vpn.unblock.functions;

import c.a.i.e6;
import c.a.l.m.b_2;
import c.a.l.n.a_2;
import c.a.l.p.o;

class ServerInfoCallback implements b_2<e6> {

    private final ConnectedServerNameCallback owner;

    ServerInfoCallback(ConnectedServerNameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(e6 result) {
        owner.callback.a(a_2.a(result.c()));
    }

    @Override
    public void a(o e) {
        owner.callback.a(MainActivity.currentServer);
    }
}
