package com.brinonix.seedcrps.model;

public class HistoryRequest {
    private String user_id;

    public void setUserId(String userId) {
        this.user_id = userId;
    }
}
