/*
 * Forwards the show calls to an optional LoadingAndRetryManager and copies the window title into
 * the layout's own title view. Subclasses build the manager with LoadingAndRetryManager.generate
 * and pass it to setLoadingAndRetryManager; until then every show call does nothing.
 */
package com.ixtador.library.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtador.library.R;
import com.ixtador.library.loadingandempty.LoadingAndRetryManager;

/**
 * Activity基类,提供加载中/空数据/重试视图的切换和标题显示
 */
public class BaseLibActivity extends FragmentActivity {

    protected LoadingAndRetryManager mLoadingAndRetryManager;

    public void setLoadingAndRetryManager(LoadingAndRetryManager loadingAndRetryManager) {
        this.mLoadingAndRetryManager = loadingAndRetryManager;
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showLoading();
        }
    }

    public void showContent() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showContent();
        }
    }

    public void showEmpty() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showEmpty();
        }
    }

    /**
     * Named showError here, but it shows the manager's retry view.
     */
    public void showError() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showRetry();
        }
    }

    /**
     * 标题显示在布局自带标题栏的ab_tv_title中(布局中有时)
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Looked up on every title change rather than cached. A layout with no such view, or one
        // that is not a TextView, fails the instanceof check, and only the system title changes.
        View titleView = findViewById(R.id.ab_tv_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }
}
