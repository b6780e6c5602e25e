/*
 * Binds AccountDetailActivity's five account rows and its logout button to their fields by
 * resource id. A missing view makes its lookup fail, with the quoted field name in the message. No
 * listeners are set here; the activity attaches every click handler itself. Reset nulls all six
 * fields, so the activity must not touch them after reset.
 */
package com.ixtador.homeearn.account;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class AccountDetailActivity$$ViewInjector<T extends com.ixtador.homeearn.account.AccountDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountNameView'");
    target.accountNameView = finder.castView(view, R.id.account_name, "field 'accountNameView'");
    view = finder.findRequiredView(source, R.id.account_recommend_num, "field 'recommendView'");
    target.recommendView = finder.castView(view, R.id.account_recommend_num, "field 'recommendView'");
    view = finder.findRequiredView(source, R.id.account_bank, "field 'cashAccountView'");
    target.cashAccountView = finder.castView(view, R.id.account_bank, "field 'cashAccountView'");
    view = finder.findRequiredView(source, R.id.account_modify_login_psw, "field 'modifyLoginPswView'");
    target.modifyLoginPswView = finder.castView(view, R.id.account_modify_login_psw, "field 'modifyLoginPswView'");
    view = finder.findRequiredView(source, R.id.account_modify_cash_psw, "field 'modifyCashPswView'");
    target.modifyCashPswView = finder.castView(view, R.id.account_modify_cash_psw, "field 'modifyCashPswView'");
    // The logout button is cast to whatever type the loginOutView field declares, a Button in the
    // activity.
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'loginOutView'");
    target.loginOutView = finder.castView(view, R.id.btn_login_out, "field 'loginOutView'");
  }

  @Override public void reset(T target) {
    target.accountNameView = null;
    target.recommendView = null;
    target.cashAccountView = null;
    target.modifyLoginPswView = null;
    target.modifyCashPswView = null;
    target.loginOutView = null;
  }
}
