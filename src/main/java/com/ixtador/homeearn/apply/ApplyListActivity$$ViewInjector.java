/*
 * Binds ApplyListActivity's content_container view into its contentContainer field when
 * ButterKnife.inject runs; reset clears the field again.
 */
package com.ixtador.homeearn.apply;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class ApplyListActivity$$ViewInjector<T extends com.ixtador.homeearn.apply.ApplyListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id stops injection with an error naming the
    // field.
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
  }

  @Override public void reset(T target) {
    target.contentContainer = null;
  }
}
