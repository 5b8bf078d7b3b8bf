package com.lantevel.flesarc.activity;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener {
    public static final EmptyClickListener2 INSTANCE = new EmptyClickListener2();

    EmptyClickListener2() {
    }

    @Override
    public final void onClick(View view) {
    }
}
