/*
 * A singleton, created on first use, over the app's default SharedPreferences file. Reads go
 * straight to the preferences. Every put and remove only stages a change on one long-lived Editor,
 * and commitValue writes them all at once, synchronously.
 */
package com.ixtador.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtador.library.LibraryApplication;
import com.ixtador.library.base.AppConstant;

/**
 * SharedPreferences读写封装,写入后需调用commitValue提交
 */
public class SharedPreferencesHelper {

    private static SharedPreferencesHelper helper;

    private SharedPreferences sharedPreferences;

    /**
     * put/remove 共用的Editor,commitValue时提交
     */
    private SharedPreferences.Editor editor;

    private SharedPreferencesHelper() {
        // Needs LibraryApplication.onCreate to have run first, since its getInstance returns null
        // before that.
        sharedPreferences = LibraryApplication.getInstance().getSharedPreferences(AppConstant.DEFAULT_SHARED_NAME, Context.MODE_PRIVATE);
        // The same Editor is reused after each commit, so changes staged by any caller are
        // committed together by whichever caller next calls commitValue.
        editor = sharedPreferences.edit();
    }

    public static SharedPreferencesHelper getInstance() {
        if (helper == null) {
            helper = new SharedPreferencesHelper();
        }
        return helper;
    }

    public String getValue(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putValue(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putValue(String key, int value) {
        editor.putInt(key, value);
    }

    public void putValue(String key, long value) {
        editor.putLong(key, value);
    }

    public void putValue(String key, String value) {
        editor.putString(key, value);
    }

    public void removeItem(String key) {
        editor.remove(key);
    }

    /**
     * 提交之前put/remove的修改
     */
    public boolean commitValue() {
        return editor.commit();
    }
}
