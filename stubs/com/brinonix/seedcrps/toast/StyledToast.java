// Stand-in for the Toasty library's success/error toasts: a real Toast whose text sits on a green or red background, with an optional icon.
package com.brinonix.seedcrps.toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class StyledToast {
    private StyledToast() {
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, withIcon, 0xFF388E3C, android.R.drawable.checkbox_on_background);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, withIcon, 0xFFD50000, android.R.drawable.ic_delete);
    }

    /**
     * Unlike Toasty, which tints its own rounded frame and icons, this uses a flat coloured
     * TextView with platform drawables.
     */
    private static Toast styled(Context context, CharSequence message, int duration, boolean withIcon, int color, int icon) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setText(message);
        if (withIcon) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        toast.setView(view);
        return toast;
    }
}
