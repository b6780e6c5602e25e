/*
 * Caches the ad flag and channel ID in memory and writes each change through
 * SharedPreferencesHelper, committing after every put or removal. One instance is created on the
 * first getInstance call and reused after that. Its constructor reads back only the channel ID,
 * defaulting to an empty string, so isAdvOpen starts false in a new instance whatever was stored.
 */
package com.ixtador.library.util;

import com.ixtador.library.base.AppConstant;

public class SharedPreferencesUtil {

    /**
     * 是否开启广告
     */
    private boolean isAdvOpen = false;

    /**
     * 渠道号
     */
    private String channelID;

    private SharedPreferencesHelper helper;


    private static SharedPreferencesUtil sharedPreferencesUtil;


    public SharedPreferencesUtil() {
        this.helper = SharedPreferencesHelper.getInstance();
        this.channelID = helper.getValue(AppConstant.SHARE_CHANEEL_ID, "");
    }

    public static SharedPreferencesUtil getInstance() {
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = new SharedPreferencesUtil();
        }
        return sharedPreferencesUtil;
    }

    public boolean isAdvOpen() {
        return isAdvOpen;
    }

    public void setIsAdvOpen(boolean isAdvOpen) {
        this.isAdvOpen = isAdvOpen;
        setConfig(AppConstant.SHARE_IS_ADV_OPEN, isAdvOpen);
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        // The field is updated before the write, so getChannelID returns the new value even before
        // it is committed.
        this.channelID = channelID;
        setConfig(AppConstant.SHARE_CHANEEL_ID, channelID);
    }

    /************************** SharedPreferences **************************/

    private void setConfig(String key, boolean value) {
        helper.putValue(key, value);
        helper.commitValue();
    }

    private void setConfig(String key, int value) {
        helper.putValue(key, value);
        helper.commitValue();
    }

    private void setConfig(String key, long value) {
        helper.putValue(key, value);
        helper.commitValue();
    }

    private void setConfig(String key, String value) {
        helper.putValue(key, value);
        helper.commitValue();
    }

    /**
     * Removes only the stored entry; the in-memory isAdvOpen and channelID fields keep their
     * values until set again.
     */
    public void removeConfig(String key) {
        helper.removeItem(key);
        helper.commitValue();
    }

}
