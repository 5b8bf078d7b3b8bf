/*
 * Click handler that closes the AlertDialog it holds and then passes the WalletFragment it holds
 * to WalletFragment.triggerBalance.
 */
package com.lantevel.flesarc.frag;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final WalletFragment fragment;

    final AlertDialog dialog;

    DialogDismissListener(WalletFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The dialog is dismissed before the fragment call runs.
        dialog.dismiss();
        WalletFragment.triggerBalance(fragment);
    }
}
