/*
 * Binds SubmitCashActivity's seven views and its confirm button. inject looks up each required id
 * in the source, casts it into the same-named field and attaches a debounced listener that calls
 * submitCashData; reset nulls those fields. A missing id makes findRequiredView fail, with the
 * description string naming the field or method.
 */
package com.ixtador.homeearn.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtador.homeearn.R;

public class SubmitCashActivity$$ViewInjector<T extends SubmitCashActivity> implements ButterKnife.Injector<T> {
  /**
   * For an activity the source is the activity itself, passed in by ButterKnife.inject(this).
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'moneyView'");
    target.moneyView = finder.castView(view, R.id.et_money, "field 'moneyView'");
    view = finder.findRequiredView(source, R.id.et_cash_password, "field 'cashPasswordView'");
    target.cashPasswordView = finder.castView(view, R.id.et_cash_password, "field 'cashPasswordView'");
    view = finder.findRequiredView(source, R.id.tv_alipha_num, "field 'tvAliphaNum'");
    target.tvAliphaNum = finder.castView(view, R.id.tv_alipha_num, "field 'tvAliphaNum'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.tv_user_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.tv_balance_money, "field 'balanceMoneyView'");
    target.balanceMoneyView = finder.castView(view, R.id.tv_balance_money, "field 'balanceMoneyView'");
    // The confirm button is looked up only to attach its listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'submitCashData'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitCashData();
        }
      });
  }

  /**
   * Clears the seven fields that inject set.
   */
  @Override public void reset(T target) {
    target.moneyView = null;
    target.cashPasswordView = null;
    target.tvAliphaNum = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.userNameView = null;
    target.balanceMoneyView = null;
  }
}
