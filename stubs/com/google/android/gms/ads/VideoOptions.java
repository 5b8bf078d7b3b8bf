// Stand-in for Google Mobile Ads' VideoOptions: whether ad videos start muted (builder a(boolean) = setStartMuted, a() = build).
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions(startMuted);
        }

        public VideoOptions build() {
            return a();
        }
    }
}
