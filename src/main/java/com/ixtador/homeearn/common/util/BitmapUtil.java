/*
 * Decodes a picture file at a reduced size, and writes a bitmap as JPEG to a new file in the app's
 * private files directory.
 */
package com.ixtador.homeearn.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 图片最长边的目标像素,解码时按2的倍数缩小到不小于此值
     */
    private static final int MAX_SIDE = 800;

    /**
     * 按缩小后的尺寸解码图片,避免相机原图占用过多内存
     */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while halving once more still leaves the long side at 800 or
        // more. For a 4000x3000 photo, 4000/2=2000 and 4000/4=1000 pass, then 4000/8=500 stops, so
        // sampleSize is 4 and the decode is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以JPEG保存到应用自己的存储中的新文件,返回文件路径
     */
    public static String saveToSdCard(Context context, Bitmap bitmap) {
        try {
            // Each call creates a new file named img_<random>.jpg; earlier files are left in
            // place.
            File file = File.createTempFile("img_", ".jpg", context.getFilesDir());
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 80 on the 0 to 100 JPEG scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
