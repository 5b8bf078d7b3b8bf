package com.lantevel.flesarc.frag;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lantevel.flesarc.helper.AdHelper;
import kotlin.jvm.internal.Intrinsics;

final class AmountClickListener implements View.OnClickListener {

    final WalletFragment fragment;

    AmountClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        WalletFragment walletFragment = fragment;
        EditText amountInput = WalletFragment.getAmountInput(walletFragment);
        if (amountInput == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        WalletFragment.setRechargeId(walletFragment, amountInput.getText().toString());
        Context context;
        String message;

        if (WalletFragment.getRechargeId(fragment) != null) {
            String rechargeId = WalletFragment.getRechargeId(fragment);
            if (rechargeId == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (rechargeId.length() > 0) {
                if (AdHelper.INSTANCE.isOnline(fragment.requireContext())) {
                    if (!AdHelper.INSTANCE.isVpnActive()) {
                        WalletFragment.triggerRecharge(fragment);
                    }
                    return;
                }

                context = fragment.getActivity();
                message = "No internet Connection";
            } else {
                context = fragment.getActivity();
                message = "Enter Amount";
            }
        } else {
            context = fragment.getActivity();
            message = "Enter Amount";
        }
        Toast.makeText(context, (CharSequence) message, 0).show();
    }
}
