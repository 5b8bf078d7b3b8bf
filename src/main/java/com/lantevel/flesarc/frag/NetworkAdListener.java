/*
 * Video lifecycle callback whose one override, a(), only calls the superclass version.
 */
package com.lantevel.flesarc.frag;

public final class NetworkAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    NetworkAdListener() {
    }

    @Override
    public void a() {
        super.a();
    }
}
