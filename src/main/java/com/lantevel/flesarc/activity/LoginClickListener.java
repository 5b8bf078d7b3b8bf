package com.lantevel.flesarc.activity;

import android.view.View;

import com.brinonix.seedcrps.crypto.KeyEncoder;

final class LoginClickListener implements View.OnClickListener {
    public final void onClick(View it) {
        String mobile = activity.mobileInput.getText().toString();
        String password = activity.passwordInput.getText().toString();

        if (mobile.length() <= 0) {
            activity.mobileInput.setError("Please enter mobile number");
        } else if (password.length() <= 0) {
            activity.passwordInput.setError("Please enter password");
        } else {
            KeyEncoder encoder = KeyEncoder.INSTANCE;
            activity.setSaltSource(encoder.encode(password, activity.K()));
            activity.triggerBuildSalt();
            activity.loginUser(mobile, password);
        }
    }

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    final LoginActivity activity;
}
