// Stand-in for the alert-dialog library's animation choice (FancyAlertDialog's Animation): the window animation the dialog enters and leaves with.
package com.brinonix.seedcrps.dialog;

public enum AlertSide {
    SIDE(android.R.style.Animation_Activity);

    final int windowAnimations;

    AlertSide(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
