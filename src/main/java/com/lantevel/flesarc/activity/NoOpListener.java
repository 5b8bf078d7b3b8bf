/*
 * Dialog listener whose onClick does nothing, for a button that needs no action.
 */
package com.lantevel.flesarc.activity;

public final class NoOpListener implements com.brinonix.seedcrps.dialog.AlertDialogListener {
    public void onClick() {
    }

    NoOpListener() {
    }
}
