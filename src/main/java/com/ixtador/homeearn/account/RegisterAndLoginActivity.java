/*
 * One screen handles both login and sign-up, and both buttons share onClick. onClick reads and
 * checks the two fields, then builds a User that either signs up or logs in with the same
 * callback. On success it posts a LoginRegisterEvent on MainThreadBus saying which of the two
 * happened, then closes; on failure it toasts the message the back end returned.
 */
package com.ixtador.homeearn.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.listener.SaveListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.util.MainThreadBus;
import com.ixtador.library.util.ToastUtils;

/**
 * 登录/注册
 */
public class RegisterAndLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText userNameView;
    private EditText passwordView;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RegisterAndLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        setTitle("登录/注册");
        userNameView = (EditText) findViewById(R.id.et_user_name);
        passwordView = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String userName = userNameView.getText().toString();
        String password = passwordView.getText().toString();
        // Runs before the checks, so the keyboard closes even when the input is rejected.
        ComUtil.hideSoftKeyboard(this, passwordView);
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showMsg(this, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showMsg(this, "请输入密码");
            return;
        }
        // Only the register button sets this; a click on the login button falls through to login
        // below.
        final boolean isRegister = v.getId() == R.id.btn_register;
        // Only sign-up enforces 6 to 18 ASCII letters or digits: abc123 passes, while abc12 and
        // abc_123 fail. Login sends whatever was typed.
        if (isRegister && !password.matches("^[a-zA-Z0-9]{6,18}$")) {
            ToastUtils.showMsg(this, getString(R.string.register_password_wrong));
            return;
        }

        User user = new User();
        user.setUsername(userName);
        user.setPassword(password);
        SaveListener listener = new SaveListener() {
            @Override
            public void onSuccess() {
                // Tells subscribers which action succeeded; MainThreadBus delivers it on the main
                // thread even if this callback runs elsewhere.
                MainThreadBus.getInstance().post(new LoginRegisterEvent(
                        isRegister ? LoginRegisterEvent.EVENT_REGISTER : LoginRegisterEvent.EVENT_LOGIN));
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showMsg(RegisterAndLoginActivity.this, s);
            }
        };
        if (isRegister) {
            user.signUp(this, listener);
        } else {
            user.login(this, listener);
        }
    }
}
