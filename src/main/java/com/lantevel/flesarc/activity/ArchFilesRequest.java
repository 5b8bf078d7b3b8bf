package com.lantevel.flesarc.activity;

import java.util.HashMap;
import java.util.Map;

public final class ArchFilesRequest extends com.brinonix.seedcrps.X.m {
    protected Map<String, String> l() {
        Map params = (Map)(new HashMap());
        return params;
    }

    ArchFilesRequest(ArchFilesAct activity, int method, String url, com.brinonix.seedcrps.W.r.b listener, com.brinonix.seedcrps.W.r.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    final ArchFilesAct activity;
}
