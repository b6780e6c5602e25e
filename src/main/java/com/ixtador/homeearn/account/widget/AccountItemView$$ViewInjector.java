/*
 * Binds the four child views of AccountItemView (a title, a content text, an input field and a
 * right arrow) from ids under the source. inject fails on any missing id and casts each view into
 * its field, and reset nulls all four.
 */
package com.ixtador.homeearn.account.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class AccountItemView$$ViewInjector<T extends AccountItemView> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.tv_content, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.et_input, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'arrowRightView'");
    target.arrowRightView = finder.castView(view, R.id.iv_arrow_right, "field 'arrowRightView'");
  }

  /**
   * After reset, the setup methods of AccountItemView would dereference null fields until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.contentView = null;
    target.inputView = null;
    target.arrowRightView = null;
  }
}
