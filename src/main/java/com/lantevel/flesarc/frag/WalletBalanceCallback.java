package com.lantevel.flesarc.frag;

import android.content.Context;
import android.widget.Toast;

import com.brinonix.seedcrps.model.BalanceResponse;

public final class WalletBalanceCallback implements retrofit2.Callback<BalanceResponse> {

    final WalletFragment fragment;

    final com.kaopiz.kprogresshud.KProgressHUD progressHolder;

    WalletBalanceCallback(WalletFragment fragment, com.kaopiz.kprogresshud.KProgressHUD progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void onResponse(retrofit2.Call<BalanceResponse> call, retrofit2.Response<BalanceResponse> response) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(response, "response");
        progressHolder.a();
        if (response.code() == 200) {
            WalletFragment walletFragment = fragment;
            BalanceResponse responseData = response.body();
            if (responseData == null) {
                com.brinonix.seedcrps.Ca.c.a();
                throw null;
            }
            WalletFragment.setResponseText(walletFragment, responseData.getBalance());
            WalletFragment.triggerRechargeDialog(fragment);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BalanceResponse> call, Throwable t) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(t, "t");
        call.cancel();
        progressHolder.a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (com.brinonix.seedcrps.Ha.f.a(stringt, string, true) && fragment.isAdded()) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "NetWork is unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
