// Stand-in for the alert-dialog library's button listener (FancyAlertDialogListener).
package com.brinonix.seedcrps.dialog;

public interface AlertDialogListener {
    // the button was clicked
    void onClick();
}
