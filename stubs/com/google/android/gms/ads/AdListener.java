// Stand-in for Google Mobile Ads' AdListener, with the short member names the app overrides: a() closed, a(int) failed to load, b() left application, c() opened, d() loaded, e() clicked, G() impression.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    // failed to load; also reaches listeners that override the readable name
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void G() {
    }
}
