/*
 * The screen's one action is the check-version button. It queries the back end's SystemConfig
 * objects and compares the first one's versionCode with this app's installed versionCode. It then
 * toasts whether a newer version exists, or the query's error message.
 */
package com.ixtador.homeearn.personal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.personal.model.SystemConfig;
import com.ixtador.library.util.ToastUtils;

import java.util.List;

/**
 * 设置:检查更新
 */
public class SettingActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        findViewById(R.id.btn_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersion();
            }
        });
    }

    /**
     * 后台 SystemConfig 的 versionCode 大于本应用的版本号时提示有新版本
     */
    private void checkVersion() {
        // No conditions or ordering are set, so the back end's return order decides which
        // SystemConfig counts as first.
        BmobQuery<SystemConfig> query = new BmobQuery<>();
        query.findObjects(this, new FindListener<SystemConfig>() {
            @Override
            public void onSuccess(List<SystemConfig> list) {
                // An empty result is reported as up to date. A remote versionCode of 5 against an
                // installed 4 toasts 发现新版本, while 4 against 4 toasts 已是最新版本.
                if (!list.isEmpty() && list.get(0).getVersionCode() > getVersionCode()) {
                    ToastUtils.showMsg(SettingActivity.this, "发现新版本");
                } else {
                    ToastUtils.showMsg(SettingActivity.this, "已是最新版本");
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showMsg(SettingActivity.this, "检查更新失败:" + s);
            }
        });
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A 0 here makes any positive remote versionCode count as newer.
            return 0;
        }
    }
}
