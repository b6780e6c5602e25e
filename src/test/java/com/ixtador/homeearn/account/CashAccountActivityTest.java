/*
 * Checks the screen that stores a user's payout details: real name, a card number with its bank,
 * or an alipha_num account, guarded by the cash password when one is set. type fills a row's
 * et_input, and confirm taps the button and returns the resulting toast. The stored user is then
 * read back to see what was saved. The cases are a full save with a bank picked in
 * BankManageActivity, the input checks, a wrong cash password, and an already stored card that can
 * no longer be edited.
 */
package com.ixtador.homeearn.account;

import static com.ixtador.homeearn.TestBackEnd.app;
import static com.ixtador.homeearn.TestBackEnd.latestToast;
import static com.ixtador.homeearn.TestBackEnd.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.TestBackEnd;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashAccountActivityTest {

    /**
     * This number is used in every case expected to pass the card check. A copy with a different
     * last digit is expected to fail it.
     */
    private static final String CARD = "4111111111111111";

    private static Activity start() {
        return Robolectric.buildActivity(CashAccountActivity.class).setup().get();
    }

    private static void type(Activity activity, int row, String text) {
        ((EditText) activity.findViewById(row).findViewById(R.id.et_input)).setText(text);
    }

    /**
     * The returned toast names the first rule the input broke, or reports success.
     */
    private static String confirm(Activity activity) {
        tap(activity, R.id.btn_confirm);
        return latestToast();
    }

    @Test
    public void savesNameCardAndChosenBank() {
        TestBackEnd.signUp("amy", 0);
        Activity activity = start();
        type(activity, R.id.bank_user_name, "张三");
        type(activity, R.id.bank_num, CARD);
        activity.findViewById(R.id.bank_name).performClick();
        // The bank row starts a picker. Its intent is replayed into BankManageActivity, and the
        // picker's result is handed back with receiveResult, doing by hand what Android does when
        // the picker finishes.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity banks = Robolectric.buildActivity(BankManageActivity.class, started).setup().get();
        ListView list = (ListView) banks.findViewById(R.id.lv_custom_list);
        // Clicking list position 1 picks the bank whose name is asserted below.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        shadowOf(activity).receiveResult(started, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("工商银行", ((TextView) activity.findViewById(R.id.bank_name)
                .findViewById(R.id.tv_content)).getText().toString());
        // A successful confirm writes the name, card and bank to the current user and closes the
        // screen.
        assertEquals("修改成功", confirm(activity));
        User user = AccountUtil.getCurrentUser(app());
        assertEquals("张三", user.getRealName());
        assertEquals(CARD, user.getBankNumber());
        assertEquals("工商银行", user.getBankName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesIncompleteInput() {
        TestBackEnd.signUp("amy", 0);
        Activity activity = start();
        // With no cash password stored, the password row is hidden, so no password is asked for.
        assertEquals(View.GONE, activity.findViewById(R.id.cash_psd_layout).getVisibility());
        // Each confirm stops at the first missing or bad field: the name first, then an account,
        // then the card format, then the bank choice.
        assertEquals("请输入姓名", confirm(activity));
        type(activity, R.id.bank_user_name, "张三");
        assertEquals("请输入支付宝或银行卡账号", confirm(activity));
        type(activity, R.id.bank_num, "4111111111111112");
        assertEquals("请正确输入银行卡号", confirm(activity));
        type(activity, R.id.bank_num, CARD);
        assertEquals("请选择银行所属", confirm(activity));
        // None of the refused confirms wrote anything, so the real name is still null.
        assertNull(AccountUtil.getCurrentUser(app()).getRealName());
    }

    @Test
    public void refusesWrongCashPassword() {
        User user = TestBackEnd.signUp("amy", 0);
        user.setCashPassword("8888");
        TestBackEnd.update(user);
        Activity activity = start();
        // Once a cash password is stored, its row appears, and the password typed there must match
        // before anything is saved.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cash_psd_layout).getVisibility());
        type(activity, R.id.bank_user_name, "张三");
        type(activity, R.id.alipha_num, "amy@alipay.com");
        ((EditText) activity.findViewById(R.id.et_cash_psd)).setText("1234");
        assertEquals("提现密码不正确，请重新输入", confirm(activity));
        // The wrong password stops the save even though the name and the alipha_num account are
        // filled.
        assertNull(AccountUtil.getCurrentUser(app()).getAlipayNum());
    }

    @Test
    public void keepsExistingCardReadOnlyAndSavesAlipay() {
        User user = TestBackEnd.signUp("amy", 0);
        user.setRealName("张三");
        user.setBankNumber(CARD);
        user.setBankName("工商银行");
        TestBackEnd.update(user);
        Activity activity = start();
        View card = activity.findViewById(R.id.bank_num);
        // A stored card is shown as plain text with its input hidden. Clicking the bank row starts
        // no picker, so the card and bank stay fixed.
        assertEquals(View.GONE, card.findViewById(R.id.et_input).getVisibility());
        assertEquals(CARD, ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.bank_name).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(activity, R.id.alipha_num, "amy@example.com");
        // Only the alipha_num account needs filling here, because the name, card and bank come
        // from the stored user.
        assertEquals("修改成功", confirm(activity));
        assertEquals("amy@example.com", AccountUtil.getCurrentUser(app()).getAlipayNum());
    }
}
