package com.brinonix.seedcrps.request;

public class BalanceRequest {
    private String user_id;

    public void setUserId(String userId) {
        this.user_id = userId;
    }
}
