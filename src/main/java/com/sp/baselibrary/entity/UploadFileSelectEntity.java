/*
 * Carries a user's selection for upload: picked pictures, plain file paths and file-browser beans,
 * plus a file type, an index and a field name. Only addPictures has logic; every other member just
 * stores or returns what the caller passes.
 */
package com.sp.baselibrary.entity;

import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.enums.FileType;
import com.zp.z_file.content.ZFileBean;

import java.util.List;

public class UploadFileSelectEntity {

    private List<LocalMedia> lstPictures;
    private List<String> lstFilePaths;
    private List<ZFileBean> fileBeanList;
    private FileType fileType;
    private int index;
    private String fieldName;

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public List<String> getLstFilePaths() {
        return lstFilePaths;
    }

    public void setLstFilePaths(List<String> lstFilePaths) {
        this.lstFilePaths = lstFilePaths;
    }

    public List<LocalMedia> getLstPictures() {
        return lstPictures;
    }

    public void setLstPictures(List<LocalMedia> lstPictures) {
        this.lstPictures = lstPictures;
    }

    /**
     * When no pictures are held yet, this adopts the passed list itself rather than a copy, so
     * later additions change the caller's list. Otherwise it appends each item that contains
     * reports as absent, keeping the existing order.
     */
    public void addPictures(List<LocalMedia> lstPictures) {
        if (this.lstPictures == null || this.lstPictures.isEmpty()) {
            setLstPictures(lstPictures);
            return;
        }

        for (LocalMedia item : lstPictures) {
            if (!this.lstPictures.contains(item)) {
                this.lstPictures.add(item);
            }
        }
    }

    public void setFileBeanList(List<ZFileBean> fileList) {
        this.fileBeanList = fileList;
    }

    public List<ZFileBean> getFileBeanList() {
        return fileBeanList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    public String getFieldName() {
        return fieldName;
    }
}
