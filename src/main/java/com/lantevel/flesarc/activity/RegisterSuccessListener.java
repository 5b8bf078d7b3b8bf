/*
 * Handles the server's reply to registration. It first calls a on the KProgressHUD held in
 * dialogHolder and clears the activity's salted key and merged salt, then reads success and msg
 * from the JSON. A "true" success stores uid and refcode when present, marks the session logged in
 * with the requested mobile, shows a success toast and replaces this screen with NotificationAct.
 * A "false" success shows an error toast.
 */
package com.lantevel.flesarc.activity;

import android.content.Intent;

import com.lantevel.flesarc.helper.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class RegisterSuccessListener implements com.android.volley.Response.Listener<String> {
    public final void onResponse(String response) {
        ((com.kaopiz.kprogresshud.KProgressHUD) dialogHolder.element).a();
        try {
            // Both are cleared before parsing, so they end up empty whatever the reply holds.
            activity.setSaltedKey("");
            activity.setMergedSalt("");
            JSONObject js = new JSONObject(response);
            RegisterActivity target = activity;
            String value = js.getString("success");
            Intrinsics.checkNotNullExpressionValue(value, "js.getString(\"success\")");
            target.setSuccess(value);
            target = activity;
            // If "msg" is missing, getString throws after success has already been stored, which
            // leaves the message unset.
            value = js.getString("msg");
            Intrinsics.checkNotNullExpressionValue(value, "js.getString(\"msg\")");
            target.setMessage(value);

            // The comparison ignores case, so "True" or "TRUE" also takes this branch.
            if (StringsKt.equals(activity.getSuccess(), "true", true)) {
                SessionManager session;
                // uid and refcode are optional; a missing key leaves that session value unchanged.
                if (js.has("uid")) {
                    session = activity.getViewHelper();
                    if (session == null) {
                        Intrinsics.throwNpe();
                    }

                    value = js.getString("uid");
                    Intrinsics.checkNotNullExpressionValue(value, "js.getString(\"uid\")");
                    session.setUid(value);
                }

                if (js.has("refcode")) {
                    session = activity.getViewHelper();
                    if (session == null) {
                        Intrinsics.throwNpe();
                    }

                    value = js.getString("refcode");
                    Intrinsics.checkNotNullExpressionValue(value, "js.getString(\"refcode\")");
                    session.setRefCode(value);
                }

                session = activity.getViewHelper();
                if (session == null) {
                    Intrinsics.throwNpe();
                }

                session.setLoggedIn(true);
                session = activity.getViewHelper();
                if (session == null) {
                    Intrinsics.throwNpe();
                }

                // The mobile stored here is the one passed at construction, not a value from the
                // reply.
                session.setMobile(mobile);
                com.brinonix.seedcrps.toast.StyledToast.success(activity, "\ud83d\ude0d" + activity.getMessage(), 0, false).show();
                Intent intent = new Intent(activity, NotificationAct.class);
                activity.startActivity(intent);
                // finish runs after startActivity, so the register screen closes once
                // NotificationAct has been launched.
                activity.finish();
                return;
            } else {
                // Any other success value, such as "pending", gets no toast and no navigation.
                if (StringsKt.equals(activity.getSuccess(), "false", true)) {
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
