package com.zenmevex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Key-value store on SharedPreferences. Objects and lists are kept as their JSON text (fastjson
 * bean properties) and read back into the class the caller names.
 */
public class SP {

    private static final String FILE_NAME = "zenmevex_sp";

    private final SharedPreferences preferences;

    public SP(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when the key is not stored.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clazz);
    }

    /**
     * A null object removes the key.
     */
    public void putObject(String key, Object object) {
        if (object == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, JSON.toJSONString(object)).apply();
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, clazz);
    }

    public <T> void putList(String key, List<T> list) {
        putObject(key, list);
    }
}
