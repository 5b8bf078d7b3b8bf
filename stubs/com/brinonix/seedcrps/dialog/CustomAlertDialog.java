// Stand-in for the FancyAlertDialog library: a real AlertDialog with a coloured header (title and optional icon) and two coloured buttons calling the app's listeners.
package com.brinonix.seedcrps.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;


public final class CustomAlertDialog {
    private CustomAlertDialog() {
    }

    public static final class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private int backgroundColor;
        private int positiveColor;
        private int negativeColor;
        private int icon;
        private AlertVisibility iconVisibility = AlertVisibility.Gone;
        private AlertSide animation;
        private boolean cancelable = true;
        private AlertDialogListener onPositiveClick;
        private AlertDialogListener onNegativeClick;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder setAnimation(AlertSide animation) {
            this.animation = animation;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(int icon, AlertVisibility visibility) {
            this.icon = icon;
            iconVisibility = visibility;
            return this;
        }

        public Builder setOnPositiveClick(AlertDialogListener listener) {
            onPositiveClick = listener;
            return this;
        }

        public Builder setOnNegativeClick(AlertDialogListener listener) {
            onNegativeClick = listener;
            return this;
        }

        public AlertDialog show() {
            TextView header = new TextView(activity);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            header.setBackgroundColor(backgroundColor);
            header.setTextColor(Color.WHITE);
            header.setTextSize(20);
            header.setText(title);
            if (iconVisibility == AlertVisibility.Visible) {
                header.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                header.setCompoundDrawablePadding(padding);
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setCustomTitle(header)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, (DialogInterface d, int which) -> {
                        if (onPositiveClick != null) onPositiveClick.onClick();
                    })
                    .setNegativeButton(negativeText, (DialogInterface d, int which) -> {
                        if (onNegativeClick != null) onNegativeClick.onClick();
                    })
                    .create();
            dialog.setTitle(title);
            if (animation != null) {
                dialog.getWindow().setWindowAnimations(animation.windowAnimations);
            }
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
            return dialog;
        }
    }
}
