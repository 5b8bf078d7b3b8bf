package com.lantevel.flesarc.activity;

import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;

final class LoginErrorListener implements com.android.volley.Response.ErrorListener {
    public final void onErrorResponse(com.android.volley.VolleyError obj) {
        activity.setSalt("");
        activity.setSaltResult("");
        dialog.a();
        String message = obj.toString();
        Log.d("Error.Response", message);
    }

    LoginErrorListener(LoginActivity activity, KProgressHUD dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final KProgressHUD dialog;
    final LoginActivity activity;
}
