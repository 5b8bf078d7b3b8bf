package com.lantevel.flesarc.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.brinonix.seedcrps.internal.RuntimeChecks;

public final class ArchFilesCountdownTimer extends CountDownTimer {
   final ArchFilesAct activity;
   final String label;

   ArchFilesCountdownTimer(ArchFilesAct archFilesAct, String label, long millisInFuture,
         long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = archFilesAct;
      this.label = label;
   }

   @Override
   public void onFinish() {
      ArchFilesAct.setTimerRunning(this.activity, false);
      if (ArchFilesAct.isAllowBack(this.activity)) {
         ArchFilesAct.setClickStatus(this.activity, "Impression");
         ArchFilesAct.setStatusFlag(this.activity, "true");
         String blob = ArchFilesAct.getBlobC(this.activity);
         ArchFilesAct.fetchDataFor(this.activity, blob);
      }

   }

   @Override
   public void onTick(long millisUntilFinished) {
      ArchFilesAct.setTimerRunning(this.activity, true);
      TextView timerText = ArchFilesAct.getTimerText(this.activity);
      if (timerText == null) {
         RuntimeChecks.throwNpe();
         throw null;
      } else {
         String text = String.valueOf(millisUntilFinished / (long)1000);
         timerText.setText((CharSequence)text);
      }
   }
}
