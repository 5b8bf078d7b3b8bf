/*
 * Volley error listener for RegisterActivity: on failure it blanks the activity's salted key and
 * merged salt, calls the progress dialog, and logs the error.
 */
package com.lantevel.flesarc.activity;

import android.util.Log;

final class RegisterErrorListener implements com.android.volley.Response.ErrorListener {
    public final void onErrorResponse(com.android.volley.VolleyError obj) {
        activity.setSaltedKey("");
        activity.setMergedSalt("");
        ((com.kaopiz.kprogresshud.KProgressHUD) dialogHolder.element).a();
        String message = obj.toString();
        Log.d("Error.Response", message);
    }

    RegisterErrorListener(RegisterActivity activity, kotlin.jvm.internal.Ref.ObjectRef dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

    final kotlin.jvm.internal.Ref.ObjectRef dialogHolder;
    final RegisterActivity activity;
}
