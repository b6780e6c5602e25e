/*
 * Robolectric tests of the main screen's tabs. Each test builds a fresh MainActivity, taps tabs
 * through TestBackEnd.tap, and checks the title text, whether the action view is shown and which
 * activity was started next. tearDown destroys the controller that start stored, so every test
 * must call start.
 */
package com.ixtador.homeearn;

import static com.ixtador.homeearn.TestBackEnd.signUp;
import static com.ixtador.homeearn.TestBackEnd.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixtador.homeearn.account.RegisterAndLoginActivity;
import com.ixtador.homeearn.apply.ApplyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private Activity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Pops the next started intent from the shadow queue, so each call consumes one start; null
     * means nothing was started since the previous call.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsSetTitleAndActionAndAskForLoginWhileLoggedOut() {
        Activity activity = start();
        TextView title = (TextView) activity.findViewById(R.id.ab_tv_title);
        // The home tab is active at launch, so its action view is shown and opens
        // ApplyDetailActivity.
        tap(activity, R.id.ab_tv_action);
        assertEquals(ApplyDetailActivity.class.getName(), next(activity));

        tap(activity, R.id.tab_apply);
        assertEquals("已提交任务", title.getText().toString());
        assertFalse(activity.findViewById(R.id.ab_tv_action).isShown());
        // While no user is logged in, switching to this tab starts the login screen.
        assertEquals(RegisterAndLoginActivity.class.getName(), next(activity));

        tap(activity, R.id.tab_mine);
        assertEquals("个人中心", title.getText().toString());
        assertFalse(activity.findViewById(R.id.ab_tv_action).isShown());
        assertEquals(RegisterAndLoginActivity.class.getName(), next(activity));

        tap(activity, R.id.tab_home);
        assertEquals("任务大厅", title.getText().toString());
        assertTrue(activity.findViewById(R.id.ab_tv_action).isShown());
    }

    @Test
    public void loggedInTabsDoNotAskForLogin() {
        // Signing up through the SDK before start leaves a current user, so the later tab switches
        // start nothing.
        signUp("user1", 0);
        Activity activity = start();
        tap(activity, R.id.tab_apply);
        tap(activity, R.id.tab_mine);
        assertNull(next(activity));
    }
}
