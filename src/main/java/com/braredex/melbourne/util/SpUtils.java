package com.braredex.melbourne.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences by file name; without a file name the default file is used.
 */
public class SpUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        put(context, key, value, FILE_NAME);
    }

    /** Integers, booleans, floats and longs keep their type; anything else is kept as its string. */
    public static void put(Context context, String key, Object value, String file) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject, FILE_NAME);
    }

    /** The stored value, read as the type of defaultObject (a string when that is null). */
    public static Object get(Context context, String key, Object defaultObject, String file) {
        SharedPreferences sp = prefs(context, file);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        remove(context, key, FILE_NAME);
    }

    public static void remove(Context context, String key, String file) {
        prefs(context, file).edit().remove(key).apply();
    }

    /** The JSON array stored under key in the default file; an empty list when there is none. */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        String json = (String) get(context, key, "");
        List<T> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<T>>fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
