package com.lantevel.flesarc.activity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lantevel.flesarc.helper.AdHelper;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends com.android.volley.toolbox.StringRequest {
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("precise", this.activity.getSalt());
        return params;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(this.activity.SigninId(), this.mobile);
        params.put(this.activity.SigninPw(), this.password);
        params.put(this.activity.UsrImei(), AdHelper.INSTANCE.getDeviceId());
        params.put(this.activity.Alter(), this.activity.session.loadKey());
        return params;
    }

    LoginRequest(
                LoginActivity activity,
                String mobile,
                String password,
                KProgressHUD dialog,
                int method,
                String url,
                com.android.volley.Response.Listener<String> listener,
                com.android.volley.Response.ErrorListener errorListener
    ) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
        this.dialog = dialog;
    }

    final KProgressHUD dialog;
    final String password;
    final String mobile;
    final LoginActivity activity;
}
