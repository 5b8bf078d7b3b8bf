package com.brinonix.seedcrps.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryItem {
    private String code;
    private List<HistoryEntry> items;

    public String getCode() {
        return code;
    }

    public List<HistoryEntry> getItems() {
        return items;
    }

    public void setItems(List<HistoryEntry> items) {
        this.items = items;
    }

    // The entries stored under key in a saved history JSON, one HistoryItem per entry, each holding the whole list as AdapterHistory reads it.
    public static List<HistoryItem> lof(String json, String key) {
        List<HistoryItem> result = new ArrayList<>();
        if (json == null) {
            return result;
        }
        JsonElement list = new Gson().fromJson(json, JsonObject.class).get(key);
        if (list == null || !list.isJsonArray()) {
            return result;
        }
        List<HistoryEntry> entries = Arrays.asList(new Gson().fromJson(list, HistoryEntry[].class));
        for (int i = 0; i < entries.size(); i++) {
            HistoryItem item = new HistoryItem();
            item.setItems(entries);
            result.add(item);
        }
        return result;
    }

    public static class HistoryEntry {
        private String status;
        private String amount;
        private String number;
        private String date;

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getNumber() {
            return number;
        }

        public String getDate() {
            return date;
        }
    }
}
