/*
 * Stores one system-wide setting, an integer version code, as a Bmob object with a getter and
 * setter.
 */
package com.ixtador.homeearn.personal.model;

import cn.bmob.v3.BmobObject;

/**
 * 一些系统级的参数
 */
public class SystemConfig extends BmobObject {
    int versionCode;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
