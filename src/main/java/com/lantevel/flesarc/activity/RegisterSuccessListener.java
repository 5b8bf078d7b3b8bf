package com.lantevel.flesarc.activity;

import android.content.Intent;

import com.lantevel.flesarc.helper.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterSuccessListener implements com.android.volley.Response.Listener<String> {
    public final void onResponse(String response) {
        ((com.kaopiz.kprogresshud.KProgressHUD) dialogHolder.element).a();
        try {
            activity.setSaltedKey("");
            activity.setMergedSalt("");
            JSONObject js = new JSONObject(response);
            RegisterActivity target = activity;
            String value = js.getString("success");
            com.brinonix.seedcrps.Ca.c.a(value, "js.getString(\"success\")");
            target.setSuccess(value);
            target = activity;
            value = js.getString("msg");
            com.brinonix.seedcrps.Ca.c.a(value, "js.getString(\"msg\")");
            target.setMessage(value);

            if (com.brinonix.seedcrps.Ha.f.a(activity.getSuccess(), "true", true)) {
                SessionManager session;
                if (js.has("uid")) {
                    session = activity.getViewHelper();
                    if (session == null) {
                        com.brinonix.seedcrps.Ca.c.a();
                    }

                    value = js.getString("uid");
                    com.brinonix.seedcrps.Ca.c.a(value, "js.getString(\"uid\")");
                    session.setUid(value);
                }

                if (js.has("refcode")) {
                    session = activity.getViewHelper();
                    if (session == null) {
                        com.brinonix.seedcrps.Ca.c.a();
                    }

                    value = js.getString("refcode");
                    com.brinonix.seedcrps.Ca.c.a(value, "js.getString(\"refcode\")");
                    session.setRefCode(value);
                }

                session = activity.getViewHelper();
                if (session == null) {
                    com.brinonix.seedcrps.Ca.c.a();
                }

                session.setLoggedIn(true);
                session = activity.getViewHelper();
                if (session == null) {
                    com.brinonix.seedcrps.Ca.c.a();
                }

                session.setMobile(mobile);
                com.brinonix.seedcrps.toast.StyledToast.success(activity, "\ud83d\ude0d" + activity.getMessage(), 0, false).show();
                Intent intent = new Intent(activity, NotificationAct.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            } else {
                if (com.brinonix.seedcrps.Ha.f.a(activity.getSuccess(), "false", true)) {
                    com.brinonix.seedcrps.toast.StyledToast.error(
                        activity.getApplicationContext(),
                        "\ud83d\ude41" + activity.getMessage(),
                        1,
                        false
                    ).show();
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    RegisterSuccessListener(RegisterActivity activity, kotlin.jvm.internal.Ref.ObjectRef dialogHolder, String mobile) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
        this.mobile = mobile;
    }

    final kotlin.jvm.internal.Ref.ObjectRef dialogHolder;
    final String mobile;
    final RegisterActivity activity;
}
