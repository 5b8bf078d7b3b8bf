/*
 * Volley string request tied to an ArchFilesAct that sends no form fields, because getParams
 * always returns a new empty map.
 */
package com.lantevel.flesarc.activity;

import java.util.HashMap;
import java.util.Map;

public final class ArchFilesRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Builds a fresh empty map on each call, so the request never carries any form parameters.
     */
    protected Map<String, String> getParams() {
        Map params = (Map)(new HashMap());
        return params;
    }

    ArchFilesRequest(ArchFilesAct activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    final ArchFilesAct activity;
}
