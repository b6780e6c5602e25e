/*
 * Binds the views of ApplyDetailActivity's layout into its annotated fields and connects the
 * confirm button to uploadData. When the activity calls ButterKnife.inject(this), inject looks up
 * each id in the source, casts the view to the field's declared type and assigns it. Reset sets
 * the same fields back to null. The fields are assigned directly from this class, so the activity
 * must not declare them private.
 */
package com.ixtador.homeearn.apply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtador.homeearn.R;

public class ApplyDetailActivity$$ViewInjector<T extends com.ixtador.homeearn.apply.ApplyDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout stops injection with an
   * error that carries the quoted field description.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_upload1, "field 'uploadView1'");
    target.uploadView1 = finder.castView(view, R.id.iv_upload1, "field 'uploadView1'");
    view = finder.findRequiredView(source, R.id.iv_upload2, "field 'uploadView2'");
    target.uploadView2 = finder.castView(view, R.id.iv_upload2, "field 'uploadView2'");
    view = finder.findRequiredView(source, R.id.iv_upload3, "field 'uploadView3'");
    target.uploadView3 = finder.castView(view, R.id.iv_upload3, "field 'uploadView3'");
    view = finder.findRequiredView(source, R.id.et_project_id, "field 'projectIdView'");
    target.projectIdView = finder.castView(view, R.id.et_project_id, "field 'projectIdView'");
    view = finder.findRequiredView(source, R.id.et_register_name, "field 'registerNameView'");
    target.registerNameView = finder.castView(view, R.id.et_register_name, "field 'registerNameView'");
    view = finder.findRequiredView(source, R.id.et_project_remark, "field 'projectRemarkView'");
    target.projectRemarkView = finder.castView(view, R.id.et_project_remark, "field 'projectRemarkView'");
    // The confirm button is looked up once and used twice: it is cast into confirmBtn and also
    // given a click listener, so its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'uploadData'");
    target.confirmBtn = finder.castView(view, R.id.btn_confirm, "field 'confirmBtn'");
    // DebouncingOnClickListener ignores further clicks for a moment after one is handled, which
    // keeps a quick double tap from starting two submissions through uploadData.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.uploadData();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.tv_status, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.tv_status_hint, "field 'statusHintView'");
    target.statusHintView = finder.castView(view, R.id.tv_status_hint, "field 'statusHintView'");
    // statusHintLayout and loadingView are declared as plain View, so the found view is assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.status_hint_layout, "field 'statusHintLayout'");
    target.statusHintLayout = view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.iv_project_icon, "field 'projectIconView'");
    target.projectIconView = finder.castView(view, R.id.iv_project_icon, "field 'projectIconView'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'projectNameView'");
    target.projectNameView = finder.castView(view, R.id.tv_project_name, "field 'projectNameView'");
    view = finder.findRequiredView(source, R.id.project_layout, "field 'projectLayout'");
    target.projectLayout = finder.castView(view, R.id.project_layout, "field 'projectLayout'");
  }

  /**
   * Clears all fourteen fields that inject set, so the target no longer references the views once
   * it is reset.
   */
  @Override public void reset(T target) {
    target.uploadView1 = null;
    target.uploadView2 = null;
    target.uploadView3 = null;
    target.projectIdView = null;
    target.registerNameView = null;
    target.projectRemarkView = null;
    target.confirmBtn = null;
    target.statusView = null;
    target.statusHintView = null;
    target.statusHintLayout = null;
    target.loadingView = null;
    target.projectIconView = null;
    target.projectNameView = null;
    target.projectLayout = null;
  }
}
