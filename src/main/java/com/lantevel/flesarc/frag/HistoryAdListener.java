package com.lantevel.flesarc.frag;

public final class HistoryAdListener extends com.google.android.gms.ads.j.a {
    HistoryAdListener() {
    }

    @Override
    public void a() {
        super.a();
    }
}
