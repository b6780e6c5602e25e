/*
 * Binds the fragment's list view and swipe-refresh layout from a view hierarchy: inject looks up
 * each required view by its id and casts it into the matching field, and reset nulls both fields
 * so the fragment keeps no views after unbinding.
 */
package com.ixtador.homeearn.apply;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class ApplyListFragment$$ViewInjector<T extends ApplyListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'applyListView'");
        target.applyListView = finder.castView(view, R.id.lv_content, "field 'applyListView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override public void reset(T target) {
        target.applyListView = null;
        target.swipeRefreshLayout = null;
    }
}
