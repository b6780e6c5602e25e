/*
 * Starts ProjectDetailActivity from the intent built by its static startActivity, called on a
 * plain host activity. It checks the WebView URL, the apply button and the start button. The apply
 * intent is fed into ApplyDetailActivity to check that the project id reaches its field.
 */
package com.ixtador.homeearn.project;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.apply.ApplyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    /**
     * The intent is taken from the host's shadow and used to build the real ProjectDetailActivity,
     * so the extras come from startActivity rather than being written by hand.
     */
    private static Activity start(String startUrl) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectDetailActivity.startActivity(from, "p1", "file:///p1.html", startUrl);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
    }

    private static Intent open(Activity activity, int id) {
        tap(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsContentAndOpensSubmitAndStart() {
        signUp("user1", 0);
        Activity activity = start("http://example.com/start");
        assertEquals("file:///p1.html", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        Intent apply = open(activity, R.id.btn_apply);
        assertEquals(ApplyDetailActivity.class.getName(), apply.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ApplyDetailActivity.class, apply).setup().get();
        assertEquals("p1", ((TextView) detail.findViewById(R.id.et_project_id)).getText().toString());

        // The start button opens the given start URL with ACTION_VIEW. When that URL is empty the
        // button is gone, as the second test checks.
        Intent view = open(activity, R.id.btn_start);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/start", view.getDataString());
    }

    @Test
    public void noStartUrlHidesStart() {
        assertEquals(View.GONE, start("").findViewById(R.id.btn_start).getVisibility());
    }
}
