// Stand-in for KProgressHUD (com.kaopiz:kprogresshud): a spinning indicator in a real Dialog, with the builder members under the names the app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class KProgressHUD {
    /**
     * Only the spin style exists here, while the library also offers pie, annular and bar
     * determinate styles.
     */
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final ImageView indicator;
    private int animationSpeed = 1;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        indicator = new ImageView(context);
        FrameLayout box = new FrameLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xB0000000);
        box.addView(indicator);
        dialog.setContentView(box);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public static KProgressHUD a(Context context) {
        return create(context);
    }

    public KProgressHUD setStyle(Style style) {
        if (style == Style.SPIN_INDETERMINATE) {
            // A rotating platform menu icon stands in for the library's own spinner drawing.
            indicator.setImageResource(android.R.drawable.ic_menu_rotate);
        }
        return this;
    }

    public KProgressHUD a(Style style) {
        return setStyle(style);
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD a(boolean cancellable) {
        return setCancellable(cancellable);
    }

    // scale of the spin speed: 1 turn a second at 1
    public KProgressHUD setAnimationSpeed(int scale) {
        animationSpeed = scale;
        return this;
    }

    public KProgressHUD a(int scale) {
        return setAnimationSpeed(scale);
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD a(float dimAmount) {
        return setDimAmount(dimAmount);
    }

    public KProgressHUD show() {
        dialog.show();
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000 / animationSpeed);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(Animation.INFINITE);
        indicator.startAnimation(spin);
        return this;
    }

    public KProgressHUD c() {
        return show();
    }

    // dismiss
    public void a() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // dismiss, as HistoryFragment's nested callback calls it
    public void b() {
        a();
    }
}
