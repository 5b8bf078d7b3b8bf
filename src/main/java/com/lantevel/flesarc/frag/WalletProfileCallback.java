package com.lantevel.flesarc.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.lantevel.flesarc.activity.LoginActivity;
import com.lantevel.flesarc.helper.SessionManager;
import com.brinonix.seedcrps.model.ProfileResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletProfileCallback implements retrofit2.Callback<ProfileResponse> {

    final WalletFragment fragment;

    final com.kaopiz.kprogresshud.KProgressHUD progressHolder;

    WalletProfileCallback(WalletFragment fragment, com.kaopiz.kprogresshud.KProgressHUD progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void onResponse(retrofit2.Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        progressHolder.a();
        ProfileResponse body = response.body();
        if (body == null) {
            return;
        }
        String s = body.getCode();
        if (s == null) {
            try {
                if (response.code() != 200) {
                    return;
                }
                ProfileResponse body2 = response.body();
                if (body2 != null) {
                    String s2 = body2.getSuccess();
                    if (StringsKt.equals(s2, "true", true)) {
                        TextView balance = WalletFragment.getBalanceView(fragment);
                        if (balance != null) {
                            ProfileResponse body3 = response.body();
                            if (body3 != null) {
                                balance.setText(body3.getBalance());
                                TextView instruction = WalletFragment.getInstructionView(fragment);
                                if (instruction != null) {
                                    ProfileResponse body4 = response.body();
                                    if (body4 != null) {
                                        instruction.setText(body4.getInstruction());
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        StringsKt.equals(s2, "false", true);
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception e) {
            }
        } else if (StringsKt.equals(s, "01", true)) {
            SessionManager walletSession = WalletFragment.getSession(fragment);
            if (walletSession == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            walletSession.logoutUser();
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            fragment.startActivity(intent);
            Activity currentActivity = fragment.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<ProfileResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        call.cancel();
        progressHolder.a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (StringsKt.equals(stringt, string, true) && fragment.isAdded()) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "NetWork is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
