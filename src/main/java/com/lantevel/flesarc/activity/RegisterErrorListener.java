package com.lantevel.flesarc.activity;

import android.util.Log;

final class RegisterErrorListener implements com.brinonix.seedcrps.W.r.a {
    public final void a(com.brinonix.seedcrps.W.w obj) {
        activity.setSaltedKey("");
        activity.setMergedSalt("");
        ((com.kaopiz.kprogresshud.h) dialogHolder.a).a();
        String message = obj.toString();
        Log.d("Error.Response", message);
    }

    RegisterErrorListener(RegisterActivity activity, com.brinonix.seedcrps.Ca.e dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

    final com.brinonix.seedcrps.Ca.e dialogHolder;
    final RegisterActivity activity;
}
