package com.lantevel.flesarc.frag;

import android.content.Context;
import android.widget.Toast;

import com.brinonix.seedcrps.model.BalanceResponse;

public final class WalletBalanceCallback implements com.brinonix.seedcrps.Ta.d<BalanceResponse> {

    final WalletFragment fragment;

    final com.brinonix.seedcrps.Ca.e progressHolder;

    WalletBalanceCallback(WalletFragment fragment, com.brinonix.seedcrps.Ca.e progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void a(com.brinonix.seedcrps.Ta.b<BalanceResponse> call, com.brinonix.seedcrps.Ta.u<BalanceResponse> response) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(response, "response");
        ((com.kaopiz.kprogresshud.h) progressHolder.a).a();
        if (response.b() == 200) {
            WalletFragment walletFragment = fragment;
            BalanceResponse responseData = response.a();
            if (responseData == null) {
                com.brinonix.seedcrps.Ca.c.a();
                throw null;
            }
            WalletFragment.setResponseText(walletFragment, responseData.getBalance());
            WalletFragment.triggerRechargeDialog(fragment);
        }
    }

    @Override
    public void a(com.brinonix.seedcrps.Ta.b<BalanceResponse> call, Throwable t) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(t, "t");
        call.cancel();
        ((com.kaopiz.kprogresshud.h) progressHolder.a).a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (com.brinonix.seedcrps.Ha.f.a(stringt, string, true)) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "NetWork is unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
