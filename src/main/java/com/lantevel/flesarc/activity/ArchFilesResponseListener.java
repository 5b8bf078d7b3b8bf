package com.lantevel.flesarc.activity;

import android.content.Context;
import android.content.Intent;

import com.lantevel.flesarc.helper.SessionManager;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.brinonix.seedcrps.internal.RuntimeChecks;
import com.android.volley.Response;
import kotlin.text.StringsKt;
import com.brinonix.seedcrps.toast.StyledToast;

import org.json.JSONException;
import org.json.JSONObject;

final class ArchFilesResponseListener<T> implements Response.Listener<String> {
   final ArchFilesAct activity;
   final ObjectRef progressHolder;

   ArchFilesResponseListener(ArchFilesAct activity, ObjectRef progressHolder) {
      this.activity = activity;
      this.progressHolder = progressHolder;
   }

   @Override
   public final void onResponse(String response) {
      ((com.kaopiz.kprogresshud.KProgressHUD)this.progressHolder.element).a();
      try {
         JSONObject js = new JSONObject(response);
         if (!js.has("ex")) {
            String value = js.getString("success");
            if (StringsKt.equals(value, "true", true)) {
               StyledToast.success((Context)this.activity, "\ud83d\ude0d Yeah! Success", 1, false).show();
               Intent intent = new Intent((Context)this.activity, CustumDrawerActivity.class);
               this.activity.startActivity(intent);
               this.activity.finish();
            }

            if (!StringsKt.equals(value, "false", true)) {
               return;
            }

            StyledToast.error((Context)this.activity, "\ud83d\ude41 Oops!.Your task is not completed.", 1, false).show();
            Intent intent = new Intent((Context)this.activity, CustumDrawerActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
         }

         String value = js.getString("ex");
         RuntimeChecks.checkNotNull((Object)value, "js.getString(\"ex\")");
         if (StringsKt.equals(value, "01", true)) {
            SessionManager dialogHelper = ArchFilesAct.getDialogHelper(this.activity);
            if (dialogHelper == null) {
               RuntimeChecks.throwNpe();
               throw null;
            }

            dialogHelper.logoutUser();
            Intent intent = new Intent((Context)this.activity, LoginActivity.class);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            this.activity.startActivity(intent);
            this.activity.finish();
         }
      } catch (JSONException exception) {
         exception.printStackTrace();
      }

   }
}
