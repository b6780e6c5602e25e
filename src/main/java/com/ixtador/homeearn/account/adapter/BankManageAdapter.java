/*
 * Feeds a bank picker list: names come from the bank_list string array and icons from a fixed
 * array of mipmap ids, both indexed by row position. getView inflates item_bank_manage on first
 * use and keeps a ButterKnife-bound ViewHolder in the row's tag. When a row is reused, it takes
 * the holder back from the tag before setting the icon and name.
 */
package com.ixtador.homeearn.account.adapter;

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

public class BankManageAdapter extends BaseAdapter {

    private Context mContext;
    private String[] bankTitles;
    /**
     * Matched to bankTitles by index, so entry i must be the icon of the i-th bank_list string.
     * The 16 ids here must cover every title, because getView indexes this array with any position
     * below getCount.
     */
    private int[] bankIcons = {
            R.mipmap.bank_icon_alipay, R.mipmap.bank_icon_gongshang,
            R.mipmap.bank_icon_nongye, R.mipmap.bank_icon_jianshe, R.mipmap.bank_icon_jiaotong,
            R.mipmap.bank_icon_zhongguo, R.mipmap.bank_icon_guangda,
            R.mipmap.bank_icon_zhaoshang, R.mipmap.bank_icon_guangfa,
            R.mipmap.bank_icon_zhongxin, R.mipmap.bank_icon_pufa, R.mipmap.bank_icon_xingye,
            R.mipmap.bank_icon_huaxia, R.mipmap.bank_icon_minsheng, R.mipmap.bank_icon_youzheng,
            R.mipmap.bank_icon_pingan
    };

    public BankManageAdapter(Context context) {
        mContext = context;
        bankTitles = context.getResources().getStringArray(R.array.bank_list);
    }

    @Override
    public int getCount() {
        return bankTitles.length;
    }

    @Override
    public String getItem(int position) {
        return bankTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflating with attachToRoot false lets the list attach the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_manage, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bankIconView.setBackgroundResource(bankIcons[position]);
        viewHolder.bankNameView.setText(bankTitles[position]);

        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.iv_bank_icon)
        ImageView bankIconView;

        @InjectView(R.id.tv_bank_name)
        TextView bankNameView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
