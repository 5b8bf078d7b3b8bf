/*
 * Opens the registration screen when the login screen's control is clicked, then finishes the
 * login activity so Back cannot return to it.
 */
package com.lantevel.flesarc.activity;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    public final void onClick(View it) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    final LoginActivity activity;
}
