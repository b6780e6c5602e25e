/*
 * Renders a list of ProjectModel entries as rows with an icon, name, description, a
 * submission-count hint and a money amount. getView recycles rows by keeping a ButterKnife-bound
 * holder in the view's tag, and ImageLoader loads the icon from the model's file URL. The adapter
 * keeps the list reference it was given rather than a copy.
 */
package com.ixtador.homeearn.project;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.common.util.ImageLoader;
import com.ixtador.homeearn.project.mode.ProjectModel;

import java.util.List;

public class ProjectListAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectModel> projectList;

    public ProjectListAdapter(Context context, List<ProjectModel> projectList) {
        this.context = context;
        this.projectList = projectList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return projectList == null ? 0: projectList.size();
    }

    @Override
    public ProjectModel getItem(int position) {
        // Positions run from 0 to getCount() - 1, so a valid position only arrives when the list
        // is non-null.
        return projectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows are inflated and tagged with their holder; recycled rows reuse the holder from
        // the tag without looking up views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProjectModel model = getItem(position);
        // A null model leaves the recycled row showing whatever it held before.
        if (model != null) {
            // A model without an icon file shows the default icon.
            ImageLoader.showImgWithDefLauncher(context, model.getIcon() == null ? "" : model.getIcon().getFileUrl(context), viewHolder.iconView);
            viewHolder.projectTitleView.setText(model.getProjectName());
            viewHolder.projectDesView.setText(model.getProjectDes());
            // With a complete count of 12 and hint "x" the text is "12人已提交   x"; an empty or null
            // hint leaves just the count and the three spaces.
            viewHolder.projectHintView.setText(
                    model.getCompleteCount() + "人已提交   " + (TextUtils.isEmpty(model.getProjectHint()) ? "" : model.getProjectHint()));
            // The money value gets a leading plus sign in its string form.
            viewHolder.projectMoneyView.setText("+" + model.getMoney());
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_project_title)
        TextView projectTitleView;
        @InjectView(R.id.tv_project_des)
        TextView projectDesView;
        @InjectView(R.id.tv_project_hint)
        TextView projectHintView;
        @InjectView(R.id.iv_project_icon)
        ImageView iconView;
        @InjectView(R.id.tv_project_money)
        TextView projectMoneyView;

        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
