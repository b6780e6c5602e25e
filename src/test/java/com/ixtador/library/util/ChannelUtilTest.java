/*
 * Tests ChannelUtil reading a channel id from entries in the app's apk, and SharedPreferencesUtil
 * writing and removing the ad-open flag. Before each test the static singleton fields of both
 * preference classes are nulled by reflection, so getInstance builds new ones bound to the current
 * app.
 */
package com.ixtador.library.util;

import static com.ixtador.homeearn.TestBackEnd.app;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtador.library.base.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

    @Before
    public void bindSingletonsToThisApp() throws Exception {
        // one JVM runs many apps: drop the singletons that hold an earlier app's preferences
        for (Class<?> c : new Class<?>[]{SharedPreferencesUtil.class, SharedPreferencesHelper.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                // Only fields whose type is the class itself are cleared. Calling set with a null
                // target assumes those fields are static.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @Test
    public void channelIsReadFromApkAndKept() throws Exception {
        // the app's start scanned Robolectric's resources apk, which has no channel entry
        assertEquals("", ChannelUtil.getChannelID());
        // Writes a zip holding a manifest entry and an empty META-INF/channel_store_a entry, then
        // points sourceDir at it so the next read scans this file.
        File apk = new File(app().getCacheDir(), "app.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
        zip.putNextEntry(new ZipEntry("META-INF/channel_store_a"));
        zip.close();
        app().getApplicationInfo().sourceDir = apk.getPath();

        // The entry "channel_store_a" yields the id "store_a", which is also stored under
        // SHARE_CHANEEL_ID.
        assertEquals("store_a", ChannelUtil.getChannelID());
        assertEquals("store_a", SharedPreferencesHelper.getInstance().getValue(AppConstant.SHARE_CHANEEL_ID, ""));
    }

    @Test
    public void advOpenIsWrittenAndRemoved() {
        // Reads the default preferences file directly, so the flag must be written through to it
        // and removed from it.
        SharedPreferences prefs = app().getSharedPreferences(AppConstant.DEFAULT_SHARED_NAME, Context.MODE_PRIVATE);
        SharedPreferencesUtil.getInstance().setIsAdvOpen(true);
        assertTrue(prefs.getBoolean(AppConstant.SHARE_IS_ADV_OPEN, false));
        SharedPreferencesUtil.getInstance().removeConfig(AppConstant.SHARE_IS_ADV_OPEN);
        assertFalse(prefs.contains(AppConstant.SHARE_IS_ADV_OPEN));
    }
}
