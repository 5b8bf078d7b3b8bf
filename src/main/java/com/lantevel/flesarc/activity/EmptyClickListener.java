package com.lantevel.flesarc.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
   public static final EmptyClickListener INSTANCE = new EmptyClickListener();

   EmptyClickListener() {
   }

   @Override
   public final void onClick(View view) {
   }
}
