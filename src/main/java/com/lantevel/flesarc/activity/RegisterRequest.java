/*
 * Volley string request that sends the registration form. getHeaders adds a single "precise"
 * header taken from the activity. getParams rebuilds two parallel lists stored on the activity and
 * joins them by index into the request map. The keys come from the activity's Ref, Fnm, Pwd,
 * UIMEI, Uid and Alt methods. The values are the captured form fields, the device id and the token
 * store's key.
 */
package com.lantevel.flesarc.activity;

import com.lantevel.flesarc.helper.ActivityHelper;
import com.lantevel.flesarc.helper.AdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest extends com.android.volley.toolbox.StringRequest {
    public Map<String, String> getHeaders() {
        // A null precise value throws a NullPointerException instead of sending the request
        // without the header.
        Map params = new HashMap();
        String precise = this.activity.getPreciseValue();
        if (precise == null) {
            Intrinsics.throwNpe();
        }
        params.put("precise", precise);
        return (Map) params;
    }

    protected Map<String, String> getParams() {
        // Both lists are replaced on each call, so a repeated call never appends to older entries.
        this.activity.setDataList(new ArrayList());
        this.activity.setExtraList(new ArrayList());
        ArrayList list = this.activity.getDataList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        // Each key goes into dataList just before its value goes into extraList, which keeps index
        // i paired. For example, index 0 is Ref() with referral, index 3 is UIMEI() with the
        // device id, and index 5 is Alt() with the token key.
        list.add(this.activity.Ref());
        list = this.activity.getExtraList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.referral);
        list = this.activity.getDataList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.activity.Fnm());
        list = this.activity.getExtraList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.name);
        list = this.activity.getDataList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.activity.Pwd());
        list = this.activity.getExtraList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.password);
        list = this.activity.getDataList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.activity.UIMEI());
        list = this.activity.getExtraList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(AdHelper.INSTANCE.getDeviceId());
        list = this.activity.getDataList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.activity.Uid());
        list = this.activity.getExtraList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.mobile);
        list = this.activity.getDataList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        list.add(this.activity.Alt());
        list = this.activity.getExtraList();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        ActivityHelper tokenStore = this.activity.getTokenStore();
        if (tokenStore == null) {
            Intrinsics.throwNpe();
        }
        list.add(tokenStore.loadKey());
        // HashMap put overwrites, so if two key methods returned the same string, the later pair's
        // value would win.
        Map params = (Map) (new HashMap());
        int i = 0;
        ArrayList keys = this.activity.getDataList();
        if (keys == null) {
            Intrinsics.throwNpe();
        }

        // The loop runs over dataList's size. An exception for one index, such as extraList being
        // shorter, drops that pair and the loop goes on.
        for (int size = keys.size(); i < size; ++i) {
            try {
                ArrayList dataList = this.activity.getDataList();
                if (dataList == null) {
                    Intrinsics.throwNpe();
                }
                Object dataItem = dataList.get(i);
                ArrayList extraList = this.activity.getExtraList();
                if (extraList == null) {
                    Intrinsics.throwNpe();
                }
                params.put(dataItem, extraList.get(i));
            } catch (Exception ignored) {

            }
        }

        return params;
    }

    RegisterRequest(
                RegisterActivity activity,
                String referral,
                String name,
                String password,
                String mobile,
                kotlin.jvm.internal.Ref.ObjectRef dialogHolder,
                int method,
                String url,
                com.android.volley.Response.Listener listener,
                com.android.volley.Response.ErrorListener errorListener
    ) {
        // method, url and both listeners go to StringRequest; the other arguments are kept for
        // getParams.
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.referral = referral;
        this.name = name;
        this.password = password;
        this.mobile = mobile;
        this.dialogHolder = dialogHolder;
    }

    final kotlin.jvm.internal.Ref.ObjectRef dialogHolder;
    /**
     * These form values are fixed at construction, so getParams sends them and not the fields'
     * current text.
     */
    final String mobile;
    final String password;
    final String name;
    final String referral;
    final RegisterActivity activity;
}
