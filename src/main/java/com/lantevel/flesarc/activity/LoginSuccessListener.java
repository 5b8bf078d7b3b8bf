package com.lantevel.flesarc.activity;

import android.content.Intent;

import com.brinonix.seedcrps.toast.StyledToast;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginSuccessListener implements com.android.volley.Response.Listener<String> {
    public final void onResponse(String response) {
        dialog.a();
        try {
            activity.setSalt("");
            activity.setSaltResult("");
            JSONObject js = new JSONObject(response);
            activity.setSuccess(js.getString("success"));
            activity.setMessage(js.getString("msg"));

            if (activity.getSuccess().equalsIgnoreCase("true")) {
                activity.prefs.setUid(js.getString("uid"));
                activity.prefs.setLoggedIn(true);
                activity.prefs.setMobile(mobile);
                StyledToast.success(activity, "\ud83d\ude0d" + activity.getMessage(), 0, false).show();
                Intent intent = new Intent(activity, NotificationAct.class);
                activity.startActivity(intent);
                activity.finish();
            } else if (activity.getSuccess().equalsIgnoreCase("false")) {
                StyledToast.error(
                    activity.getApplicationContext(),
                    "\ud83d\ude41" + activity.getMessage(),
                    1,
                    false
                ).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    LoginSuccessListener(LoginActivity activity, KProgressHUD dialog, String mobile) {
        this.activity = activity;
        this.dialog = dialog;
        this.mobile = mobile;
    }

    final KProgressHUD dialog;
    final String mobile;
    final LoginActivity activity;
}
