package com.lantevel.flesarc.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import arh.flies.coparc.R;

import com.lantevel.flesarc.activity.LoginActivity;
import com.lantevel.flesarc.helper.SessionManager;
import com.brinonix.seedcrps.adapt.AdapterHistory;
import com.brinonix.seedcrps.model.HistoryItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransactionHistoryCallback implements retrofit2.Callback<HistoryItem> {

    final HistoryFragment fragment;

    final kotlin.jvm.internal.Ref.ObjectRef<com.kaopiz.kprogresshud.KProgressHUD> progressHolder;

    TransactionHistoryCallback(HistoryFragment fragment, kotlin.jvm.internal.Ref.ObjectRef<com.kaopiz.kprogresshud.KProgressHUD> progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void onResponse(retrofit2.Call<HistoryItem> call, retrofit2.Response<HistoryItem> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        progressHolder.element.a();
        HistoryItem body = response.body();
        if (body == null) {
            return;
        }

        String s = body.getCode();
        if (s == null) {
            try {
                if (response.code() != 200) {
                    return;
                }
                HistoryFragment.getItems(fragment).clear();
                HistoryItem body2 = response.body();
                if (body2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (body2.getItems() != null) {
                    HistoryItem body3 = response.body();
                    if (body3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (body3.getItems().size() > 0) {
                        HistoryItem body4 = response.body();
                        if (body4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        int size = body4.getItems().size();
                        for (int i = 0; i < size; i++) {
                            HistoryItem temp = new HistoryItem();

                            HistoryItem body5 = response.body();
                            if (body5 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            temp.setItems(body5.getItems());
                            HistoryFragment.getItems(fragment).add(temp);
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            ArrayList items = HistoryFragment.getItems(fragment);
                            AdapterHistory historyadapter = new AdapterHistory(context, R.layout.listitem_history, items);
                            ListView historyList = HistoryFragment.getListView(fragment);
                            if (historyList != null) {
                                historyList.setAdapter(historyadapter);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        Activity hostActivity = fragment.getActivity();
                        String harcodedstrings = "No transaction available";
                        Toast.makeText(hostActivity, harcodedstrings, 0).show();
                    }
                }
            } catch (Exception e) {
            }
        } else if (StringsKt.equals(s, "01", true)) {
            Activity hostActivity = fragment.getActivity();
            String harcodedstrings = "Something went wrong";
            Toast.makeText(hostActivity, harcodedstrings, 0).show();

            SessionManager historyHelper = HistoryFragment.getHistoryHelper(fragment);
            if (historyHelper == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                historyHelper.logoutUser();
                Activity activity = fragment.getActivity();
                Intent intent = new Intent(activity, LoginActivity.class);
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

    }

    @Override
    public void onFailure(retrofit2.Call<HistoryItem> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        call.cancel();
        progressHolder.element.a();
        String stringt = t.toString();
        String net = "java.net.SocketException: Network is unreachable";
        if (StringsKt.equals(stringt, net, true) && fragment.isAdded()) {
            final Context context = fragment.requireContext();
            String message = "Network is Unreachable";
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(context, message, duration).show();
        }
    }

}
