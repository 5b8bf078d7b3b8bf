package com.lantevel.flesarc.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import arh.flies.coparc.R;

import com.lantevel.flesarc.activity.LoginActivity;
import com.lantevel.flesarc.helper.SessionManager;
import com.brinonix.seedcrps.adapt.AdapterGroup;
import com.brinonix.seedcrps.model.GroupItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NetworkListCallback implements retrofit2.Callback<GroupItem> {

    final GroupAdsFragment fragment;

    final com.kaopiz.kprogresshud.KProgressHUD progressHolder;

    NetworkListCallback(GroupAdsFragment fragment, com.kaopiz.kprogresshud.KProgressHUD progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void onResponse(retrofit2.Call<GroupItem> call, retrofit2.Response<GroupItem> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        progressHolder.a();
        GroupItem body = response.body();
        if (body == null) {
            return;
        }
        String s = body.getCode();
        if (s == null) {
            try {
                if (response.code() != 200) {
                    return;
                }
                GroupItem body2 = response.body();
                if (body2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (body2.getItems() != null) {
                    GroupItem body3 = response.body();
                    if (body3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    List<GroupItem.GroupEntry> children = body3.getItems();
                    if (children == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (children.size() > 0 && response.body() != null) {
                        GroupItem body5 = response.body();
                        if (body5 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        List<GroupItem.GroupEntry> entries = body5.getItems();
                        if (entries == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        int size = entries.size();
                        for (int i = 0; i < size; i++) {
                            GroupItem temp = new GroupItem();

                            GroupItem body6 = response.body();
                            if (body6 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            temp.setItems(body6.getItems());
                            GroupAdsFragment.getGroupItems(fragment).add(temp);

                            if (fragment.getActivity() != null) {
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                ArrayList groupItems = GroupAdsFragment.getGroupItems(fragment);

                                AdapterGroup adapter = new AdapterGroup(context, R.layout.item_network, groupItems);
                                ListView listView = GroupAdsFragment.getListView(fragment);
                                if (listView == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                listView.setAdapter(adapter);
                            }
                        }

                        return;
                    }

                    Activity hostActivity = fragment.getActivity();
                    String message = "No child available yet";
                    Toast.makeText(hostActivity, message, 0).show();
                    return;
                }
            } catch (Exception e) {
            }
        } else if (StringsKt.equals(s, "01", true)) {
            SessionManager groupHelper = GroupAdsFragment.getGroupHelper(fragment);
            if (groupHelper == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            groupHelper.logoutUser();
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

    @Override
    public void onFailure(retrofit2.Call<GroupItem> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        call.cancel();
        progressHolder.a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (StringsKt.equals(stringt, string, true) && fragment.isAdded()) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "Network is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
