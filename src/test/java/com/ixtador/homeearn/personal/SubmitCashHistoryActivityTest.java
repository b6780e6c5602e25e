/*
 * Checks SubmitCashHistoryActivity's list of withdrawals for the signed-up user. withdraw stores a
 * row whose submit time ends in its status digit. row joins the money, status and time texts of
 * one list row. shows finds the first view holding a string resource and reports whether it is on
 * screen. One test expects a header row followed by the user's own rows in save order; the other
 * covers the failure state and the empty state.
 */
package com.ixtador.homeearn.personal;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.personal.model.SubmitCashModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SubmitCashHistoryActivityTest {

    private static void withdraw(User user, int status, float money) {
        SubmitCashModel model = new SubmitCashModel();
        model.setUser(user);
        model.setStatus(status);
        model.setMoney(money);
        // The status is appended to the time text, so each row's time tells which status it was
        // saved with; status 4 ends in "4".
        model.setSubmitTime("2016-05-1" + status);
        save(model);
    }

    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_cash_money)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_cash_status)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_cash_time)).getText();
    }

    private static boolean shows(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match, so it throws IndexOutOfBoundsException if the text is nowhere in
        // the window.
        return found.get(0).isShown();
    }

    @Test
    public void listsHeaderThenTheUsersWithdrawals() {
        // Bob's row must not appear: the three adapter items are the header plus ann's two rows.
        // Money 12 shows as "12.0" because it is stored as a float.
        withdraw(signUp("bob", 0), 1, 99);
        User user = signUp("ann", 0);
        withdraw(user, 4, 12);
        withdraw(user, 0, 30);
        Activity activity = Robolectric.buildActivity(SubmitCashHistoryActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_custom_list);
        assertTrue(list.isShown());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("提现金额 提现状态 提现时间", row(list, 0));
        assertEquals("12.0 打款成功 2016-05-14", row(list, 1));
        assertEquals("30.0 待审核 2016-05-10", row(list, 2));
    }

    @Test
    public void showsRetryWithoutTableAndEmptyWithoutOwnRows() {
        signUp("ann", 0);
        Activity activity = Robolectric.buildActivity(SubmitCashHistoryActivity.class).setup().get();
        // Before any SubmitCashModel is saved, the query fails, so the retry text shows and the
        // list is hidden. Once bob's row exists, a new user with no rows gets the empty text
        // instead.
        assertTrue(shows(activity, R.string.common_retry_text));
        assertFalse(activity.findViewById(R.id.lv_custom_list).isShown());
        withdraw(signUp("bob", 0), 1, 99);
        signUp("cat", 0);
        activity = Robolectric.buildActivity(SubmitCashHistoryActivity.class).setup().get();
        assertTrue(shows(activity, R.string.common_empty_text));
    }
}
