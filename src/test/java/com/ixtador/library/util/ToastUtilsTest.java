/*
 * Checks that each ToastUtils form shows a toast built from the custom layout, with the expected
 * text, duration and, for the gravity form, position.
 */
package com.ixtador.library.util;

import static com.ixtador.homeearn.TestBackEnd.app;
import static com.ixtador.homeearn.TestBackEnd.latestToast;
import static org.junit.Assert.*;

import android.view.Gravity;
import android.widget.Toast;

import com.ixtador.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void eachFormShowsItsTextInTheCustomLayout() {
        ToastUtils.showMsg(app(), "short");
        assertShown("short", Toast.LENGTH_SHORT);
        ToastUtils.showMsgLong(app(), "long");
        assertShown("long", Toast.LENGTH_LONG);
        ToastUtils.showMsg(app(), "top", Gravity.TOP);
        assertShown("top", Toast.LENGTH_SHORT);
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
        ToastUtils.showMsg(app(), R.string.about_version, "1.0");
        // The expected text depends on how the about_version resource formats its argument, so
        // editing that resource means editing these two expectations.
        assertShown("当前版本：1.0", Toast.LENGTH_SHORT);
        ToastUtils.showMsgLong(app(), R.string.about_version, "2.0");
        assertShown("当前版本：2.0", Toast.LENGTH_LONG);
        // There are five calls above; a form that skipped showing or showed twice would change
        // this count.
        assertEquals(5, ShadowToast.shownToastCount());
    }

    private static void assertShown(String text, int duration) {
        Toast toast = ShadowToast.getLatestToast();
        // A toast not inflated from the custom layout has no text_content view, so it fails here
        // before the text is compared.
        assertNotNull(toast.getView().findViewById(R.id.text_content));
        assertEquals(text, latestToast());
        assertEquals(duration, toast.getDuration());
    }
}
