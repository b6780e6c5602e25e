/*
 * Starts MainActivity and tests the ProjectListFragment it hosts, which start finds among the
 * support fragments. project saves a ProjectModel with money 5 and complete count 3, uploading its
 * HTML content unless content is null. row joins a row's money and hint texts, and tapRow clicks a
 * position and then idles the main looper. Tests check that only projects with a positive type are
 * listed and that opening one passes its content file URL. They also cover retry, the toast for a
 * project without content, and a pull that empties the list.
 */
package com.ixtador.homeearn.project;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtador.homeearn.MainActivity;
import com.ixtador.homeearn.R;
import com.ixtador.homeearn.project.mode.ProjectModel;
import com.ixtador.library.base.AppConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProjectListFragmentTest {

    private ActivityController<MainActivity> controller;
    private View page;
    private ListView list;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // page stays null if no ProjectListFragment is found, and the findViewById after the loop
        // would then throw.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectListFragment) {
                page = f.getView();
            }
        }
        list = (ListView) page.findViewById(R.id.lv_content);
    }

    private static ProjectModel project(String id, int type, String content) throws Exception {
        ProjectModel p = new ProjectModel();
        p.setProjectId(id);
        p.setType(type);
        p.setMoney(5);
        p.setCompleteCount(3);
        // A null content leaves the field unset, which the second test uses to reach the toast
        // path instead of an activity start.
        p.setContent(content == null ? null : upload(id + ".html", content));
        return save(p);
    }

    private String row(int i) {
        View v = list.getAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.tv_project_money)).getText() + " "
                + ((TextView) v.findViewById(R.id.tv_project_hint)).getText();
    }

    private void tapRow(int i) {
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsProjectsOfPositiveTypeAndOpensOne() throws Exception {
        // p0 has type 0, so two of the three saved projects show, and p1, saved first, is row 0.
        ProjectModel p1 = project("p1", 1, "<p>one</p>");
        project("p0", 0, "<p>zero</p>");
        project("p2", 1, "<p>two</p>");
        start();
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.isShown());
        // Money 5 shows as "+5.0", and the hint holds the complete count 3 followed by trailing
        // spaces.
        assertEquals("+5.0 3人已提交   ", row(0));
        tapRow(0);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL extra is computed by calling getFileUrl on the saved content.
        assertEquals(p1.getContent().getFileUrl(app()), next.getStringExtra(AppConstant.KEY_WEBVIEW_URL));
    }

    @Test
    public void retryAndPullReloadAndProjectWithoutContentToasts() throws Exception {
        start();
        // The project is saved after the first load, so it appears only once the retry text's
        // parent is clicked.
        ProjectModel p = project("p1", 1, null);
        ((View) shown(page, "加载失败,点击重试").getParent()).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.isShown());
        tapRow(0);
        assertEquals("应用配置出现了点问题 请稍后", latestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Setting the type to 0 drops the only project from the filtered list, so the pull reload
        // ends in the empty text.
        p.setType(0);
        update(p);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.swipe_refresh_layout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(0, list.getAdapter().getCount());
        assertNotNull(shown(page, "暂无数据"));
    }
}
