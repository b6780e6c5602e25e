/*
 * Binds the five views of a ProjectListAdapter row holder through ButterKnife: inject looks up the
 * title, description, hint, icon and money views by id in the source and casts each into its
 * holder field. reset sets all five fields back to null.
 */
package com.ixtador.homeearn.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class ProjectListAdapter$ViewHolder$$ViewInjector<T extends ProjectListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails injection with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'projectTitleView'");
    target.projectTitleView = finder.castView(view, R.id.tv_project_title, "field 'projectTitleView'");
    view = finder.findRequiredView(source, R.id.tv_project_des, "field 'projectDesView'");
    target.projectDesView = finder.castView(view, R.id.tv_project_des, "field 'projectDesView'");
    view = finder.findRequiredView(source, R.id.tv_project_hint, "field 'projectHintView'");
    target.projectHintView = finder.castView(view, R.id.tv_project_hint, "field 'projectHintView'");
    // This is the one ImageView; castView assigns it to the holder's ImageView field, while the
    // other four resolve to TextView fields.
    view = finder.findRequiredView(source, R.id.iv_project_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_project_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.tv_project_money, "field 'projectMoneyView'");
    target.projectMoneyView = finder.castView(view, R.id.tv_project_money, "field 'projectMoneyView'");
  }

  @Override public void reset(T target) {
    target.projectTitleView = null;
    target.projectDesView = null;
    target.projectHintView = null;
    target.iconView = null;
    target.projectMoneyView = null;
  }
}
