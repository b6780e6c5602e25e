/*
 * Binds the two views of a PersonalItemAdapter row holder through ButterKnife: inject looks up
 * each required view by id in the source and casts it into its holder field, and reset sets both
 * fields back to null.
 */
package com.ixtador.homeearn.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class PersonalItemAdapter$ViewHolder$$ViewInjector<T extends PersonalItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout without this id fails injection, and the quoted field name goes into the error
    // message.
    view = finder.findRequiredView(source, R.id.iv_item_icon, "field 'itemIconView'");
    target.itemIconView = finder.castView(view, R.id.iv_item_icon, "field 'itemIconView'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'itemNameView'");
    target.itemNameView = finder.castView(view, R.id.tv_item_name, "field 'itemNameView'");
  }

  @Override public void reset(T target) {
    target.itemIconView = null;
    target.itemNameView = null;
  }
}
