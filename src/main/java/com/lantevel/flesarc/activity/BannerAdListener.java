/*
 * Ad event listener for the notification screen. Every override except a(int) only calls the
 * superclass, and a(int) makes the activity's bottom ad container visible.
 */
package com.lantevel.flesarc.activity;

import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends com.google.android.gms.ads.AdListener {
    public void a() {
        super.a();
    }

    public void a(int i) {
        LinearLayout container = this.activity.getBottomAdContainer();
        if (container == null) {
            Intrinsics.throwNpe();
        }
        // 0 is View.VISIBLE. A null container has already thrown, so this line never sees null.
        container.setVisibility(0);
    }

    public void b() {
        super.b();
    }

    public void c() {
        super.c();
    }

    public void d() {
        super.d();
    }

    public void e() {
        super.e();
    }

    public void G() {
        super.G();
    }

    BannerAdListener(NotificationAct activity) {
        super();
        this.activity = activity;
    }

    final NotificationAct activity;
}
