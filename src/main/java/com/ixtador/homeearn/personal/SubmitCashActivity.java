/*
 * Withdrawal request screen. onCreate fills the labels with the stored user's payee name, bank,
 * card number, Alipay account and balance. The confirm button runs submitCashData, which checks
 * the amount and cash password against that same user and saves a SubmitCashModel through Bmob. On
 * success it requests fresh account data, shows a toast and closes; on failure it shows the
 * server's message and stays open.
 */
package com.ixtador.homeearn.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bmob.v3.listener.SaveListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.personal.model.SubmitCashModel;
import com.ixtador.library.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmitCashActivity extends BaseActivity {


    @InjectView(R.id.et_money)
    EditText moneyView;
    @InjectView(R.id.et_cash_password)
    EditText cashPasswordView;
    @InjectView(R.id.tv_alipha_num)
    TextView tvAliphaNum;
    @InjectView(R.id.tv_bank_name)
    TextView tvBankName;
    @InjectView(R.id.tv_bank_num)
    TextView tvBankNum;
    @InjectView(R.id.tv_user_name)
    TextView userNameView;
    @InjectView(R.id.tv_balance_money)
    TextView balanceMoneyView;

    public static void startActivity(Context context) {

        Intent intent = new Intent(context, SubmitCashActivity.class);

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_cash);
        ButterKnife.inject(this);

        User user = AccountUtil.getCurrentUser(this);
        // Shorter labels get more leading spaces so they line up: two for the three-character
        // payee label, one for the four-character labels, none for the five-character Alipay
        // label.
        userNameView.setText(getSpace(2) + "收款人: " + getSpace(2) + user.getRealName());
        tvBankName.setText(getSpace(1) + "银行信息: " + getSpace(2) + user.getBankName());
        tvBankNum.setText(getSpace(1) + "银行卡号: " + getSpace(2) + user.getBankNumber());
        tvAliphaNum.setText("支付宝账号: " + getSpace(2) + user.getAlipayNum());
        // The balance text goes through Html.fromHtml, so the cash_balance_money resource may
        // carry markup around the inserted value.
        balanceMoneyView.setText(Html.fromHtml(getString(R.string.cash_balance_money, String.valueOf(user.getBalanceMoney()))));

    }

    /**
     * Repeats the one_space resource spaceNum times, so 2 gives two copies; zero or a negative
     * count gives an empty string.
     */
    private String getSpace(int spaceNum) {
        StringBuffer spaceTxt = new StringBuffer();
        for (int i = 0; i < spaceNum; i++) {
            spaceTxt.append(getString(R.string.one_space));
        }
        return spaceTxt.toString();
    }

    @OnClick(R.id.btn_confirm)
    public void submitCashData() {


        User user = AccountUtil.getCurrentUser(this);
        String cashPassword = cashPasswordView.getText().toString();
        String money = moneyView.getText().toString();
        // Checks run in order and stop at the first failure: empty, not a number, above the
        // balance, below 10, wrong password. With a balance of 8, entering 9 is rejected as over
        // the balance before the minimum is checked; 10 itself passes the minimum check.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showMsg(this, "提现金额不能为空");
        } else {
            float moneyF;
            try {
                // Text that is not a number is reported as an incorrect amount and ends the
                // method.
                moneyF = Float.valueOf(money);
            } catch (NumberFormatException e) {
                ToastUtils.showMsg(this, "提现金额不正确");
                return;
            }
            if (moneyF > user.getBalanceMoney()) {
                ToastUtils.showMsg(this, "提现金额大于账户余额");
            } else if (moneyF < 10) {
                ToastUtils.showMsg(this, "提现金额需大于10元");

            } else if (TextUtils.isEmpty(cashPassword) || !cashPassword.equals(user.getCashPassword())) {
                ToastUtils.showMsg(this, "提现密码不正确");

            } else {

                SubmitCashModel submitCashModel = new SubmitCashModel();
                submitCashModel.setMoney(moneyF);
                submitCashModel.setUser(user);
                // Only the day of submission is kept, stored as text in year-month-day form.
                SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

                submitCashModel.setSubmitTime(df.format(new Date()));

                // The save runs asynchronously and the callbacks below run when it completes; a
                // failed save leaves the form filled for another try.
                submitCashModel.save(this, new SaveListener() {
                    @Override
                    public void onSuccess() {
                        // Requests a fresh account fetch once the record is stored, then closes
                        // this screen.
                        AccountInfoGetService.startService(SubmitCashActivity.this);
                        ToastUtils.showMsg(SubmitCashActivity.this, "提交成功");
                        SubmitCashActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.showMsg(SubmitCashActivity.this, "提交失败:" + s);

                    }
                });
            }
        }

    }
}
