package com.brinonix.seedcrps.request;

import com.google.gson.annotations.SerializedName;

public class RechargeRequest {
    private String user_id;
    // The amount typed into the wallet (WalletFragment keeps it as rechargeId).
    @SerializedName("amount")
    private String rechargeId;

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }
}
