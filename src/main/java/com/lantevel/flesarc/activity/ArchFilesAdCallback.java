package com.lantevel.flesarc.activity;

public final class ArchFilesAdCallback extends com.google.android.gms.ads.j.a {

   ArchFilesAdCallback() {
   }

   @Override
   public void a() {
      super.a();
   }
}
