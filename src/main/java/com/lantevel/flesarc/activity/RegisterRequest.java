package com.lantevel.flesarc.activity;

import com.lantevel.flesarc.helper.ActivityHelper;
import com.lantevel.flesarc.helper.AdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest extends com.android.volley.toolbox.StringRequest {
    public Map<String, String> getHeaders() {
        Map params = new HashMap();
        String precise = this.activity.getPreciseValue();
        if (precise == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        params.put("precise", precise);
        return (Map) params;
    }

    protected Map<String, String> getParams() {
        this.activity.setDataList(new ArrayList());
        this.activity.setExtraList(new ArrayList());
        ArrayList list = this.activity.getDataList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.activity.Ref());
        list = this.activity.getExtraList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.name);
        list = this.activity.getDataList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.activity.Fnm());
        list = this.activity.getExtraList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.mobile);
        list = this.activity.getDataList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.activity.Pwd());
        list = this.activity.getExtraList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.email);
        list = this.activity.getDataList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.activity.UIMEI());
        list = this.activity.getExtraList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(AdHelper.INSTANCE.getErrorText());
        list = this.activity.getDataList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.activity.Uid());
        list = this.activity.getExtraList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.referrer);
        list = this.activity.getDataList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(this.activity.Alt());
        list = this.activity.getExtraList();
        if (list == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        ActivityHelper tokenStore = this.activity.getTokenStore();
        if (tokenStore == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }
        list.add(tokenStore.loadKey());
        Map params = (Map) (new HashMap());
        int i = 0;
        ArrayList keys = this.activity.getDataList();
        if (keys == null) {
            com.brinonix.seedcrps.Ca.c.a();
        }

        for (int size = keys.size(); i < size; ++i) {
            try {
                ArrayList dataList = this.activity.getDataList();
                if (dataList == null) {
                    com.brinonix.seedcrps.Ca.c.a();
                }
                Object dataItem = dataList.get(i);
                ArrayList extraList = this.activity.getExtraList();
                if (extraList == null) {
                    com.brinonix.seedcrps.Ca.c.a();
                }
                params.put(dataItem, extraList.get(i));
            } catch (Exception ignored) {

            }
        }

        return params;
    }

    RegisterRequest(
                RegisterActivity activity,
                String name,
                String mobile,
                String email,
                String referrer,
                kotlin.jvm.internal.Ref.ObjectRef dialogHolder,
                int method,
                String url,
                com.android.volley.Response.Listener listener,
                com.android.volley.Response.ErrorListener errorListener
    ) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.referrer = referrer;
        this.dialogHolder = dialogHolder;
    }

    final kotlin.jvm.internal.Ref.ObjectRef dialogHolder;
    final String referrer;
    final String email;
    final String mobile;
    final String name;
    final RegisterActivity activity;
}
