// Stand-in for the alert-dialog library's button listener (FancyAlertDialogListener), under the name the app implements.
package com.brinonix.seedcrps.wa;

public interface g {
    // the button was clicked
    void a();
}
