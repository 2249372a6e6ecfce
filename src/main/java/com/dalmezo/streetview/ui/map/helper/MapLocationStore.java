/*
 * Persists the last located city, the coordinates and a search history in shared preferences
 * through SharePreferenceUtils. The history is stored as one JSON string array. Every change reads
 * it, edits it in memory and writes the whole array back.
 */
package com.dalmezo.streetview.ui.map.helper;

import android.text.TextUtils;

import com.dalmezo.network.util.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存定位到的城市、经纬度和搜索历史
 */
public class MapLocationStore {
    private static final String KEY_CITY = "MAP_CITY";
    private static final String KEY_LATITUDE = "MAP_LATITUDE";
    private static final String KEY_LONGITUDE = "MAP_LONGITUDE";
    private static final String KEY_SEARCH_HISTORY = "MAP_SEARCH_HISTORY";

    public static String getCity() {
        // Returns an empty string when nothing has been saved.
        return (String) SharePreferenceUtils.get(KEY_CITY, "");
    }

    public static void setCity(String city) {
        SharePreferenceUtils.put(KEY_CITY, city);
    }

    public static void setLatitude(double latitude) {
        // Coordinates are stored as strings from String.valueOf, e.g. 31.2 becomes "31.2".
        SharePreferenceUtils.put(KEY_LATITUDE, String.valueOf(latitude));
    }

    public static void setLongitude(double longitude) {
        SharePreferenceUtils.put(KEY_LONGITUDE, String.valueOf(longitude));
    }

    public static List<String> getSearchHistory() {
        // A missing key passes null to Gson, which returns null; this is replaced by a new empty
        // list that callers can modify.
        List<String> history = new Gson().fromJson((String) SharePreferenceUtils.get(KEY_SEARCH_HISTORY, null),
                new TypeToken<List<String>>() {
                }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * 最新的排在最前，重复的只留一条
     */
    public static void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = getSearchHistory();
        // Removing first and then inserting at index 0 moves an existing keyword to the front;
        // e.g. [b, a, c] with "a" added becomes [a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        saveSearchHistory(history);
    }

    /**
     * 传 null 清空历史
     */
    public static void saveSearchHistory(List<String> history) {
        SharePreferenceUtils.put(KEY_SEARCH_HISTORY, history == null ? null : new Gson().toJson(history));
    }

    public static void deleteSearchHistory(String keyword) {
        List<String> history = getSearchHistory();
        // Removes only the first equal entry; if the keyword is absent the list is unchanged but
        // is still written back.
        history.remove(keyword);
        saveSearchHistory(history);
    }
}
