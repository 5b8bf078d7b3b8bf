/*
 * Ad video lifecycle callback whose only override defers to the base class.
 */
package com.lantevel.flesarc.activity;

public final class DefaultAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public void a() {
        super.a();
    }

    DefaultAdListener() {
    }
}
