package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the external storage, given by paths relative to its root.
 */
public class StorageHelper {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Creates the folder and its parents. Returns whether the folder exists afterwards.
     */
    public static boolean createFolder(String relPath) {
        File folder = new File(getRootPath() + relPath);
        return folder.isDirectory() || folder.mkdirs();
    }
}
