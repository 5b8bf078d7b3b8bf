package com.lantevel.flesarc.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Ref.ObjectRef;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.text.StringsKt;

final class ArchFilesErrorListener implements Response.ErrorListener {
   final ArchFilesAct activity;
   final ObjectRef progressHolder;

   ArchFilesErrorListener(ArchFilesAct activity, ObjectRef progressHolder) {
      this.activity = activity;
      this.progressHolder = progressHolder;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      ((com.kaopiz.kprogresshud.KProgressHUD)this.progressHolder.element).a();
      String developerMessage = error.toString();
      Log.d("Error.Response", developerMessage);
      if (StringsKt.contains(error.toString(), "java.net.SocketException: Network is unreachable", true)) {
         Toast.makeText((Context)this.activity, (CharSequence)"Network is Unrechable", 1).show();
      }

   }
}
