package com.lantevel.flesarc.activity;

import android.view.View;

final class EmptyClickListener3 implements View.OnClickListener {
    public static final EmptyClickListener3 INSTANCE = new EmptyClickListener3();

    EmptyClickListener3() {
    }

    @Override
    public final void onClick(View view) {
    }
}
