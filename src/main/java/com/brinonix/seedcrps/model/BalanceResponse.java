package com.brinonix.seedcrps.model;

// The recharge answer: balance carries the backend's message, shown in the recharge dialog.
public class BalanceResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
