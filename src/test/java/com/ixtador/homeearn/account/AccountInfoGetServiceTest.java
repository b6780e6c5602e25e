/*
 * Checks how AccountInfoGetService totals a user's applications and withdrawals into four money
 * figures, and how MainActivity shows them with two decimals. Rows are stored with apply and
 * withdraw. The service then runs either through MainActivity's start-up plus
 * runStartedAccountServices, or through a direct onHandleIntent call. Results are read from the
 * current user or from the views. The controller field keeps the activity so that tearDown can
 * destroy it.
 */
package com.ixtador.homeearn.account;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ixtador.homeearn.MainActivity;
import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.personal.model.SubmitCashModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoGetServiceTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Both helpers save one row per call with only user, status and money set. The second test
     * shows the service totals rows per user, so several users can share the store.
     */
    private static void apply(User user, int status, float money) {
        ApplyDetailModel model = new ApplyDetailModel();
        model.setUser(user);
        model.setStatus(status);
        model.setMoney(money);
        save(model);
    }

    private static void withdraw(User user, int status, float money) {
        SubmitCashModel model = new SubmitCashModel();
        model.setUser(user);
        model.setStatus(status);
        model.setMoney(money);
        save(model);
    }

    private String shown(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void personalPageShowsTheComputedTotals() {
        User user = signUp("ann", 0);
        apply(user, 1, 5);
        apply(user, 3, 20);
        withdraw(user, 4, 12);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        runStartedAccountServices();
        // Idling the main looper lets results posted back to the main thread reach the views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // From the rows above: status 1 gives 5 applying and status 3 gives 20 applied. Total earn
        // is 5 + 20 = 25, and balance is applied minus withdrawn, 20 - 12 = 8.
        assertEquals("5.00", shown(R.id.tv_applying_money));
        assertEquals("20.00", shown(R.id.tv_applyed_money));
        assertEquals("25.00", shown(R.id.tv_total_earn_money));
        assertEquals("8.00", shown(R.id.tv_balance_money));
    }

    @Test
    public void countsEachStatusOfTheUsersOwnRowsOnly() {
        User other = signUp("bob", 0);
        apply(other, 3, 50);
        withdraw(other, 4, 50);
        User user = signUp("ann", 0);
        for (int status = 0; status <= 5; status++) {
            apply(user, status, 1 << status);     // 0-2 applying: 7, 3 applied: 8, 4-5 not counted
            withdraw(user, status, 1 << status);  // 0,1,3 being withdrawn: 11, 4 withdrawn: 16
        }
        // onHandleIntent is called directly on the created service with a null intent, so the
        // totals are computed on this thread before the asserts.
        Robolectric.buildService(AccountInfoGetService.class).create().get().onHandleIntent(null);
        User row = AccountUtil.getCurrentUser(app());
        assertEquals(7f, row.getApplyingMoney(), 0f);
        assertEquals(8f, row.getApplyedMoney(), 0f);
        assertEquals(15f, row.getTotalEarnMoney(), 0f);
        // Balance subtracts both the withdrawals still in progress and the finished ones from the
        // applied money: 8 - 11 - 16 = -19. Bob's two 50s are ignored.
        assertEquals(8f - 11 - 16, row.getBalanceMoney(), 0f);
    }

    @Test
    public void noWithdrawalTableCountsZeroAndNoApplicationChangesNothing() {
        apply(signUp("bob", 0), 1, 50);
        User user = signUp("ann", 0);
        user.setBalanceMoney(3);
        update(user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        runStartedAccountServices();
        // Ann has no application of her own, so her stored balance of 3 is left as it was, even
        // though bob has one.
        assertEquals(3f, AccountUtil.getCurrentUser(app()).getBalanceMoney(), 0f);
        apply(user, 3, 20);
        AccountInfoGetService.startService(app());
        runStartedAccountServices();
        shadowOf(Looper.getMainLooper()).idle();
        // After ann's status 3 application, the balance becomes 20 - 0 = 20 and replaces the
        // earlier 3. Having no withdrawal rows at all raises no toast.
        assertNull(latestToast());
        assertEquals("20.00", shown(R.id.tv_balance_money));
    }
}
