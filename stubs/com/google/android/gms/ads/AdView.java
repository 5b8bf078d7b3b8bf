// Stand-in for Google Mobile Ads' AdView: a banner of its AdSize that loads without network (the listener's d() posted on the main looper), shows as a plain amber strip with its slot's name, and reports a tap as clicked, opened and left application.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xFF3E2723);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(view -> {
            if (loaded && adListener != null) {
                adListener.e();
                adListener.c();
                adListener.b();
            }
        });
    }

    /**
     * The size can be set again here; the SDK's AdView throws IllegalStateException on a second
     * call.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            // An unset unit id reports a load failure here; the SDK's loadAd throws
            // IllegalStateException instead.
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                setBackgroundColor(0xFFFFCA28);
                label.setText("Ad " + adUnitId.substring(adUnitId.indexOf('/') + 1));
            }
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.d();
            } else {
                adListener.a(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    // the banner no longer reports to its listener
    public void destroy() {
        adListener = null;
        loaded = false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize((int) (adSize.getWidth() * density), widthSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(resolveSize((int) (adSize.getHeight() * density), heightSpec), MeasureSpec.EXACTLY));
    }
}
