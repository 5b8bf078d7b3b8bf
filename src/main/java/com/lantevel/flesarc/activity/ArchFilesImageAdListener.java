package com.lantevel.flesarc.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ImageView;

import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.ReciverClass;
import com.brinonix.seedcrps.internal.RuntimeChecks;

import java.util.Arrays;
import java.util.Locale;

public final class ArchFilesImageAdListener extends com.google.android.gms.ads.AdListener {
   final ArchFilesAct activity;

   ArchFilesImageAdListener(ArchFilesAct activity) {
      this.activity = activity;
   }

   @Override
   public void a() {
      String blob;
      if (RuntimeChecks.areEqual(ArchFilesAct.getClickStatus(this.activity), (Object)"Click")) {
         ArchFilesAct.getHandler(this.activity).removeCallbacks(ArchFilesAct.getAdCallbacks(this.activity));
         if (this.activity.getAttempts() < 30) {
            if (this.activity.getPosition() < 1) {
               ArchFilesAct.setStatusFlag(this.activity, "false");
               blob = ArchFilesAct.getBlobD(this.activity);
            } else {
               ArchFilesAct.setStatusFlag(this.activity, "true");
               blob = ArchFilesAct.getBlobA(this.activity);
            }
         } else {
            if (this.activity.getAttempts() < 30) {
               return;
            }

            ArchFilesAct.setStatusFlag(this.activity, "true");
            blob = ArchFilesAct.getBlobA(this.activity);
         }

         ArchFilesAct.fetchDataFor(this.activity, blob);
      } else if (RuntimeChecks.areEqual(ArchFilesAct.getClickStatus(this.activity), (Object)"Install")) {
         if (ArchFilesAct.Companion.isPackageAdded()) {
            ArchFilesAct act = this.activity;
            String packageName = AdHelper.INSTANCE.getAddedPackage();
            if (packageName == null) {
               RuntimeChecks.throwNpe();
               throw null;
            }

            double sizeOut = act.getApkSize((Context)act, packageName);
            double bytesPerMb = (double)1048576;
            double temp = sizeOut / bytesPerMb;
            String formatted = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{temp}, 1));
            RuntimeChecks.checkNotNull((Object)formatted, "java.lang.String.format(this, *args)");
            double sizeMb = Double.parseDouble(formatted);
            double minSizeMb = Double.parseDouble(AdHelper.INSTANCE.getMinInstallMb());
            Log.i("mbsize", "mbsize: " + sizeOut);
            if (sizeMb >= minSizeMb) {
               ArchFilesAct.setStatusFlag(this.activity, "true");
               blob = ArchFilesAct.getBlobB(this.activity);
               ArchFilesAct.fetchDataFor(this.activity, blob);
            } else {
               ArchFilesAct.setStatusFlag(this.activity, "false");
               blob = ArchFilesAct.getBlobD(this.activity);
               ArchFilesAct.fetchDataFor(this.activity, blob);
            }

            ArchFilesAct owner = this.activity;
            owner.unregisterReceiver(owner.getReceiver());
            ArchFilesAct.Companion.setPackageAdded(false);
         } else {
            ArchFilesAct act = this.activity;
            act.unregisterReceiver(act.getReceiver());
            ArchFilesAct.setStatusFlag(this.activity, "false");
            blob = ArchFilesAct.getBlobD(this.activity);
            ArchFilesAct.fetchDataFor(this.activity, blob);
         }
      }

   }

   @Override
   public void a(int errorCode) {
   }

   @Override
   public void c() {
      ImageView image = ArchFilesAct.getBottomImage(this.activity);
      if (image == null) {
         RuntimeChecks.throwNpe();
         throw null;
      } else {
         image.setVisibility(0);
         image = ArchFilesAct.getTopImage(this.activity);
         if (image == null) {
            RuntimeChecks.throwNpe();
            throw null;
         } else {
            image.setVisibility(0);
            if (RuntimeChecks.areEqual(ArchFilesAct.getClickStatus(this.activity), (Object)"Install")) {
               IntentFilter intentFilter = new IntentFilter();
               intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
               intentFilter.addAction("android.intent.action.PACKAGE_INSTALL");
               intentFilter.addDataScheme("package");
               ArchFilesAct act = this.activity;
               act.registerReceiver(act.getReceiver(), intentFilter);
               ReciverClass.Companion.setRegistered(true);
            } else if (RuntimeChecks.areEqual(ArchFilesAct.getClickStatus(this.activity), (Object)"Click")) {
               ArchFilesAct.setTimestamp(this.activity, SystemClock.uptimeMillis());
               ArchFilesAct.getHandler(this.activity).postDelayed(ArchFilesAct.getAdCallbacks(this.activity), 0);
            }

         }
      }
   }

   @Override
   public void d() {
      super.d();
   }

   @Override
   public void e() {
      super.e();
   }
}
