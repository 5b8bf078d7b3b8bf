/*
 * Video lifecycle callback whose only override, a(), just defers to the superclass.
 */
package com.lantevel.flesarc.frag;

public final class HistoryAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    HistoryAdListener() {
    }

    @Override
    public void a() {
        super.a();
    }
}
