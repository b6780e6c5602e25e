/*
 * Checks the account detail screen against a user stored through TestBackEnd. Its rows show the
 * user name, the object id as the recommend number and the bank name, and clicking three of the
 * rows starts three different screens. The logout button posts exactly one logout event on
 * MainThreadBus, clears the current user and finishes the screen. The helpers read a row's
 * tv_content text, or click a row and report which activity that click started.
 */
package com.ixtador.homeearn.account;

import static com.ixtador.homeearn.TestBackEnd.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.TestBackEnd;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.account.widget.AccountItemView;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.util.MainThreadBus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    /**
     * Each account row is a compound view, so the text sits in its tv_content child rather than on
     * the row itself.
     */
    private static String content(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_content)).getText().toString();
    }

    private static String opened(Activity activity, int row) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call reports
        // only the screen started by this click.
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsUserOpensRowsAndLogsOut() {
        User user = TestBackEnd.signUp("amy", 0);
        user.setBankName("工商银行");
        // The bank name is written back before the activity is built, so its rows render the
        // stored value.
        TestBackEnd.update(user);
        Activity activity = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        assertEquals("amy", content(activity, R.id.account_name));
        assertEquals(user.getObjectId(), content(activity, R.id.account_recommend_num));
        assertEquals("工商银行", content(activity, R.id.account_bank));
        assertEquals("工商银行", ((AccountItemView) activity.findViewById(R.id.account_bank)).getContent());
        assertEquals(CashAccountActivity.class.getName(), opened(activity, R.id.account_bank));
        assertEquals(ModifyLoginPswActivity.class.getName(), opened(activity, R.id.account_modify_login_psw));
        assertEquals(ModifyCashPswActivity.class.getName(), opened(activity, R.id.account_modify_cash_psw));

        final List<Integer> events = new ArrayList<>();
        // Otto finds the annotated method on this anonymous object's class. Registering it only
        // around the click keeps events posted by other steps out of the list.
        Object subscriber = new Object() {
            @Subscribe
            public void on(LoginRegisterEvent event) {
                events.add(event.action);
            }
        };
        MainThreadBus.getInstance().register(subscriber);
        activity.findViewById(R.id.btn_login_out).performClick();
        MainThreadBus.getInstance().unregister(subscriber);
        // The list is compared whole, which also proves the event was posted once and not twice.
        assertEquals(List.of(LoginRegisterEvent.EVENT_LOGIN_OUT), events);
        assertNull(AccountUtil.getCurrentUser(app()));
        assertTrue(activity.isFinishing());
    }
}
