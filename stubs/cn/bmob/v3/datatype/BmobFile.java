// Stand-in for the Bmob Android SDK and its cloud back end: an in-memory store (see README.md).
package cn.bmob.v3.datatype;

import android.content.Context;
import android.net.Uri;

import cn.bmob.v3.listener.UploadBatchListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A stored file: a copy kept in its own folder under the app's files/bmob, reached by a file:// URL.
 */
public class BmobFile implements Serializable {

    private final String filename;
    private final String url;

    private BmobFile(String filename, String url) {
        this.filename = filename;
        this.url = url;
    }

    /**
     * The name of the local file it was uploaded from.
     */
    public String getFilename() {
        return filename;
    }

    /**
     * A file:// URL of the stored copy.
     */
    public String getFileUrl(Context context) {
        return url;
    }

    /**
     * Removes the stored copy.
     */
    public void delete(Context context) {
        deleteFolder(new File(Uri.parse(url).getPath()).getParentFile());
    }

    /**
     * Stores a copy of each local file, then answers a BmobFile per path, in order, and their URLs.
     * A missing or unreadable file gives onError(9015, ...) and leaves nothing stored.
     */
    public static void uploadBatch(Context context, String[] paths, UploadBatchListener listener) {
        for (String path : paths) {
            if (path == null || !new File(path).isFile()) {
                listener.onError(9015, "file not found: " + path);
                return;
            }
        }
        File root = new File(context.getFilesDir(), "bmob"); // Bmob.initialize empties this folder
        List<File> folders = new ArrayList<>();
        List<BmobFile> files = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        try {
            for (String path : paths) {
                File source = new File(path);
                File folder = new File(root, UUID.randomUUID().toString());
                folders.add(folder);
                if (!folder.mkdirs()) {
                    throw new IOException("cannot create " + folder);
                }
                File target = new File(folder, source.getName());
                copyFile(source, target);
                BmobFile file = new BmobFile(source.getName(), Uri.fromFile(target).toString());
                files.add(file);
                urls.add(file.url);
            }
        } catch (IOException e) {
            for (File folder : folders) {
                deleteFolder(folder);
            }
            listener.onError(9015, "upload failed: " + e.getMessage());
            return;
        }
        for (int i = 0; i < paths.length; i++) {
            listener.onProgress(i + 1, 100, paths.length, (i + 1) * 100 / paths.length);
        }
        listener.onSuccess(files, urls);
    }

    private static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    private static void deleteFolder(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                child.delete();
            }
        }
        folder.delete();
    }
}
