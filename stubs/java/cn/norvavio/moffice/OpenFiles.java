package cn.norvavio.moffice;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-ins of the office program's document engines (the writer, spreadsheet,
 * presentation and PDF engines that the office service loads by name; they are not in these
 * sources): the files one engine has open. A file opens when it exists; the last one opened is the
 * active one. The stand-ins show no view and read no content.
 */
public class OpenFiles<T> {
    public static final String VERSION = "stand-in";
    private final Map<String, T> mByPath = new LinkedHashMap<>();
    private final List<T> mFiles = new ArrayList<>();
    private String mActive;

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    public T opened(String path, T file) {
        mByPath.put(path, file);
        mActive = path;
        add(file);
        return file;
    }

    public boolean isActive(String path) {
        return path.equals(mActive);
    }

    public void add(T file) {
        if (file != null && !mFiles.contains(file)) {
            mFiles.add(file);
        }
    }

    public void remove(String path) {
        mFiles.remove(mByPath.remove(path));
        if (path.equals(mActive)) {
            mActive = null;
        }
    }

    public void clear() {
        mByPath.clear();
        mFiles.clear();
        mActive = null;
    }

    public List<T> list() {
        return mFiles;
    }
}
