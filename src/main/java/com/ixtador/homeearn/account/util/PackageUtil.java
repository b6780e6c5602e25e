/*
 * Looks up the versionName of any installed package through the PackageManager, and turns a
 * package that is not installed into an empty string instead of an exception.
 */
package com.ixtador.homeearn.account.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /**
     * 获取指定包名的版本名,未安装时返回""
     */
    public static String getVersionNameByPackage(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
