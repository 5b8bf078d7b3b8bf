package com.lantevel.flesarc.activity;

public final class DefaultAdListener extends com.google.android.gms.ads.j.a {
    public void a() {
        super.a();
    }

    DefaultAdListener() {
    }
}
