/*
 * Binds ProjectListFragment's list view and swipe-refresh layout through ButterKnife: inject finds
 * each required id in the source and casts it into the fragment field, and reset sets both fields
 * back to null.
 */
package com.ixtador.homeearn.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class ProjectListFragment$$ViewInjector<T extends ProjectListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_content, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
