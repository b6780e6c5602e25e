// Stand-in for Umeng analytics: it only keeps the settings it is given, nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {

    static String appkey;
    static String channel;

    public static void setAppkey(Context context, String key) {
        appkey = key;
    }

    public static void setChannel(String channelId) {
        channel = channelId;
    }
}
