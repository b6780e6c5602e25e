package com.ixtador.library.loadingandempty;

import android.view.View;

/**
 * 加载失败后点击重试的回调
 */
public interface OnLoadingAndRetryListener {

    /**
     * 点击重试视图时调用,一般在这里重新加载数据
     *
     * @param retryView 被点击的重试视图
     */
    void setRetryEvent(View retryView);
}
