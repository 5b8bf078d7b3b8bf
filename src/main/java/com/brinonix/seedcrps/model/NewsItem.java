package com.brinonix.seedcrps.model;

import java.util.List;

public class NewsItem {
    private String code;
    private List<NewsEntry> items;

    public String getCode() {
        return code;
    }

    public List<NewsEntry> getItems() {
        return items;
    }

    public void setItems(List<NewsEntry> items) {
        this.items = items;
    }

    public static class NewsEntry {
        private String text;

        public String getText() {
            return text;
        }
    }
}
