/*
 * Checks ComUtil.checkBankCard on one valid number, on the same number with its last digit
 * changed, and on a spaced form. It then saves one bitmap twice with BitmapUtil.saveToSdCard and
 * expects two distinct files that both exist.
 */
package com.ixtador.homeearn.common.util;

import static com.ixtador.homeearn.TestBackEnd.app;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ComUtilTest {

    @Test
    public void bankCardCheckAndSavedBitmaps() {
        assertTrue(ComUtil.checkBankCard("4111111111111111"));
        assertFalse(ComUtil.checkBankCard("4111111111111112"));
        // Spaces make the check fail even though the digits match the valid number above.
        assertFalse(ComUtil.checkBankCard("4111 1111 1111 1111"));

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String first = BitmapUtil.saveToSdCard(app(), bitmap);
        String second = BitmapUtil.saveToSdCard(app(), bitmap);
        assertNotEquals(first, second);
        assertTrue(new File(first).isFile());
        assertTrue(new File(second).isFile());
    }
}
