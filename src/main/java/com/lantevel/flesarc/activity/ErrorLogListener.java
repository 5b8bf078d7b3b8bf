package com.lantevel.flesarc.activity;

import android.util.Log;

final class ErrorLogListener implements com.brinonix.seedcrps.W.r.a {
    public final void a(com.brinonix.seedcrps.W.w obj) {
        String message = obj.toString();
        Log.d("Error.Response", message);
    }

    ErrorLogListener() {
    }

    public static final ErrorLogListener INSTANCE = new ErrorLogListener();
}
