/*
 * Supplies the rows of a fixed menu list. The constructor reads the titles from the personal_items
 * string array, and an instance initializer sets eight drawable ids that pair with the titles by
 * position. getView fills each row through a ButterKnife-bound holder.
 */
package com.ixtador.homeearn.personal.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class PersonalItemAdapter extends BaseAdapter {

    private List<Integer> IconList = new ArrayList<>();

    private Context mContext;
    private String[] titles;
    private int[] iconList;

    public PersonalItemAdapter(Context context) {
        this.mContext = context;
        titles = context.getResources().getStringArray(R.array.personal_items);
    }

    @Override
    public int getCount() {
        // The row count comes from the string array alone, while getView indexes iconList with the
        // same position, so the array can hold at most iconList's eight entries.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Every row gets a null item and an id of 0, so rows can only be told apart by their
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    {
        // This runs before the constructor body; entry n is the icon for title n.
        iconList = new int[] {
                R.drawable.ic_tab_bar_person_selected,
                R.mipmap.personal_invest_record,
                R.mipmap.personal_withdraw,
                R.mipmap.personal_withdraw_history,
                R.mipmap.personal_friends,
                R.mipmap.personal_contact_us,
                R.mipmap.personal_settings,
                R.mipmap.personal_about
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new row and binds a new holder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemNameView.setText(titles[position]);
        viewHolder.itemIconView.setBackgroundResource(iconList[position]);
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_item_name)
        TextView itemNameView;
        @InjectView(R.id.iv_item_icon)
        ImageView itemIconView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
