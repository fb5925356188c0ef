/** Stand-in for the Baidu face SDK (not served): a new file to write, its folders made. */
package com.baidu.idl.face.platform.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static FileOutputStream openNewFileOutput(File file) throws IOException {
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        return new FileOutputStream(file);
    }
}
