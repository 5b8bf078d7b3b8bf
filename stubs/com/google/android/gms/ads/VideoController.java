// Stand-in for Google Mobile Ads' VideoController: the stand-in's native ads carry no video, so a() (hasVideoContent) is false; a(callbacks) = setVideoLifecycleCallbacks.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean a() {
        return false;
    }

    public void a(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        a(callbacks);
    }

    public abstract static class VideoLifecycleCallbacks {
        // the video ended
        public void a() {
        }
    }
}
