/*
 * Binds the two password fields and the progress bar of ModifyCashPswActivity by id and routes
 * confirm-button taps to modifyPayPassword, while reset nulls those three fields. A missing id
 * makes the lookup fail, naming the quoted field.
 */
package com.ixtador.homeearn.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtador.homeearn.R;

public class ModifyCashPswActivity$$ViewInjector<T extends com.ixtador.homeearn.account.ModifyCashPswActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mp_ed_ori_psw, "field 'mOriPswEd'");
    target.mOriPswEd = finder.castView(view, R.id.mp_ed_ori_psw, "field 'mOriPswEd'");
    view = finder.findRequiredView(source, R.id.mp_ed_new_psw, "field 'mNewPswEd'");
    target.mNewPswEd = finder.castView(view, R.id.mp_ed_new_psw, "field 'mNewPswEd'");
    view = finder.findRequiredView(source, R.id.progress_loading, "field 'mProgressLoading'");
    target.mProgressLoading = finder.castView(view, R.id.progress_loading, "field 'mProgressLoading'");
    // Debouncing ignores taps that come in quick succession, so a single press sends a single
    // password change.
    view = finder.findRequiredView(source, R.id.mp_btn_confirm, "method 'modifyPayPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.modifyPayPassword();
        }
      });
  }

  /**
   * Only the field references are cleared here; the button's click listener is not removed.
   */
  @Override public void reset(T target) {
    target.mOriPswEd = null;
    target.mNewPswEd = null;
    target.mProgressLoading = null;
  }
}
