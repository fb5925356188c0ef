/*
 * Describes a local file by name, path and size, and picks a file-type icon from the name's
 * suffix, using icon ids from the base library's R class.
 */
package com.sp.appplatform.entity;

import com.sp.baselibrary.R;

/**
 * 本地文件（附件管理）
 */
public class FileEntity {
    private String name;
    private String path;
    private long size;

    /**
     * Icon by the lower-cased name suffix, as TicketRecognitionFile does; an unknown suffix gives
     * the generic icon.
     */
    public int getIconResourceId() {
        // A null name becomes an empty string, which matches no suffix and falls through to the
        // generic icon.
        String lowerName = name == null ? "" : name.toLowerCase();
        // Checks run in order and the first match wins; lower-casing first makes "Report.PDF"
        // match ".pdf".
        if (lowerName.endsWith(".doc") || lowerName.endsWith(".docx")) {
            return R.mipmap.icon_file_doc;
        } else if (lowerName.matches(".*\\.(jpg|png|bmp|jpeg)")) {
            return R.mipmap.icon_file_picture;
        } else if (lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx")) {
            return R.mipmap.icon_file_ppt;
        } else if (lowerName.endsWith(".pdf")) {
            return R.mipmap.icon_file_pdf;
        } else if (lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx")) {
            return R.mipmap.icon_file_xls;
        } else if (lowerName.matches(".*\\.(mp3|wma|wav)")) {
            return R.mipmap.icon_file_mp3;
        } else if (lowerName.matches(".*\\.(mp4|rmvb|vcd|dvd|avi|wmv|3gp|mkv|flv|swf)")) {
            return R.mipmap.icon_file_mp4;
        } else if (lowerName.endsWith(".rar")) {
            return R.mipmap.icon_file_rar;
        } else if (lowerName.endsWith(".zip")) {
            return R.mipmap.icon_file_zip;
        } else if (lowerName.endsWith(".txt")) {
            return R.mipmap.icon_file_text;
        }
        // Reached by names such as "archive.tar.gz" or a name without any dot.
        return R.mipmap.icon_file_other;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
