package com.lantevel.flesarc.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import arh.flies.coparc.R;

import com.lantevel.flesarc.activity.LoginActivity;
import com.lantevel.flesarc.helper.SessionManager;
import com.brinonix.seedcrps.adapter.GroupAdapter;
import com.brinonix.seedcrps.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

public final class NetworkListCallback implements com.brinonix.seedcrps.Ta.d<GroupItem> {

    final GroupAdsFragment fragment;

    final com.brinonix.seedcrps.Ca.e progressHolder;

    NetworkListCallback(GroupAdsFragment fragment, com.brinonix.seedcrps.Ca.e progressHolder) {
        this.fragment = fragment;
        this.progressHolder = progressHolder;
    }

    @Override
    public void a(com.brinonix.seedcrps.Ta.b<GroupItem> call, com.brinonix.seedcrps.Ta.u<GroupItem> response) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(response, "response");
        ((com.kaopiz.kprogresshud.h) progressHolder.a).a();
        GroupItem body = response.a();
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
                GroupItem body2 = response.a();
                if (body2 == null) {
                    com.brinonix.seedcrps.Ca.c.a();
                    throw null;
                }
                if (body2.getEntries() != null) {
                    GroupItem body3 = response.a();
                    if (body3 == null) {
                        com.brinonix.seedcrps.Ca.c.a();
                        throw null;
                    }
                    List<GroupItem.GroupEntry> children = body3.getChildren();
                    if (children == null) {
                        com.brinonix.seedcrps.Ca.c.a();
                        throw null;
                    }

                    if (children.size() > 0 || response.a() != null) {
                        GroupItem body5 = response.a();
                        if (body5 == null) {
                            com.brinonix.seedcrps.Ca.c.a();
                            throw null;
                        }
                        List<GroupItem.GroupEntry> entries = body5.getEntries();
                        if (entries == null) {
                            com.brinonix.seedcrps.Ca.c.a();
                            throw null;
                        }

                        int size = entries.size();
                        for (int i = 0; i < size; i++) {
                            GroupItem temp = new GroupItem();

                            GroupItem body6 = response.a();
                            if (body6 == null) {
                                com.brinonix.seedcrps.Ca.c.a();
                                throw null;
                            }
                            temp.setEntries(body6.getEntries());
                            GroupAdsFragment.getGroupItems(fragment).add(temp);

                            if (fragment.getActivity() != null) {
                                Context context = fragment.requireContext();
                                com.brinonix.seedcrps.Ca.c.a(context, "requireContext()");
                                ArrayList groupItems = GroupAdsFragment.getGroupItems(fragment);

                                GroupAdapter adapter = new GroupAdapter(context, R.layout.item_network, groupItems);
                                ListView listView = GroupAdsFragment.getListView(fragment);
                                if (listView == null) {
                                    com.brinonix.seedcrps.Ca.c.a();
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
        } else if (com.brinonix.seedcrps.Ha.f.a(s, "01", true)) {
            SessionManager groupHelper = GroupAdsFragment.getGroupHelper(fragment);
            if (groupHelper == null) {
                com.brinonix.seedcrps.Ca.c.a();
                throw null;
            }
            groupHelper.logout();
            Activity activity = fragment.getActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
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
    public void a(com.brinonix.seedcrps.Ta.b<GroupItem> call, Throwable t) {
        com.brinonix.seedcrps.Ca.c.b(call, "call");
        com.brinonix.seedcrps.Ca.c.b(t, "t");
        call.cancel();
        ((com.kaopiz.kprogresshud.h) progressHolder.a).a();
        String stringt = t.toString();
        String string = "java.net.SocketException: Network is unreachable";
        if (com.brinonix.seedcrps.Ha.f.a(stringt, string, true)) {
            final Context context = fragment.requireContext();
            Toast.makeText(context, (CharSequence) "Network is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
