/*
 * Application subclass that keeps one User in memory through setUser and getUser_2. On startup it
 * runs the library setup, configures Umeng analytics with an app key and the channel from
 * ChannelUtil, then initializes Bmob.
 */
package com.ixtador.homeearn.common;

import cn.bmob.v3.Bmob;

import com.ixtador.homeearn.account.model.User;
import com.ixtador.library.LibraryApplication;
import com.ixtador.library.util.ChannelUtil;
import com.umeng.analytics.AnalyticsConfig;

public class AppApplication extends LibraryApplication{

    User user;

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser_2() {
        return user;
    }


    public void onCreate() {
        super.onCreate();
        AnalyticsConfig.setAppkey(this,"YOUR_UMENG_APPKEY");
        AnalyticsConfig.setChannel(ChannelUtil.getChannelID());
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
    }
}
