package com.lantevel.flesarc.frag;

public final class WalletAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    WalletAdListener() {
    }

    @Override
    public void a() {
        super.a();
    }
}
