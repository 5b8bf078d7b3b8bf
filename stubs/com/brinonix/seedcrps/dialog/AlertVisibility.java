// Stand-in for the alert-dialog library's icon visibility (FancyAlertDialog's Icon): whether the header shows the icon.
package com.brinonix.seedcrps.dialog;

public enum AlertVisibility {
    Visible,
    Gone
}
