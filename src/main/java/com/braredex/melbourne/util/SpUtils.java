/*
 * Every value is stored as text: put writes String.valueOf(value), get reads with getString, and
 * getList parses a stored JSON array with Gson. Writes use apply, which updates memory at once and
 * saves to disk later.
 */
package com.braredex.melbourne.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Strings kept in SharedPreferences by file name; without a file name the default file is used.
 */
public class SpUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        put(context, key, value, FILE_NAME);
    }

    public static void put(Context context, String key, Object value, String file) {
        // A null value is stored as the text "null", and numbers and booleans come back from get
        // as strings.
        prefs(context, file).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject, String file) {
        // defaultObject is cast to String, so it must be a String or null.
        return prefs(context, file).getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        remove(context, key, FILE_NAME);
    }

    public static void remove(Context context, String key, String file) {
        prefs(context, file).edit().remove(key).apply();
    }

    /** The JSON array stored under key in the default file; an empty list when there is none. */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        String json = (String) get(context, key, "", FILE_NAME);
        // An empty entry, a missing entry and the JSON literal null all end as an empty list.
        List<T> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<T>>fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
