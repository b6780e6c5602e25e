/*
 * Checks changing the login password through the back end. A successful change finishes the screen
 * and only the new password logs in afterwards, while bad input leaves the old password working.
 * logsIn logs out and tries to log in as amy, reporting whether the back end accepted the given
 * password.
 */
package com.ixtador.homeearn.account;

import static com.ixtador.homeearn.TestBackEnd.app;
import static com.ixtador.homeearn.TestBackEnd.latestToast;
import static com.ixtador.homeearn.TestBackEnd.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.SaveListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.TestBackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyLoginPswActivityTest {

    private static String submit(Activity activity, String original, String fresh) {
        ((EditText) activity.findViewById(R.id.mp_ed_ori_psw)).setText(original);
        ((EditText) activity.findViewById(R.id.mp_ed_new_psw)).setText(fresh);
        tap(activity, R.id.mp_btn_confirm);
        return latestToast();
    }

    private static boolean logsIn(String password) {
        // Logging out first makes each attempt a fresh login rather than a reuse of the current
        // session.
        BmobUser.logOut(app());
        BmobUser user = new BmobUser();
        user.setUsername("amy");
        user.setPassword(password);
        // An array lets the anonymous listener set a value the method can return. It is read right
        // after login returns, so a listener called later would leave it false.
        final boolean[] ok = new boolean[1];
        user.login(app(), new SaveListener() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        return ok[0];
    }

    private static Activity start() {
        // The tests treat abc123 as the password that signUp gave amy.
        TestBackEnd.signUp("amy", 0);
        return Robolectric.buildActivity(ModifyLoginPswActivity.class).setup().get();
    }

    @Test
    public void changesPassword() {
        Activity activity = start();
        assertEquals("修改成功", submit(activity, "abc123", "newpass1"));
        assertTrue(activity.isFinishing());
        assertFalse(logsIn("abc123"));
        assertTrue(logsIn("newpass1"));
    }

    @Test
    public void refusesBadInput() {
        Activity activity = start();
        assertEquals("请输入原密码", submit(activity, "", "newpass1"));
        assertEquals("请输入新密码", submit(activity, "abc123", ""));
        // A three-letter new password is refused with the same message that registration uses for
        // a bad password.
        assertEquals(app().getString(R.string.register_password_wrong), submit(activity, "abc123", "new"));
        // A wrong original reaches the back end, whose reason follows the fixed prefix, so only
        // the prefix is checked.
        assertTrue(submit(activity, "wrong1", "newpass1").startsWith("修改失败: "));
        assertFalse(activity.isFinishing());
        assertTrue(logsIn("abc123"));
    }
}
