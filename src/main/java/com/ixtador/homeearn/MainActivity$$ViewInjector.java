/*
 * Binds MainActivity's view pager, tab radio group and action-bar text view to their fields, and
 * sends clicks on that text view to showApplyDetailActivity. Each view must exist in the source,
 * or the lookup fails with the quoted field description. Reset nulls the same three fields.
 */
package com.ixtador.homeearn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector<T extends com.ixtador.homeearn.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mTabGroup'");
    target.mTabGroup = finder.castView(view, R.id.radio_group, "field 'mTabGroup'");
    view = finder.findRequiredView(source, R.id.ab_tv_action, "field 'actionView' and method 'showApplyDetailActivity'");
    target.actionView = finder.castView(view, R.id.ab_tv_action, "field 'actionView'");
    // The click listener goes on the same view just stored in actionView and calls back into the
    // final target; the debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showApplyDetailActivity();
        }
      });
  }

  @Override public void reset(T target) {
    target.mPager = null;
    target.mTabGroup = null;
    target.actionView = null;
  }
}
