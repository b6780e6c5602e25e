/*
 * Drives ApplyListActivity under Robolectric and checks its list of applications against rows
 * stored through the test back end. Each test builds the activity with start, which also idles the
 * main looper so queued work runs before the list is read, and tearDown destroys the controller
 * after every test. The first test checks which rows are listed and that clicking one starts
 * ApplyDetailActivity with that row serialized in the intent. The second walks the list from empty
 * through a register event, a retry click, an apply-success event and a pull to refresh.
 */
package com.ixtador.homeearn.apply;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.event.ApplySuccessEvent;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.util.MainThreadBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApplyListFragmentTest {

    /**
     * Set by start and destroyed in tearDown, so every test has to call start before it ends.
     */
    private ActivityController<ApplyListActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private ListView start() {
        controller = Robolectric.buildActivity(ApplyListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) controller.get().findViewById(R.id.lv_content);
    }

    /**
     * Saves an application owned by user with the given project name and returns what save hands
     * back, so callers can compare its object id with what the screen passes on.
     */
    private static ApplyDetailModel application(User user, String name) {
        ApplyDetailModel a = new ApplyDetailModel();
        a.setUser(user);
        a.setProjectName(name);
        return save(a);
    }

    @Test
    public void showsOwnApplicationsAndOpensOne() {
        // Two users each own one row, so a count of 1 with "Mine" in it shows the list keeps only
        // the rows of the user signed up last.
        application(signUp("other", 0), "Theirs");
        ApplyDetailModel mine = application(signUp("me", 0), "Mine");
        ListView list = start();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mine", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        ApplyDetailModel opened = (ApplyDetailModel) next.getSerializableExtra("key_apply_detail");
        assertEquals(mine.getObjectId(), opened.getObjectId());
    }

    @Test
    public void reloadsOnLoginRetrySuccessAndPull() {
        ListView list = start();
        // Texts are searched from the decor view because the empty and retry states are not inside
        // the ListView.
        View root = controller.get().getWindow().getDecorView();
        assertNotNull(shown(root, "暂无数据"));

        // After the register event the retry text must be on screen. Clicking its parent reloads
        // and picks up row A, which was saved after the event. Each later step adds one row and
        // expects the count to grow by one.
        User user = signUp("me", 0);
        MainThreadBus.getInstance().post(new LoginRegisterEvent(LoginRegisterEvent.EVENT_REGISTER));
        application(user, "A");
        ((View) shown(root, "加载失败,点击重试").getParent()).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.isShown());

        application(user, "B");
        MainThreadBus.getInstance().post(new ApplySuccessEvent());
        assertEquals(2, list.getAdapter().getCount());

        application(user, "C");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        // Reads the refresh listener from the SwipeRefreshLayout's private field and calls it
        // directly, in place of a real pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(3, list.getAdapter().getCount());
    }
}
