package com.lantevel.flesarc.activity;

import android.content.Intent;
import android.widget.Toast;

import arh.flies.coparc.R;

import com.brinonix.seedcrps.adapter.NotificationAdapter;
import com.brinonix.seedcrps.model.NewsItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsCallback implements Callback<NewsItem> {

    final NotificationAct activity;

    final KProgressHUD progress;

    NewsCallback(NotificationAct activity, KProgressHUD progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<NewsItem> call, Response<NewsItem> response) {
        progress.a();
        NewsItem body = response.body();
        if (body == null) {
            return;
        }
        String code = body.getCode();
        if (code == null) {
            if (response.code() != 200 || body.getItems() == null) {
                return;
            }
            int size = body.getItems().size();
            for (int i = 0; i < size; i++) {
                NewsItem temp = new NewsItem();
                temp.setItems(body.getItems());
                activity.getNewsItems().add(temp);
            }
            activity.newsList.setAdapter(new NotificationAdapter(activity, R.layout.item_news, activity.getNewsItems()));
        } else if (code.equalsIgnoreCase("01")) {
            activity.newsRepository.logoutUser();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<NewsItem> call, Throwable t) {
        call.cancel();
        progress.a();
        if (t.toString().equalsIgnoreCase("java.net.SocketException: Network is unreachable")) {
            Toast.makeText(activity, "Network is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
