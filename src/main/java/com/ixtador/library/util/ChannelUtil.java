/*
 * Finds the app's distribution channel, first from a value cached in SharedPreferencesUtil and
 * otherwise by scanning the installed APK for a META-INF entry whose name starts with the channel
 * key. A found, non-empty channel is cached for later calls. An empty result is not stored, so the
 * APK is scanned again on each call until a channel is found.
 */
package com.ixtador.library.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.ixtador.library.LibraryApplication;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    public static final String CHANNEL_KEY = "channel";
    /**
     * 获取渠道
     */
    public static String getChannelID() {
        String channelID = SharedPreferencesUtil.getInstance().getChannelID();
        if (TextUtils.isEmpty(channelID)) {
            channelID = getChannelFromApk(LibraryApplication.getInstance(), CHANNEL_KEY);
            if (!TextUtils.isEmpty(channelID)) {
                SharedPreferencesUtil.getInstance().setChannelID(channelID);
            }
        }
        return channelID;
    }


    /**
     * 从apk中获取渠道信息
     */
    private static String getChannelFromApk(Context context, String channelKey) {
        // 从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir; // 获取到压缩包的绝对路径
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);// 将apk作为一个压缩包 读取内部得说有的文件
            Enumeration<? extends ZipEntry> entries = zipfile.entries();// 将压缩包内的所有内容都枚举出来

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // The first matching entry in zip order wins; only its name is used, never its
                // contents.
                if (entryName.startsWith("META-INF/" + channelKey)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String[] split = ret.split("_");
        String channel = "";
        // Keeps everything after the first underscore: "META-INF/channel_abc_x" gives "abc_x",
        // while a name with no underscore, or no match at all, gives "".
        if (split.length >= 2) {
            channel = ret.substring(split[0].length() + 1);// 刨除渠道前缀信息
        }
        return channel;
    }
}
