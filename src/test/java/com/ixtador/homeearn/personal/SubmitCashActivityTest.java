/*
 * Tests SubmitCashActivity with a signed-up user who has an Alipay number, a balance of 100 and a
 * cash password, all stored in setUp before the activity is built. submit fills the money and
 * password fields, taps confirm and returns the latest toast. saved queries every SubmitCashModel
 * row through BmobQuery. One test sends a valid request and checks the saved row and the restarted
 * account service; the other sends invalid ones and checks that nothing is saved.
 */
package com.ixtador.homeearn.personal;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.personal.model.SubmitCashModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubmitCashActivityTest {

    private User user;
    private Activity activity;

    @Before
    public void setUp() {
        user = signUp("ann", 0);
        user.setAlipayNum("ann@pay");
        user.setBalanceMoney(100);
        user.setCashPassword("888888");
        update(user);
        activity = Robolectric.buildActivity(SubmitCashActivity.class).setup().get();
    }

    private String submit(String money, String password) {
        ((TextView) activity.findViewById(R.id.et_money)).setText(money);
        ((TextView) activity.findViewById(R.id.et_cash_password)).setText(password);
        tap(activity, R.id.btn_confirm);
        return latestToast();
    }

    /**
     * Returns the list right after findObjects, so it relies on the listener running before
     * findObjects returns. An error callback leaves the list empty.
     */
    private static List<SubmitCashModel> saved() {
        final List<SubmitCashModel> rows = new ArrayList<>();
        new BmobQuery<SubmitCashModel>().findObjects(app(), new FindListener<SubmitCashModel>() {
            @Override
            public void onSuccess(List<SubmitCashModel> list) {
                rows.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        return rows;
    }

    @Test
    public void goodRequestSavesTheWithdrawal() {
        assertTrue(((TextView) activity.findViewById(R.id.tv_balance_money)).getText().toString().startsWith("可提现余额：100"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_alipha_num)).getText().toString().endsWith("ann@pay"));
        // 60 is no more than the balance of 100 and above the minimum, so this request passes
        // every check. Success finishes the activity and starts AccountInfoGetService.
        assertEquals("提交成功", submit("60", "888888"));
        assertTrue(activity.isFinishing());
        assertEquals(AccountInfoGetService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        List<SubmitCashModel> rows = saved();
        assertEquals(1, rows.size());
        assertEquals(60f, rows.get(0).getMoney(), 0f);
        assertEquals(user.getObjectId(), rows.get(0).getUser().getObjectId());
    }

    @Test
    public void badRequestsToastAndSaveNothing() {
        // Each line breaks one rule in turn: an empty amount, ".", which does not parse as a
        // number, 100.5, which is above the balance of 100, 9.9, which is below the minimum, and a
        // five-digit or empty password against "888888".
        assertEquals("提现金额不能为空", submit("", "888888"));
        assertEquals("提现金额不正确", submit(".", "888888"));
        assertEquals("提现金额大于账户余额", submit("100.5", "888888"));
        assertEquals("提现金额需大于10元", submit("9.9", "888888"));
        assertEquals("提现密码不正确", submit("50", "88888"));
        assertEquals("提现密码不正确", submit("50", ""));
        // None of these failures finishes the activity or stores a row.
        assertFalse(activity.isFinishing());
        assertTrue(saved().isEmpty());
    }
}
