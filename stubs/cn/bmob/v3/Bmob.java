// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README.md).
package cn.bmob.v3;

import android.content.Context;

import java.io.File;

public class Bmob {

    /**
     * Starts an empty back end: no tables, nobody logged in, and no stored files (the folder that
     * BmobFile.uploadBatch fills is emptied).
     */
    public static void initialize(Context context, String appId) {
        BmobStore.reset();
        deleteTree(new File(context.getFilesDir(), "bmob")); // the folder BmobFile stores files in
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
