/*
 * Checks AccountUtil's login and cash account guards, plus ProjectUtil's status texts. The guards
 * return false when their condition fails and start the screen that fixes it, either login or cash
 * account, from a bare activity. loginOut posts a logout event. The test object itself is the bus
 * subscriber, registered only around the loginOut call.
 */
package com.ixtador.homeearn.account.util;

import static com.ixtador.homeearn.TestBackEnd.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixtador.homeearn.TestBackEnd;
import com.ixtador.homeearn.account.CashAccountActivity;
import com.ixtador.homeearn.account.RegisterAndLoginActivity;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.common.util.ProjectUtil;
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
public class AccountUtilTest {

    private final List<Integer> events = new ArrayList<>();
    /**
     * JUnit builds a new test object for each test, so each test gets its own activity and an
     * empty event list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Subscribe
    public void onLoginRegister(LoginRegisterEvent event) {
        events.add(event.action);
    }

    @Test
    public void statusTexts() {
        assertEquals("审核中", ProjectUtil.getStatusText(app(), 0));
        assertEquals("审核未通过", ProjectUtil.getStatusText(app(), -1));
        assertEquals("审核通过", ProjectUtil.getStatusText(app(), 1));
        // Status 5 maps to the same text as 0; only -1 and 1 get their own texts here.
        assertEquals("审核中", ProjectUtil.getStatusText(app(), 5));
    }

    @Test
    public void loggedOutChecksOpenLogin() {
        assertFalse(AccountUtil.isLogin(app()));
        assertFalse(AccountUtil.isNormal(app()));
        // When nobody is logged in, both guards open the login screen rather than anything else.
        assertFalse(AccountUtil.checkLogin(activity));
        assertNextStarted(RegisterAndLoginActivity.class);
        assertFalse(AccountUtil.checkSetCashNum(activity));
        assertNextStarted(RegisterAndLoginActivity.class);
    }

    @Test
    public void loggedInUserLevelCashAccountAndLogOut() {
        User user = TestBackEnd.signUp("ann", -1);
        assertTrue(AccountUtil.isLogin(app()));
        assertTrue(AccountUtil.checkLogin(activity));
        // Signed up with -1, the user is logged in but not normal; storing level 0 makes isNormal
        // true.
        assertFalse(AccountUtil.isNormal(app()));
        user.setLevel(0);
        TestBackEnd.update(user);
        assertTrue(AccountUtil.isNormal(app()));

        // Without a bank number the check fails and opens the cash account screen. Once a number
        // is stored, the check passes and starts nothing.
        assertFalse(AccountUtil.checkSetCashNum(activity));
        assertNextStarted(CashAccountActivity.class);
        user.setBankNumber("4111111111111111");
        TestBackEnd.update(user);
        assertTrue(AccountUtil.checkSetCashNum(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        MainThreadBus.getInstance().register(this);
        // The finally block unregisters even if loginOut throws, so the test object never stays
        // subscribed.
        try {
            AccountUtil.loginOut(activity);
        } finally {
            MainThreadBus.getInstance().unregister(this);
        }
        assertFalse(AccountUtil.isLogin(app()));
        assertEquals(LoginRegisterEvent.EVENT_LOGIN_OUT, (int) events.get(0));
    }

    private void assertNextStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
