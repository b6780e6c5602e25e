/*
 * Lists the current user's withdrawal requests. onCreate binds the list, wraps it in a
 * loading/retry manager and calls loadData. loadData shows loading and queries Bmob for
 * SubmitCashModel records whose user matches the current account. It then sets an adapter over the
 * result and shows the content, empty or error state.
 */
package com.ixtador.homeearn.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.homeearn.personal.adapter.SubmitCashHistoryAdapter;
import com.ixtador.homeearn.personal.model.SubmitCashModel;
import com.ixtador.library.loadingandempty.LoadingAndRetryManager;

import java.util.List;

public class SubmitCashHistoryActivity extends BaseActivity {

    @InjectView(R.id.lv_custom_list)
    ListView listView;

    SubmitCashHistoryAdapter mAdapter;

    public static void startActivity(Context context) {

        Intent intent = new Intent(context, SubmitCashHistoryActivity.class);

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list_view);
        ButterKnife.inject(this);
        setTitle("提现记录");
        // Set before loadData, whose first step is showLoading.
        setLoadingAndRetryManager(LoadingAndRetryManager.generate(listView, null));
        loadData();

    }

    private void loadData() {
        showLoading();
        BmobQuery<SubmitCashModel> query = new BmobQuery<>();

        // Filters on the user reference, so only records saved with this account come back.
        query.addWhereEqualTo("user", AccountUtil.getCurrentUser(this));

        query.findObjects(this, new FindListener<SubmitCashModel>() {

            @Override
            public void onSuccess(List<SubmitCashModel> list) {

                mAdapter = new SubmitCashHistoryAdapter(SubmitCashHistoryActivity.this, list);
                listView.setAdapter(mAdapter);
                // The adapter is set even for an empty list; ComUtil.isEmpty then picks the empty
                // state over the content.
                if (ComUtil.isEmpty(list)) {

                    showEmpty();
                } else {
                    showContent();
                }
            }

            // Any query error shows the error view; the error code and message are not displayed.
            @Override
            public void onError(int i, String s) {
                showError();
            }
        });

    }


}
