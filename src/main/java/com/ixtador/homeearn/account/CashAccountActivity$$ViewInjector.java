/*
 * Binds the views of CashAccountActivity from a layout source into its fields and wires the
 * confirm button to its save method, while reset clears those fields again. ButterKnife.inject on
 * the activity reaches inject here, so the layout must be set before that call or the required
 * lookups fail.
 */
package com.ixtador.homeearn.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtador.homeearn.R;

public class CashAccountActivity$$ViewInjector<T extends com.ixtador.homeearn.account.CashAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails, naming the quoted field, when the id is
    // absent, and castView then converts the view to the field's declared type, here the account
    // item widget.
    view = finder.findRequiredView(source, R.id.bank_user_name, "field 'realNameView'");
    target.realNameView = finder.castView(view, R.id.bank_user_name, "field 'realNameView'");
    view = finder.findRequiredView(source, R.id.alipha_num, "field 'aliphaView'");
    target.aliphaView = finder.castView(view, R.id.alipha_num, "field 'aliphaView'");
    view = finder.findRequiredView(source, R.id.bank_num, "field 'cardNumberView'");
    target.cardNumberView = finder.castView(view, R.id.bank_num, "field 'cardNumberView'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankNameView'");
    target.bankNameView = finder.castView(view, R.id.bank_name, "field 'bankNameView'");
    view = finder.findRequiredView(source, R.id.et_cash_psd, "field 'cashPasswordView'");
    target.cashPasswordView = finder.castView(view, R.id.et_cash_psd, "field 'cashPasswordView'");
    view = finder.findRequiredView(source, R.id.cash_psd_layout, "field 'cashPswLayout'");
    // The password container is held as a plain View, so no cast step is needed.
    target.cashPswLayout = view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'updataUserCashAccount'");
    // The debouncing listener drops taps that come in quick succession, so rapid presses on
    // confirm do not start several saves.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.updataUserCashAccount();
        }
      });
  }

  /**
   * Only the six fields are nulled; the click listener set on the confirm button stays attached.
   */
  @Override public void reset(T target) {
    target.realNameView = null;
    target.aliphaView = null;
    target.cardNumberView = null;
    target.bankNameView = null;
    target.cashPasswordView = null;
    target.cashPswLayout = null;
  }
}
