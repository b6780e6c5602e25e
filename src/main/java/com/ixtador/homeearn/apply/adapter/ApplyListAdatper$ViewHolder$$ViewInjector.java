/*
 * Binds the six views of one application list row into a ViewHolder. inject finds each required
 * view by its id in the row and casts it to the field's type, pairing the icon, project name,
 * status, upload time, remark and money with their ids. reset clears the same six fields.
 */
package com.ixtador.homeearn.apply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtador.homeearn.R;

public class ApplyListAdatper$ViewHolder$$ViewInjector<T extends ApplyListAdatper.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
        target.iconView = finder.castView(view, R.id.iv_icon, "field 'iconView'");
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'projectNameView'");
        target.projectNameView = finder.castView(view, R.id.tv_project_name, "field 'projectNameView'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'statusView'");
        target.statusView = finder.castView(view, R.id.tv_status, "field 'statusView'");
        view = finder.findRequiredView(source, R.id.tv_upload_time, "field 'uploadTimeView'");
        target.uploadTimeView = finder.castView(view, R.id.tv_upload_time, "field 'uploadTimeView'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remarkView'");
        target.remarkView = finder.castView(view, R.id.tv_remark, "field 'remarkView'");
        // The money field is bound from the tv_project_money id, and the description string names
        // the field, not the id.
        view = finder.findRequiredView(source, R.id.tv_project_money, "field 'moneyView'");
        target.moneyView = finder.castView(view, R.id.tv_project_money, "field 'moneyView'");
    }

    /**
     * Nulls every field that inject set, so the holder keeps no reference to the row's views.
     */
    @Override public void reset(T target) {
        target.iconView = null;
        target.projectNameView = null;
        target.statusView = null;
        target.uploadTimeView = null;
        target.remarkView = null;
        target.moneyView = null;
    }
}
