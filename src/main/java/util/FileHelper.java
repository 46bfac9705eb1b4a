/*
 * Creates a file with the given name in the cache directory and returns it. If the file already
 * exists, it is reused as it is and no error is raised.
 */
package util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files to share live in the app's cache folder, which the FileProvider serves.
 */
public class FileHelper {

    public static File createFile(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        file.createNewFile();
        return file;
    }
}
