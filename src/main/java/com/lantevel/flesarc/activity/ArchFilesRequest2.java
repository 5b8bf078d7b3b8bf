package com.lantevel.flesarc.activity;

import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.SessionManager;
import com.lantevel.flesarc.helper.ActivityHelper;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.brinonix.seedcrps.internal.RuntimeChecks;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ArchFilesRequest2 extends StringRequest {
   final ArchFilesAct activity;
   final String tag;
   final ObjectRef progressHolder;

   ArchFilesRequest2(ArchFilesAct activity, String tag, ObjectRef progressHolder,
         int method, String url,
         Response.Listener responseListener, Response.ErrorListener errorListener) {
      super(method, url, responseListener, errorListener);
      this.activity = activity;
      this.tag = tag;
      this.progressHolder = progressHolder;
   }

   @Override
   public Map<String, String> getHeaders() {
      Map<String, String> headers = new HashMap<>();
      String precise = ArchFilesAct.getCombinedSalt(this.activity);
      if (precise == null) {
         RuntimeChecks.throwNpe();
         throw null;
      } else {
         headers.put("precise", precise);
         return headers;
      }
   }

   @Override
   protected Map<String, String> getParams() {
      ArchFilesAct.setNames(this.activity, new ArrayList<>());
      ArchFilesAct.setUrls(this.activity, new ArrayList<>());
      ArrayList<String> namesRaw = ArchFilesAct.getNames(this.activity);
      if (namesRaw == null) {
         RuntimeChecks.throwNpe();
         throw null;
      } else {
         namesRaw.add(this.activity.Param1());
         ArrayList<String> urlsRaw = ArchFilesAct.getUrls(this.activity);
         if (urlsRaw == null) {
            RuntimeChecks.throwNpe();
            throw null;
         } else {
            SessionManager dialogHelper = ArchFilesAct.getDialogHelper(this.activity);
            if (dialogHelper == null) {
               RuntimeChecks.throwNpe();
               throw null;
            } else {
               urlsRaw.add(dialogHelper.getUserId());
               ArrayList<String> namesRaw2 = ArchFilesAct.getNames(this.activity);
               if (namesRaw2 == null) {
                  RuntimeChecks.throwNpe();
                  throw null;
               } else {
                  namesRaw2.add(this.activity.Param3());
                  ArrayList<String> urlsRaw2 = ArchFilesAct.getUrls(this.activity);
                  if (urlsRaw2 == null) {
                     RuntimeChecks.throwNpe();
                     throw null;
                  } else {
                     urlsRaw2.add(AdHelper.INSTANCE.getApnext());
                     ArrayList<String> namesRaw3 = ArchFilesAct.getNames(this.activity);
                     if (namesRaw3 == null) {
                        RuntimeChecks.throwNpe();
                        throw null;
                     } else {
                        namesRaw3.add(this.activity.Param4());
                        ArrayList<String> urlsRaw3 = ArchFilesAct.getUrls(this.activity);
                        if (urlsRaw3 == null) {
                           RuntimeChecks.throwNpe();
                           throw null;
                        } else {
                           ActivityHelper settings = ArchFilesAct.getSettings(this.activity);
                           if (settings == null) {
                              RuntimeChecks.throwNpe();
                              throw null;
                           } else {
                              urlsRaw3.add(settings.getParamValue());
                              Map<String, String> params = new HashMap<>();
                              Collection<String> namesRaw4 = ArchFilesAct.getNames(this.activity);
                              if (namesRaw4 == null) {
                                 RuntimeChecks.throwNpe();
                                 throw null;
                              } else {
                                 int start = 0;

                                 for(int index = start; index < namesRaw4.size(); ++index) {
                                    try {
                                       namesRaw2 = ArchFilesAct.getNames(this.activity);
                                       if (namesRaw2 == null) {
                                          RuntimeChecks.throwNpe();
                                          throw null;
                                       }

                                       String key = namesRaw2.get(index);
                                       urlsRaw = ArchFilesAct.getUrls(this.activity);
                                       if (urlsRaw == null) {
                                          RuntimeChecks.throwNpe();
                                          throw null;
                                       }

                                       params.put(key, urlsRaw.get(index));
                                    } catch (Exception e) {
                                       // ignore
                                    }
                                 }

                                 return params;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
