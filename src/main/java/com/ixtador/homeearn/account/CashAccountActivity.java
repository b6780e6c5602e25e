/*
 * Lets the signed-in user set the real name, Alipay number, bank card and bank used for cash
 * withdrawal, then saves them to the user record. onCreate fills each AccountItemView with the
 * stored value or with a hint. When no card number is stored, the bank row opens a bank picker,
 * and its choice comes back through onActivityResult into mBankName. The confirm button runs
 * updataUserCashAccount, which validates the entries, checks the withdrawal password when one
 * exists, copies the non-empty values onto the user and sends them with an asynchronous update.
 */
package com.ixtador.homeearn.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bmob.v3.listener.UpdateListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.account.widget.AccountItemView;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.library.base.AppConstant;
import com.ixtador.library.util.ToastUtils;

public class CashAccountActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the bank picker's reply.
     */
    private static final int REQUEST_BANK_CODE = 1;

    @InjectView(R.id.bank_user_name)
    AccountItemView realNameView;
    @InjectView(R.id.alipha_num)
    AccountItemView aliphaView;
    @InjectView(R.id.bank_num)
    AccountItemView cardNumberView;
    @InjectView(R.id.bank_name)
    AccountItemView bankNameView;

    @InjectView(R.id.et_cash_psd)
    EditText cashPasswordView;

    @InjectView(R.id.cash_psd_layout)
    View cashPswLayout;

    /**
     * Bank chosen for the card. It is preset from the stored user when a card number exists and is
     * otherwise set only by the picker; while it is empty, a card number cannot be saved.
     */
    private String mBankName;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CashAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_account_manage);
        // Must follow setContentView, since injection looks the views up by id in the layout just
        // set.
        ButterKnife.inject(this);
        setTitle("提款账号信息设置");
        User user = AccountUtil.getCurrentUser(this);
        // Each row shows the stored value when there is one, and a title with hint text when the
        // stored value is empty.
        if (TextUtils.isEmpty(user.getRealName())) {
            realNameView.setupTitleHintView(getString(R.string.cash_account_name),
                    getString(R.string.cash_account_name_hint));
        } else {
            realNameView.setupTitleContentView(getString(R.string.cash_account_name),
                    user.getRealName(), null);
        }

        if (TextUtils.isEmpty(user.getAlipayNum())) {
            aliphaView.setupTitleHintView(getString(R.string.cash_account_alipha),
                    getString(R.string.cash_account_alipha_hint));
        } else {
            aliphaView.setupTitleContentView(getString(R.string.cash_account_alipha),
                    user.getAlipayNum(), null);
        }

        if (TextUtils.isEmpty(user.getBankNumber())) {
            cardNumberView.setupTitleHintView(getString(R.string.cash_account_bank_number),
                    getString(R.string.cash_account_bank_number_hint));

            // With no stored card, the bank row shows the hint string as its content and gets a
            // click action that opens the bank list for a result.
            bankNameView.setupTitleContentView(getString(R.string.cash_account_bank_name), getString(R.string.cash_account_bank_name_hint), new AccountItemView.ViewOnClickListener() {
                @Override
                public void onClick() {
                    startActivityForResult(BankManageActivity.newIntent(CashAccountActivity.this), REQUEST_BANK_CODE);
                }
            });
        } else {
            cardNumberView.setupTitleContentView(getString(R.string.cash_account_bank_number),
                    user.getBankNumber(), null);

            bankNameView.setupTitleContentView(getString(R.string.cash_account_bank_name),
                    user.getBankName(), null);
            // A stored card already has its bank, so mBankName starts from it and no picker is
            // offered.
            mBankName = user.getBankName();
        }

        // The password row is hidden when the user has no withdrawal password; cashPsw is then
        // empty and the password check in updataUserCashAccount is skipped.
        cashPswLayout.setVisibility(TextUtils.isEmpty(user.getCashPassword()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extra is read only for a successful bank picker reply, so a cancelled pick leaves
        // mBankName and the row unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_BANK_CODE){
            mBankName = data.getStringExtra(AppConstant.KEY_BANK_NAME);
            bankNameView.setupContent(mBankName);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void updataUserCashAccount() {
        // Checks run in order: a name is required, then at least one of Alipay or card, and a card
        // that is given must pass ComUtil.checkBankCard and needs a bank. Example: an Alipay
        // number with an empty card passes these checks without any bank chosen.
        String realName = realNameView.getContent();
        String alipha = aliphaView.getContent();
        String cardNumber = cardNumberView.getContent();
        String cashPsw = cashPasswordView.getText().toString();

        ComUtil.hideSoftKeyboard(this, cashPasswordView);
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showMsg(this, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(alipha) && TextUtils.isEmpty(cardNumber)) {
            ToastUtils.showMsg(this, "请输入支付宝或银行卡账号");
            return;
        }

        if (!TextUtils.isEmpty(cardNumber) && !ComUtil.checkBankCard(cardNumber)) {
            ToastUtils.showMsg(this, "请正确输入银行卡号");
            return;
        }

        if (!TextUtils.isEmpty(cardNumber) && ComUtil.checkBankCard(cardNumber) && TextUtils.isEmpty(mBankName)) {
            ToastUtils.showMsg(this, "请选择银行所属");
            return;
        }

        // The password is compared only when the stored user has one. With none, any typed text,
        // including an empty field, is accepted.
        final User user = AccountUtil.getCurrentUser(this);
        if (!TextUtils.isEmpty(user.getCashPassword()) && !cashPsw.equals(user.getCashPassword())) {
            ToastUtils.showMsg(this, "提现密码不正确，请重新输入");
            return;
        }

        // Only non-empty values overwrite the user, so clearing a row never erases a stored
        // number. Example: erase the Alipay row but keep a card, and the old Alipay number stays
        // on the record.
        if (!TextUtils.isEmpty(realName)) {
            user.setRealName(realName);
        }
        if (!TextUtils.isEmpty(alipha)) {
            user.setAlipayNum(alipha);
        }
        if (!TextUtils.isEmpty(cardNumber)) {
            user.setBankNumber(cardNumber);
        }
        if (!TextUtils.isEmpty(mBankName)){
            user.setBankName(mBankName);
        }

        // The update runs asynchronously. The screen closes only on success; on failure it stays
        // open and shows the server's message.
        user.update(this, new UpdateListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showMsg(CashAccountActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showMsg(CashAccountActivity.this, "修改失败:" + s);
            }
        });
    }
}
