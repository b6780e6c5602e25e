/*
 * Checks changing the cash password. With none stored, a new one is saved without the original;
 * once one is stored, the original must match. submit fills both fields, taps confirm and returns
 * the toast, and stored reads the password back from the current user.
 */
package com.ixtador.homeearn.account;

import static com.ixtador.homeearn.TestBackEnd.app;
import static com.ixtador.homeearn.TestBackEnd.latestToast;
import static com.ixtador.homeearn.TestBackEnd.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.TestBackEnd;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyCashPswActivityTest {

    private static String submit(Activity activity, String original, String fresh) {
        ((EditText) activity.findViewById(R.id.mp_ed_ori_psw)).setText(original);
        ((EditText) activity.findViewById(R.id.mp_ed_new_psw)).setText(fresh);
        tap(activity, R.id.mp_btn_confirm);
        return latestToast();
    }

    private static Activity start() {
        return Robolectric.buildActivity(ModifyCashPswActivity.class).setup().get();
    }

    private static String stored() {
        return AccountUtil.getCurrentUser(app()).getCashPassword();
    }

    @Test
    public void firstSettingNeedsNoOriginal() {
        TestBackEnd.signUp("amy", 0);
        Activity activity = start();
        // The empty original is accepted only because the user has no cash password yet.
        assertEquals("更改成功", submit(activity, "", "8888"));
        assertEquals("8888", stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeChecksOriginal() {
        User user = TestBackEnd.signUp("amy", 0);
        user.setCashPassword("8888");
        TestBackEnd.update(user);
        Activity activity = start();
        // The empty new password is refused first, even though the original is right.
        assertEquals("请输入新密码", submit(activity, "8888", ""));
        assertEquals("密码不匹配", submit(activity, "1234", "9999"));
        assertEquals("8888", stored());
        // A refused change keeps the screen open, so the same activity can retry below.
        assertFalse(activity.isFinishing());
        assertEquals("更改成功", submit(activity, "8888", "9999"));
        assertEquals("9999", stored());
    }
}
