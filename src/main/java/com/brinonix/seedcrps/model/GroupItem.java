package com.brinonix.seedcrps.model;

import java.util.List;

public class GroupItem {
    private String code;
    private List<GroupEntry> items;

    public String getCode() {
        return code;
    }

    public List<GroupEntry> getItems() {
        return items;
    }

    public void setItems(List<GroupEntry> items) {
        this.items = items;
    }

    public static class GroupEntry {
        private String number;
        private String name;
        private String count;

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
