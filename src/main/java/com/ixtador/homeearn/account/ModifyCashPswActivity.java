/*
 * Changes the withdrawal password kept on the current user record. modifyPayPassword requires a
 * new password and, when a password is already stored, checks the typed old one against it. It
 * then writes the new value and sends the user with an asynchronous update. The progress bar shows
 * until the server answers, and the screen closes on success.
 */
package com.ixtador.homeearn.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bmob.v3.listener.UpdateListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.library.util.ToastUtils;

public class ModifyCashPswActivity extends BaseActivity {

    @InjectView(R.id.mp_ed_ori_psw)
    protected EditText mOriPswEd;
    @InjectView(R.id.mp_ed_new_psw)
    protected EditText mNewPswEd;
    @InjectView(R.id.progress_loading)
    public ProgressBar mProgressLoading;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ModifyCashPswActivity.class);
        return intent;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ModifyCashPswActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_cash_psw);
        ButterKnife.inject(this);
        setTitle(getString(R.string.modify_cash_password));
    }

    @OnClick(R.id.mp_btn_confirm)
    protected void modifyPayPassword() {
        String oriPsw = mOriPswEd.getText().toString();
        String newPsw = mNewPswEd.getText().toString();
        // Only emptiness is checked, so a new password of any length or characters passes on.
        if (newPsw.length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pls_input_new_psw), Toast.LENGTH_SHORT).show();
            return;
        }

        ComUtil.hideSoftKeyboard(this, mOriPswEd);
        // The bar is shown before the old-password check, so the early exit below must hide it
        // again.
        mProgressLoading.setVisibility(View.VISIBLE);

        final User user = AccountUtil.getCurrentUser(this);
        String cashPassword = user.getCashPassword();
        // A user with no stored password may leave the old field empty or type anything. Otherwise
        // the text must match exactly, with no trimming.
        if (!TextUtils.isEmpty(cashPassword) && !cashPassword.equals(oriPsw)) {
            mProgressLoading.setVisibility(View.GONE);
            ToastUtils.showMsg(this, "密码不匹配");
            return;
        }

        // The new value is set on the user object before the server call, and the listener reports
        // the outcome.
        user.setCashPassword(newPsw);
        user.update(this, new UpdateListener() {
            @Override
            public void onSuccess() {
                // Both callbacks hide the progress bar, so it does not stay up after the server
                // replies.
                mProgressLoading.setVisibility(View.GONE);
                ToastUtils.showMsg(ModifyCashPswActivity.this, "更改成功");
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                mProgressLoading.setVisibility(View.GONE);
                ToastUtils.showMsg(ModifyCashPswActivity.this, "更改失败: " + s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
