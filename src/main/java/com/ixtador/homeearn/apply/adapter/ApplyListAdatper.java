/*
 * Adapts a list of application records to list rows. Each row is inflated once, and its views are
 * cached in a ViewHolder stored as the row's tag, so a recycled row skips the view lookup. getView
 * then fills the name, status label, upload time, remark, icon and a plus-signed money amount from
 * the record at that position. A null list counts as zero rows.
 */
package com.ixtador.homeearn.apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.common.util.ImageLoader;

import java.util.List;

public class ApplyListAdatper extends BaseAdapter {

    private Context mContext;
    private List<ApplyDetailModel> applyList;

    public ApplyListAdatper(Context mContext, List<ApplyDetailModel> applyList) {
        this.mContext = mContext;
        this.applyList = applyList;
    }

    @Override
    public int getCount() {
        return applyList == null ? 0 : applyList.size();
    }

    @Override
    public ApplyDetailModel getItem(int position) {
        return applyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id stays tied to a record only until the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with the parent but with attachToRoot set to false gives the row the
            // parent's layout params, while the ListView attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_apply_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the ViewHolder that was set as its tag when it was
            // first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ApplyDetailModel detailModel = getItem(position);
        if (detailModel != null) {
            viewHolder.projectNameView.setText(detailModel.getProjectName());
            viewHolder.statusView.setText(detailModel.getStatusTxt());
            viewHolder.uploadTimeView.setText(detailModel.getUploadTime());
            viewHolder.remarkView.setText(detailModel.getRemark());
            // A record without an icon shows the default icon.
            ImageLoader.showImgWithDefLauncher(mContext, detailModel.getIcon() == null ? "" : detailModel.getIcon().getFileUrl(mContext), viewHolder.iconView);
            // Money is a float, so string concatenation adds a decimal: for example, 5 is shown as
            // "+5.0".
            viewHolder.moneyView.setText("+" + detailModel.getMoney());
        }
        return convertView;
    }

    /**
     * Holds one row's six views, and its constructor binds them all from the inflated row in a
     * single pass.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_icon)
        ImageView iconView;

        @InjectView(R.id.tv_project_name)
        TextView projectNameView;

        @InjectView(R.id.tv_status)
        TextView statusView;

        @InjectView(R.id.tv_upload_time)
        TextView uploadTimeView;

        @InjectView(R.id.tv_remark)
        TextView remarkView;

        @InjectView(R.id.tv_project_money)
        TextView moneyView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
