package com.brinonix.seedcrps.api;

import com.brinonix.seedcrps.model.BalanceResponse;
import com.brinonix.seedcrps.model.GroupItem;
import com.brinonix.seedcrps.model.GroupsRequest;
import com.brinonix.seedcrps.model.HistoryItem;
import com.brinonix.seedcrps.model.HistoryRequest;
import com.brinonix.seedcrps.model.NewsItem;
import com.brinonix.seedcrps.model.ProfileResponse;
import com.brinonix.seedcrps.request.BalanceRequest;
import com.brinonix.seedcrps.request.RechargeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("api/news")
    Call<NewsItem> getNews();

    @POST("api/groups")
    Call<GroupItem> getGroups(@Body GroupsRequest request);

    @POST("api/history")
    Call<HistoryItem> fetchHistory(@Body HistoryRequest request);

    @POST("api/profile")
    Call<ProfileResponse> getBalance(@Body BalanceRequest request);

    @POST("api/recharge")
    Call<BalanceResponse> recharge(@Body RechargeRequest request);
}
