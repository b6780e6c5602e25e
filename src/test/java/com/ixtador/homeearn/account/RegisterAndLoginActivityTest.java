/*
 * Checks the combined register and login screen. Valid input registers or logs in, makes that user
 * current, finishes the screen and posts a LoginRegisterEvent, while bad input shows a toast and
 * posts nothing. The subscriber is registered on MainThreadBus before each test and removed after
 * it, so events records only what one test posted. submit builds a fresh activity, fills the name
 * and password and clicks the given button.
 */
package com.ixtador.homeearn.account;

import static com.ixtador.homeearn.TestBackEnd.app;
import static com.ixtador.homeearn.TestBackEnd.latestToast;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.TestBackEnd;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.util.MainThreadBus;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginActivityTest {

    private final List<Integer> events = new ArrayList<>();
    /**
     * Otto calls the annotated method on this anonymous object for each LoginRegisterEvent posted
     * while it is registered.
     */
    private final Object subscriber = new Object() {
        @Subscribe
        public void on(LoginRegisterEvent event) {
            events.add(event.action);
        }
    };

    @Before
    public void register() {
        MainThreadBus.getInstance().register(subscriber);
    }

    @After
    public void unregister() {
        MainThreadBus.getInstance().unregister(subscriber);
    }

    private static Activity submit(String name, String password, int button) {
        Activity activity = Robolectric.buildActivity(RegisterAndLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void registerThenLoginPostEventsAndLogIn() {
        assertTrue(submit("amy", "pass123", R.id.btn_register).isFinishing());
        assertEquals("amy", AccountUtil.getCurrentUser(app()).getUsername());
        BmobUser.logOut(app());
        // Logging out between the two submits makes the second one a real login rather than an
        // already logged-in session.
        assertTrue(submit("amy", "pass123", R.id.btn_login).isFinishing());
        assertEquals("amy", AccountUtil.getCurrentUser(app()).getUsername());
        // Order matters: registration posts its event before the later login does.
        assertEquals(List.of(LoginRegisterEvent.EVENT_REGISTER, LoginRegisterEvent.EVENT_LOGIN), events);
    }

    @Test
    public void refusesBadInput() {
        TestBackEnd.signUp("amy", 0);
        // amy exists but is logged out, so the duplicate-name and wrong-password cases below reach
        // the back end.
        BmobUser.logOut(app());
        // A refused login keeps the screen open.
        assertFalse(submit("", "pass123", R.id.btn_login).isFinishing());
        assertEquals("请输入用户名", latestToast());
        submit("bob", "", R.id.btn_register);
        assertEquals("请输入密码", latestToast());
        submit("bob", "abc", R.id.btn_register);
        assertEquals(app().getString(R.string.register_password_wrong), latestToast());
        submit("amy", "pass123", R.id.btn_register);
        // Back end error messages appear in the toast unchanged.
        assertEquals("username 'amy' already taken.", latestToast());
        assertFalse(submit("amy", "wrong1", R.id.btn_login).isFinishing());
        assertEquals("username or password incorrect.", latestToast());
        assertNull(AccountUtil.getCurrentUser(app()));
        // None of the refused attempts logged anyone in or posted an event.
        assertTrue(events.isEmpty());
    }
}
