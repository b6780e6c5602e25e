/*
 * Shows the logged-in user's account settings as a list of rows built after view injection. The
 * name and referral rows are display-only. The cash-account and two password rows each open their
 * own screen when tapped. The logout button signs the user out through AccountUtil and closes this
 * screen.
 */
package com.ixtador.homeearn.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bmob.v3.BmobUser;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.account.widget.AccountItemView;
import com.ixtador.homeearn.common.BaseActivity;

public class AccountDetailActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.account_name)
    AccountItemView accountNameView;
    @InjectView(R.id.account_recommend_num)
    AccountItemView recommendView;
    @InjectView(R.id.account_bank)
    AccountItemView cashAccountView;
    @InjectView(R.id.account_modify_login_psw)
    AccountItemView modifyLoginPswView;
    @InjectView(R.id.account_modify_cash_psw)
    AccountItemView modifyCashPswView;
    @InjectView(R.id.btn_login_out)
    Button loginOutView;

    /**
     * Starts this screen from any context; it needs no extras, because every value is read from
     * the current user in onCreate.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,AccountDetailActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_detail);

        // Injects views after setContentView so the rows exist before setup.
        ButterKnife.inject(this);

        setTitle("账户设置");

        // Each row below reads from this user, so the screen expects a logged-in session when it
        // opens.
        User user  = BmobUser.getCurrentUser(this,User.class);

        accountNameView.setupTitleContentView("账户名",user.getUsername(),null);

        // String.valueOf turns a null object id into the text "null" instead of throwing.
        recommendView.setupTitleContentView("推荐号",String.valueOf(user.getObjectId()),null);

        cashAccountView.setupTitleContentView("提现账号",user.getBankName(), new AccountItemView.ViewOnClickListener() {
            @Override
            public void onClick() {
                CashAccountActivity.startActivity(AccountDetailActivity.this);
            }
        });

        // The two password rows have empty content and serve only as links to their screens.
        modifyLoginPswView.setupTitleContentView("修改登录密码", "", new AccountItemView.ViewOnClickListener() {
            @Override
            public void onClick() {
                ModifyLoginPswActivity.startActivity(AccountDetailActivity.this);
            }
        });

        modifyCashPswView.setupTitleContentView("修改提现密码", "", new AccountItemView.ViewOnClickListener() {
            @Override
            public void onClick() {
                ModifyCashPswActivity.startActivity(AccountDetailActivity.this);
            }
        });

        loginOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out first, then finishes, so the user is not left on a screen for an ended
                // session.
                AccountUtil.loginOut(AccountDetailActivity.this);
                AccountDetailActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }
}
