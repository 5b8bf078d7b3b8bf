/*
 * Volley error listener that only writes the error's text to the debug log under the tag
 * Error.Response.
 */
package com.lantevel.flesarc.activity;

import android.util.Log;

final class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    public final void onErrorResponse(com.android.volley.VolleyError obj) {
        String message = obj.toString();
        Log.d("Error.Response", message);
    }

    ErrorLogListener() {
    }

    /**
     * One shared instance can serve every request, since the listener holds no state.
     */
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();
}
