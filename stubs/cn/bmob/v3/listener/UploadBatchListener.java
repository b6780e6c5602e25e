// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README).
package cn.bmob.v3.listener;

import cn.bmob.v3.datatype.BmobFile;

import java.util.List;

/**
 * Answer to BmobFile.uploadBatch.
 */
public abstract class UploadBatchListener {

    /**
     * Called once every file is stored: one BmobFile per path, in the order given, and their URLs.
     */
    public abstract void onSuccess(List<BmobFile> files, List<String> urls);

    /**
     * Called after each stored file: its index (from 1), its percent, the file count and the
     * overall percent.
     */
    public abstract void onProgress(int curIndex, int curPercent, int total, int totalPercent);

    public abstract void onError(int code, String msg);
}
