/*
 * Shows a withdrawal history table whose first row is a header and whose other rows come from a
 * list of SubmitCashModel entries. getCount adds one row for the header. getView maps position 0
 * to fixed column titles in the secondary text colour, and position n to list entry n-1 in the
 * primary colour. Rows are recycled by keeping a ButterKnife-bound holder in each view's tag.
 */
package com.ixtador.homeearn.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.personal.model.SubmitCashModel;

import java.util.List;

public class SubmitCashHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<SubmitCashModel> submitCashList;

    public SubmitCashHistoryAdapter(Context context, List<SubmitCashModel> exchangeList) {
        this.context = context;
        this.submitCashList = exchangeList;
    }

    @Override
    public int getCount() {
        // A null list still gives one row, the header; a list of three entries gives a count of 4.
        return submitCashList == null ? 1 : submitCashList.size() + 1;
    }

    @Override
    public SubmitCashModel getItem(int position) {
        // This indexes the list directly; getView turns an adapter position into a list index by
        // subtracting the header row first.
        return submitCashList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cash_history, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the text colours because a recycled view may have been a header or a
        // data row before.
        if (position == 0) {
            viewHolder.tvCashId.setText("交易号");
            viewHolder.tvCashMoney.setText("提现金额");
            viewHolder.tvCashStatus.setText("提现状态");
            viewHolder.tvCashTime.setText("提现时间");

            viewHolder.tvCashId.setTextColor(context.getResources().getColor(R.color.second_text_color));
            viewHolder.tvCashMoney.setTextColor(context.getResources().getColor(R.color.second_text_color));
            viewHolder.tvCashStatus.setTextColor(context.getResources().getColor(R.color.second_text_color));
            viewHolder.tvCashTime.setTextColor(context.getResources().getColor(R.color.second_text_color));
        } else {
            // Adapter position 1 maps to list entry 0, position 2 to entry 1, and so on.
            SubmitCashModel model = getItem(position - 1);
            // A null entry leaves the recycled row's earlier text and colours in place.
            if (model != null) {
                viewHolder.tvCashId.setText(model.getObjectId());
                viewHolder.tvCashMoney.setText(String.valueOf(model.getMoney()));
                viewHolder.tvCashStatus.setText(model.getStatusTxt());
                viewHolder.tvCashTime.setText(model.getSubmitTime());

                viewHolder.tvCashId.setTextColor(context.getResources().getColor(R.color.primary_text_color));
                viewHolder.tvCashMoney.setTextColor(context.getResources().getColor(R.color.primary_text_color));
                viewHolder.tvCashStatus.setTextColor(context.getResources().getColor(R.color.primary_text_color));
                viewHolder.tvCashTime.setTextColor(context.getResources().getColor(R.color.primary_text_color));
            }

        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_cash_id)
        TextView tvCashId;
        @InjectView(R.id.tv_cash_time)
        TextView tvCashTime;
        @InjectView(R.id.tv_cash_money)
        TextView tvCashMoney;
        @InjectView(R.id.tv_cash_status)
        TextView tvCashStatus;

        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
