/*
 * Binds SubmitCashHistoryActivity's list view: inject looks up the required id in the source and
 * casts it into the listView field, and reset clears that field again.
 */
package com.ixtador.homeearn.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class SubmitCashHistoryActivity$$ViewInjector<T extends SubmitCashHistoryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_custom_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_custom_list, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
