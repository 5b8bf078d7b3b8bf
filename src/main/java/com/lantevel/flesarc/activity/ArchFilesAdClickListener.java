package com.lantevel.flesarc.activity;

import android.view.View;

import com.lantevel.flesarc.helper.AdHelper;
import com.brinonix.seedcrps.internal.RuntimeChecks;

final class ArchFilesAdClickListener implements View.OnClickListener {
   final ArchFilesAct activity;

   ArchFilesAdClickListener(ArchFilesAct archFilesAct) {
      super();
      this.activity = archFilesAct;
   }

   @Override
   public final void onClick(View view) {
      if (AdHelper.INSTANCE.getInterstitialId() != null) {
         com.google.android.gms.ads.InterstitialAd interstitialAd = ArchFilesAct.getInterstitialAd(activity);
         if (interstitialAd == null) {
            RuntimeChecks.throwNpe();
            throw null;
         } else {
            interstitialAd.a((com.google.android.gms.ads.AdListener)(new ArchFilesInstallAdListener(this)));
            ArchFilesAct.requestInterstitial(activity);
         }
      }
   }
}
