package com.brinonix.seedcrps.model;

public class GroupsRequest {
    public String user_id;
}
