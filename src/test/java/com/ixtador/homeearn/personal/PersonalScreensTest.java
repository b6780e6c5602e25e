/*
 * Builds three activities from the personal area and checks what each shows.
 * ContactServiceActivity's content view holds the contact_service_content string.
 * SettingActivity's version check toasts according to the stored SystemConfig. AbountActivity
 * shows the version name.
 */
package com.ixtador.homeearn.personal;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.personal.model.SystemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    @Test
    public void contactServiceShowsTheContactText() {
        Activity activity = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view given to setContentView, which is
        // expected here to be a TextView.
        assertEquals(activity.getString(R.string.contact_service_content),
                ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void checkVersionComparesWithTheAppsVersionCode() {
        // With no SystemConfig saved, the check toasts a failure prefix. A stored versionCode of 1
        // gives one toast and 2 gives the other, so the test expects the app's own version code to
        // be 1 and only a higher stored code to count as new.
        View check = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.btn_check_version);
        check.performClick();
        assertTrue(latestToast().startsWith("检查更新失败:"));
        SystemConfig config = new SystemConfig();
        config.setVersionCode(1);
        save(config);
        check.performClick();
        assertEquals("已是最新版本", latestToast());
        config.setVersionCode(2);
        update(config);
        check.performClick();
        assertEquals("发现新版本", latestToast());
    }

    @Test
    public void aboutShowsTheVersionName() {
        Activity activity = Robolectric.buildActivity(AbountActivity.class).setup().get();
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
    }
}
