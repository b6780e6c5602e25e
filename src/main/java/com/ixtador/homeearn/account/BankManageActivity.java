/*
 * Lists banks from BankManageAdapter in the shared custom list layout. Tapping a row returns that
 * row's item to the caller as the result under AppConstant.KEY_BANK_NAME, then closes the screen.
 * Callers build the intent with newIntent and read the result in onActivityResult.
 */
package com.ixtador.homeearn.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.adapter.BankManageAdapter;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.library.base.AppConstant;

/**
 * 选择银行,结果以 key_bank_name 返回
 */
public class BankManageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate and used by onItemClick to map the tapped position back to the item the list
     * shows.
     */
    private BankManageAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, BankManageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list_view);
        setTitle("选择银行");
        mAdapter = new BankManageAdapter(this);
        ListView listView = (ListView) findViewById(R.id.lv_custom_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra(AppConstant.KEY_BANK_NAME, mAdapter.getItem(position)));
        finish();
    }
}
