/*
 * Passes each show call to the LoadingAndRetryManager set through setLoadingAndRetryManager, the
 * same way BaseLibActivity does. Each call is ignored while no manager is set.
 */
package com.ixtador.library.base;

import android.support.v4.app.Fragment;

import com.ixtador.library.loadingandempty.LoadingAndRetryManager;

/**
 * Fragment基类,提供加载中/空数据/重试视图的切换
 */
public class BaseLibFragment extends Fragment {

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
     * Shows the manager's retry view, matching showError in BaseLibActivity.
     */
    public void showError() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showRetry();
        }
    }
}
