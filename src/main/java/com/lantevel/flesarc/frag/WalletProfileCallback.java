package com.lantevel.flesarc.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.lantevel.flesarc.activity.LoginActivity;
import com.lantevel.flesarc.helper.SessionManager;
import com.brinonix.seedcrps.model.ProfileResponse;

public final class WalletProfileCallback implements com.brinonix.seedcrps.Ta.d<ProfileResponse> {

    final WalletFragment fragment;

    final com.brinonix.seedcrps.Ca.e progressHolder;

    WalletProfileCallback(WalletFragment fragment, com.brinonix.seedcrps.Ca.e progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void a(com.brinonix.seedcrps.Ta.b<ProfileResponse> call, com.brinonix.seedcrps.Ta.u<ProfileResponse> response) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(response, "response");
        ((com.kaopiz.kprogresshud.h) progressHolder.a).a();
        ProfileResponse body = response.a();
        if (body == null) {
            com.brinonix.seedcrps.Ca.c.a();
            throw null;
        }
        String s = body.getCode();
        if (s == null) {
            try {
                if (response.b() != 200) {
                    return;
                }
                ProfileResponse body2 = response.a();
                if (body2 != null) {
                    String s2 = body2.getSuccess();
                    if (com.brinonix.seedcrps.Ha.f.a(s2, "true", true)) {
                        TextView balance = WalletFragment.getBalanceView(fragment);
                        if (balance != null) {
                            ProfileResponse body3 = response.a();
                            if (body3 != null) {
                                balance.setText(body3.getBalance());
                                TextView instruction = WalletFragment.getInstructionView(fragment);
                                if (instruction != null) {
                                    ProfileResponse body4 = response.a();
                                    if (body4 != null) {
                                        instruction.setText(body4.getInstruction());
                                    } else {
                                        com.brinonix.seedcrps.Ca.c.a();
                                        throw null;
                                    }
                                } else {
                                    com.brinonix.seedcrps.Ca.c.a();
                                    throw null;
                                }
                            } else {
                                com.brinonix.seedcrps.Ca.c.a();
                                throw null;
                            }
                        } else {
                            com.brinonix.seedcrps.Ca.c.a();
                            throw null;
                        }
                    } else {
                        com.brinonix.seedcrps.Ha.f.a(s2, "false", true);
                    }
                } else {
                    com.brinonix.seedcrps.Ca.c.a();
                    throw null;
                }
            } catch (Exception e) {
            }
        } else if (com.brinonix.seedcrps.Ha.f.a(s, "01", true)) {
            SessionManager walletSession = WalletFragment.getSession(fragment);
            if (walletSession == null) {
                com.brinonix.seedcrps.Ca.c.a();
                throw null;
            }
            walletSession.logout();
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            intent.addFlags(67108864);
            intent.setFlags(268435456);
            fragment.startActivity(intent);
            Activity currentActivity = fragment.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            } else {
                com.brinonix.seedcrps.Ca.c.a();
                throw null;
            }
        }

    }

    @Override
    public void a(com.brinonix.seedcrps.Ta.b<ProfileResponse> call, Throwable t) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(t, "t");
        call.cancel();
        ((com.kaopiz.kprogresshud.h) progressHolder.a).a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (com.brinonix.seedcrps.Ha.f.a(stringt, string, true)) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "NetWork is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
