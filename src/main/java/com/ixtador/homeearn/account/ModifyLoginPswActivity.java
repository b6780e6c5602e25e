/*
 * Changes the login password of the current Bmob user. modifyPassword first runs checkInputFormat
 * and stops if it fails. It then passes the old and new passwords to
 * BmobUser.updateCurrentUserPassword. The progress bar shows while that request runs, and the
 * screen closes on success.
 */
package com.ixtador.homeearn.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.UpdateListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.library.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyLoginPswActivity extends BaseActivity {

    @InjectView(R.id.mp_ed_ori_psw)
    protected EditText mOriPswEd;
    @InjectView(R.id.mp_ed_new_psw)
    protected EditText mNewPswEd;
    @InjectView(R.id.progress_loading)
    public ProgressBar mProgressLoading;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ModifyLoginPswActivity.class);
        return intent;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ModifyLoginPswActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_psw);
        ButterKnife.inject(this);
        setTitle(R.string.modify_login_password);
    }

    @OnClick(R.id.mp_btn_confirm)
    protected void modifyPassword() {
        // Nothing is hidden or shown before validation passes, so a rejected entry leaves the
        // keyboard and progress bar as they were.
        if (!checkInputFormat()) {
            return;
        }

        String oriPsw = mOriPswEd.getText().toString();
        String newPsw = mNewPswEd.getText().toString();
        ComUtil.hideSoftKeyboard(this, mOriPswEd);
        mProgressLoading.setVisibility(View.VISIBLE);

        // The old password is not compared locally; any failure arrives through onFailure, and its
        // message is shown in the toast.
        BmobUser.updateCurrentUserPassword(this, oriPsw, newPsw, new UpdateListener() {
            @Override
            public void onSuccess() {
                mProgressLoading.setVisibility(View.GONE);
                ToastUtils.showMsg(ModifyLoginPswActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                mProgressLoading.setVisibility(View.GONE);
                ToastUtils.showMsg(ModifyLoginPswActivity.this, "修改失败: " + s);
            }
        });
    }

    /**
     * Returns true only when both fields are filled and the new password matches the pattern. Each
     * failing case shows one toast for the first problem found, checking the old field first.
     */
    private boolean checkInputFormat() {
        boolean result = false;

        String oriPsw = mOriPswEd.getText().toString();
        String newPsw = mNewPswEd.getText().toString();
        if (oriPsw.length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pls_input_original_psw), Toast.LENGTH_SHORT).show();
        } else if (newPsw.length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pls_input_new_psw), Toast.LENGTH_SHORT).show();
        } else {
            // The whole string must be six to eighteen ASCII letters or digits. Example: "abc123"
            // passes, "abc12" is too short and "abc 123" fails on the space. The old password is
            // never checked against this pattern.
            Pattern p1 = Pattern.compile("^[a-zA-Z0-9]{6,18}$");
            Matcher m1 = p1.matcher(newPsw);
            if (!m1.matches()) {
                Toast.makeText(getApplicationContext(), getString(R.string.register_password_wrong), Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }

        return result;
    }
}
