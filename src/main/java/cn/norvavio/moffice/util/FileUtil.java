package cn.norvavio.moffice.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /** Makes the file, and the folders it is in, when it is not there yet. */
    public static boolean newFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.exists() || file.createNewFile();
    }

    /** Writes what the stream holds to the file (replacing it) and closes the stream. */
    public static void copyFile(InputStream in, String path) throws IOException {
        newFile(path);
        try (InputStream is = in; OutputStream os = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
    }
}
