package com.lantevel.flesarc.frag;

import android.content.Context;
import android.widget.Toast;

import com.brinonix.seedcrps.model.BalanceResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletBalanceCallback implements retrofit2.Callback<BalanceResponse> {

    final WalletFragment fragment;

    final com.kaopiz.kprogresshud.KProgressHUD progressHolder;

    WalletBalanceCallback(WalletFragment fragment, com.kaopiz.kprogresshud.KProgressHUD progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void onResponse(retrofit2.Call<BalanceResponse> call, retrofit2.Response<BalanceResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        progressHolder.a();
        if (response.code() == 200) {
            WalletFragment walletFragment = fragment;
            BalanceResponse responseData = response.body();
            if (responseData == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            WalletFragment.setResponseText(walletFragment, responseData.getBalance());
            WalletFragment.triggerRechargeDialog(fragment);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BalanceResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        call.cancel();
        progressHolder.a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (StringsKt.equals(stringt, string, true) && fragment.isAdded()) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "NetWork is unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
