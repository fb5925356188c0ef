/**
 * Stand-in for ZFileManager (not served): options of the file picker. filePath is the start
 * directory, or "ZFILE_QQ_FILE_PATH" / "ZFILE_WECHAT_FILE_PATH" for the folders where QQ / WeChat
 * keep received files; null starts at the shared storage root.
 */
package com.zp.z_file.content;

import java.io.Serializable;

public class ZFileConfiguration implements Serializable {
    public static final int BY_NAME = 4096;

    private String filePath;
    private int sortordBy;
    private long maxSize;
    private int maxLength = 9;
    private String maxLengthStr;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getSortordBy() {
        return sortordBy;
    }

    /** Largest file that may be picked, in bytes; 0 for no limit. */
    public long getMaxSize() {
        return maxSize;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getMaxLengthStr() {
        return maxLengthStr;
    }

    public static class Build {
        private final ZFileConfiguration configuration = new ZFileConfiguration();

        /** The picker of this stand-in always uses plain check boxes. */
        public Build boxStyle(int boxStyle) {
            return this;
        }

        /** BY_NAME sorts the list by name; other values keep the directory's order. */
        public Build sortordBy(int sortordBy) {
            configuration.sortordBy = sortordBy;
            return this;
        }

        public Build maxSize(long maxSize) {
            configuration.maxSize = maxSize;
            return this;
        }

        /** How many files may be picked at most. */
        public Build maxLength(int maxLength) {
            configuration.maxLength = maxLength;
            return this;
        }

        /** The message shown when more would be picked. */
        public Build maxLengthStr(String maxLengthStr) {
            configuration.maxLengthStr = maxLengthStr;
            return this;
        }

        public ZFileConfiguration build() {
            return configuration;
        }
    }
}
