package com.lantevel.flesarc.frag;

public final class NetworkAdListener extends com.google.android.gms.ads.j.a {
    NetworkAdListener() {
    }

    @Override
    public void a() {
        super.a();
    }
}
