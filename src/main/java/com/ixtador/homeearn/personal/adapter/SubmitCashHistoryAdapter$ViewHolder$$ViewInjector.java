/*
 * Binds the four text views of a SubmitCashHistoryAdapter row holder through ButterKnife: inject
 * resolves each required id in the source view and casts it into its holder field, in the order
 * id, time, money, status. reset clears all four fields to null.
 */
package com.ixtador.homeearn.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class SubmitCashHistoryAdapter$ViewHolder$$ViewInjector<T extends SubmitCashHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView gives the found view the field's TextView type and names the field in the error if
    // the cast fails.
    view = finder.findRequiredView(source, R.id.tv_cash_id, "field 'tvCashId'");
    target.tvCashId = finder.castView(view, R.id.tv_cash_id, "field 'tvCashId'");
    view = finder.findRequiredView(source, R.id.tv_cash_time, "field 'tvCashTime'");
    target.tvCashTime = finder.castView(view, R.id.tv_cash_time, "field 'tvCashTime'");
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = finder.castView(view, R.id.tv_cash_money, "field 'tvCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_cash_status, "field 'tvCashStatus'");
    target.tvCashStatus = finder.castView(view, R.id.tv_cash_status, "field 'tvCashStatus'");
  }

  @Override public void reset(T target) {
    target.tvCashId = null;
    target.tvCashTime = null;
    target.tvCashMoney = null;
    target.tvCashStatus = null;
  }
}
