/*
 * Wraps a view so that one of four children is visible at a time: the original content, or the
 * loading, empty and retry layouts inflated from library resources. The constructor swaps the
 * target out of its parent for a FrameLayout holding all four. Every public show method then goes
 * through show, which sets one child VISIBLE and the other three GONE.
 */
package com.ixtador.library.loadingandempty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtador.library.R;

/**
 * 在目标视图外包一层FrameLayout,在内容、加载中、空数据、重试四个视图之间切换
 */
public class LoadingAndRetryManager {

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;

    /**
     * 生成管理器,目标视图必须已有父布局
     *
     * @param target   内容视图
     * @param listener 重试回调,为null时重试视图点击无反应
     */
    public static LoadingAndRetryManager generate(View target, OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(target, listener);
    }

    private LoadingAndRetryManager(View target, final OnLoadingAndRetryListener listener) {
        Context context = target.getContext();
        // 用FrameLayout替换目标视图,位置和LayoutParams不变
        ViewGroup parent = (ViewGroup) target.getParent();
        // Index and LayoutParams are taken before removeView, so the container takes the target's
        // exact slot; a target at index 2 of a LinearLayout leaves its siblings' order unchanged.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, params);

        mContentView = target;
        // The target gets new MATCH_PARENT params because its old ones now belong to the
        // container.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.common_loading_layout, container, false);
        mEmptyView = inflater.inflate(R.layout.common_empty_layout, container, false);
        mRetryView = inflater.inflate(R.layout.common_retry_layout, container, false);
        // Added after the content, so these layouts draw above it in the FrameLayout.
        container.addView(mLoadingView);
        container.addView(mEmptyView);
        container.addView(mRetryView);

        if (listener != null) {
            mRetryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.setRetryEvent(mRetryView);
                }
            });
        }

        // Starts on the content view, hiding the three layouts that were just added visible.
        showContent();
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(mContentView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showRetry() {
        show(mRetryView);
    }

    /**
     * 只显示指定视图,其余GONE
     */
    private void show(View view) {
        mContentView.setVisibility(view == mContentView ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(view == mLoadingView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(view == mEmptyView ? View.VISIBLE : View.GONE);
        mRetryView.setVisibility(view == mRetryView ? View.VISIBLE : View.GONE);
    }
}
