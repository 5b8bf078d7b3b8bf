package com.lantevel.flesarc.frag;

public final class WalletAdListener extends com.google.android.gms.ads.j.a {
    WalletAdListener() {
    }

    @Override
    public void a() {
        super.a();
    }
}
