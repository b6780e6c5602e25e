/*
 * Binds the icon and name views of a bank list row into a BankManageAdapter.ViewHolder. inject
 * finds each view by id under the source, failing if it is absent, and casts it into the holder
 * field; reset nulls both fields to release the views.
 */
package com.ixtador.homeearn.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class BankManageAdapter$ViewHolder$$ViewInjector<T extends BankManageAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'bankIconView'");
    target.bankIconView = finder.castView(view, R.id.iv_bank_icon, "field 'bankIconView'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'bankNameView'");
    target.bankNameView = finder.castView(view, R.id.tv_bank_name, "field 'bankNameView'");
  }

  @Override public void reset(T target) {
    target.bankIconView = null;
    target.bankNameView = null;
  }
}
