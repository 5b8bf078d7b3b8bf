package com.lantevel.flesarc.frag;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import kotlin.jvm.internal.Intrinsics;

public final class WalletBannerListener extends AdListener {

    final WalletFragment fragment;

    WalletBannerListener(WalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LinearLayout container = WalletFragment.getBannerContainer(fragment);
        if (container == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }
}
