/*
 * Has no layout of its own: it opens the system picker for any image type right away and turns the
 * pick into a readable file path. onActivityResult hands the returned Uri to getFilePath, which
 * uses file Uris as they are and copies anything else into a temp file in the cache directory. The
 * caller gets RESULT_OK with key_file_path, or RESULT_CANCELED when nothing was picked or the copy
 * failed.
 */
package com.ixtador.homeearn.apply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixtador.homeearn.common.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从系统相册选择图片,以 key_file_path 返回可读的文件路径
 */
public class ApplyPicSelectedActivity extends BaseActivity {

    private static final int REQUEST_PICK_IMAGE = 1;

    public static Intent newIntent(Context context) {
        return new Intent(context, ApplyPicSelectedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = getFilePath(data.getData());
        }
        // Null here covers a cancelled picker, a missing Uri and a failed copy alike, so all three
        // end as RESULT_CANCELED.
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("key_file_path", path));
        }
        finish();
    }

    /**
     * file 类型直接取路径,其它(如 content://)复制到应用自己的文件中
     */
    private String getFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // Each copy gets a new unique name of the form pick_<random>.jpg in the cache
            // directory; the .jpg suffix is fixed whatever the picked image's real format.
            File file = File.createTempFile("pick_", ".jpg", getCacheDir());
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
