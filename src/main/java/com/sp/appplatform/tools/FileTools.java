/*
 * Collects every regular file under a directory tree into one flat list of name, size and
 * absolute-path entries, recursing into subdirectories. The directories themselves are never
 * added.
 */
package com.sp.appplatform.tools;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileTools {
    public static List<FileEntity> getAllFiles(String path) {
        List<FileEntity> lst = new ArrayList<>();
        LogUtils.e(path);
        File file = new File(path);
        // A missing path, or a path that is a plain file (listFiles returns null), yields an empty
        // list rather than an error.
        if (!file.exists()) {
            return lst;
        }
        File[] pics = file.listFiles();
        if (pics == null) {
            return lst;//path is not dir
        }

        for (File f : pics) {

            if (f.isFile()) {
                FileEntity entity = new FileEntity();
                entity.setName(f.getName());
                entity.setSize(f.length());
                entity.setPath(f.getAbsolutePath());
                lst.add(entity);
            } else if (f.isDirectory()) {
                lst.addAll(getAllFiles(f.getAbsolutePath()));
            }
        }
        return lst;
    }

}
