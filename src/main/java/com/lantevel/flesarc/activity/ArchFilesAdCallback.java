package com.lantevel.flesarc.activity;

public final class ArchFilesAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

   ArchFilesAdCallback() {
   }

   @Override
   public void a() {
      super.a();
   }
}
