package com.brinonix.seedcrps.model;

public class ProfileResponse {
    private String code;
    private String success;
    private String balance;
    private String instruction;

    public String getCode() {
        return code;
    }

    public String getSuccess() {
        return success;
    }

    public String getBalance() {
        return balance;
    }

    public String getInstruction() {
        return instruction;
    }
}
