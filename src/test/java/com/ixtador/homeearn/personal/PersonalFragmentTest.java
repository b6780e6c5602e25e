/*
 * Starts MainActivity and exercises the personal page it hosts: the money fields, the grid of
 * eight items, and the views that start other screens or the account service. start builds the
 * activity, keeps it in main and idles the main looper. text reads a TextView, and opened clicks a
 * grid cell and returns the class of the next started activity. Tests cover the logged-out and
 * logged-in views, the refresh icon's animation driven by AccountInfoGetEvent, and events posted
 * while the fragment is detached.
 */
package com.ixtador.homeearn.personal;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtador.homeearn.MainActivity;
import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.CashAccountActivity;
import com.ixtador.homeearn.account.RegisterAndLoginActivity;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.ApplyListActivity;
import com.ixtador.homeearn.event.AccountInfoGetEvent;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.util.MainThreadBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Passes a null view to performItemClick, so the test relies on the listener using only the
     * position. getNextStartedActivity removes the intent from the shadow, so each call sees only
     * what its own click started.
     */
    private String opened(int item) {
        GridView grid = (GridView) main.findViewById(R.id.gv_personal_item);
        grid.performItemClick(null, item, 0);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsDashesAndItemsOpenTheirScreens() {
        start();
        assertEquals("0.00", text(R.id.tv_balance_money));
        assertEquals("--", text(R.id.tv_applying_money));
        assertEquals("--", text(R.id.tv_applyed_money));
        assertEquals("--", text(R.id.tv_total_earn_money));
        assertEquals(8, ((GridView) main.findViewById(R.id.gv_personal_item)).getCount());
        // While logged out, items 0 to 3 all lead to RegisterAndLoginActivity. Item 4 is not
        // clicked here.
        for (int item = 0; item < 4; item++) {
            assertEquals(RegisterAndLoginActivity.class.getName(), opened(item));
        }
        assertEquals(ContactServiceActivity.class.getName(), opened(5));
        assertEquals(SettingActivity.class.getName(), opened(6));
        assertEquals(AbountActivity.class.getName(), opened(7));
        main.findViewById(R.id.applied_layout).performClick();
        assertEquals(ApplyListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInWithdrawNeedsCashAccountAndLogoutRestoresDashes() {
        // The applying money is set to 5 and stored before the activity starts, so the first load
        // shows it with two decimals as "5.00".
        User user = signUp("ann", 0);
        user.setApplyingMoney(5);
        update(user);
        start();
        assertEquals("5.00", text(R.id.tv_applying_money));
        // Item 2 opens CashAccountActivity while the user has no Alipay number, and
        // SubmitCashActivity once one is stored. The activity is not restarted in between.
        assertEquals(CashAccountActivity.class.getName(), opened(2));
        user.setAlipayNum("ann@pay");
        update(user);
        assertEquals(SubmitCashActivity.class.getName(), opened(2));
        // Logging out through AccountUtil is enough to put the applying field back to dashes
        // without restarting the activity.
        AccountUtil.loginOut(app());
        assertEquals("--", text(R.id.tv_applying_money));
    }

    @Test
    public void refreshIconSpinsUntilTheServiceAnswers() {
        signUp("ann", 0);
        start();
        // Starting with a signed-up user makes the page start AccountInfoGetService. This
        // assertion consumes that intent, so later checks see only what follows.
        assertEquals(AccountInfoGetService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.iv_refresh).performClick();
        // The loading event is what sets the spin animation. The failure answer from the service
        // run then clears it and raises the failure toast.
        MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_LOADING));
        assertNotNull(main.findViewById(R.id.iv_refresh).getAnimation());
        runStartedAccountServices(); // no application table: failed
        assertNull(main.findViewById(R.id.iv_refresh).getAnimation());
        assertEquals("用户数据获取失败,请稍后重试", latestToast());
    }

    @Test
    public void eventsWaitWhileTheViewIsGone() {
        start();
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment personal = null;
        // Finds the PersonalFragment among MainActivity's fragments; if several match, the last
        // one wins.
        for (Fragment fragment : fragments.getFragments()) {
            personal = fragment instanceof PersonalFragment ? fragment : personal;
        }
        // Detaching a support fragment destroys its view, so the success event posted next arrives
        // while the view is gone. After reattaching, a login event must still fill the text with
        // "5.00".
        fragments.beginTransaction().detach(personal).commit();
        fragments.executePendingTransactions();
        MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_SUCCESS));
        fragments.beginTransaction().attach(personal).commit();
        fragments.executePendingTransactions();
        User user = signUp("ann", 0);
        user.setApplyingMoney(5);
        update(user);
        MainThreadBus.getInstance().post(new LoginRegisterEvent(LoginRegisterEvent.EVENT_LOGIN));
        assertEquals("5.00", text(R.id.tv_applying_money));
    }
}
