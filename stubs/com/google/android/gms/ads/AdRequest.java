// Stand-in for Google Mobile Ads' AdRequest: the test devices a request was built with (builder b() = addTestDevice, a() = build).
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
    // reported to a listener's a(int) when no ad unit id is set
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        testDevices = new HashSet<>(builder.testDevices);
    }

    public static final class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(this);
        }

        public AdRequest build() {
            return a();
        }
    }
}
