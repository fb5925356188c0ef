/*
 * Extends the picture selector library's LocalMedia with upload bookkeeping (data type, server
 * file id, URL, uploading and completed flags, and progress) plus its own copies of realPath and
 * the original flag. A second constructor copies the selection attributes of an existing
 * LocalMedia into a new instance, so the selection can carry this extra state.
 */
package com.sp.baselibrary.entity;

import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.enums.DataType;

public class MyLocalMediaEntity extends LocalMedia {

    /**
     * Defaults to DataType.Flow until setDataType is called.
     */
    private DataType dataType=DataType.Flow;
    private String fileId;
    private String realPath;
    private String urlPath;
    private boolean isUploading;
    private boolean isCompleted;
    private Boolean isOriginal;

    private long progress;

    public MyLocalMediaEntity(){

    }
    /**
     * Copies each listed attribute through the setters; setRealPath dispatches to the override
     * below, so the path lands in this class's realPath field. The upload fields keep their
     * defaults: not uploading, not completed, and progress 0.
     */
    public MyLocalMediaEntity(LocalMedia item){
        setPath(item.getPath());
        setCompressPath(item.getCompressPath());
        setCutPath(item.getCutPath());
        setDuration(item.getDuration());
        setChecked(item.isChecked());
        setCut(item.isCut());
        setPosition(item.getPosition());
        setNum(item.getNum());
        setMimeType(item.getMimeType());
        setPictureType(item.getPictureType());
        setCompressed(item.isCompressed());
        setWidth(item.getWidth());
        setHeight(item.getHeight());
        setRealPath(item.getRealPath());
        setAndroidQToPath(item.getAndroidQToPath());
        setOriginal(item.isOriginal());
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public void setFileId(String fileId){this.fileId=fileId;}
    public String getFileId(){return fileId;}

    /**
     * These overrides keep realPath in this subclass, and getRealPath reads only this field, so
     * any value held by the LocalMedia parent is not returned.
     */
    @Override
    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    @Override
    public String getRealPath() {
        return realPath;
    }

    public void setOriginal(Boolean original) {
        isOriginal = original;
    }

    public Boolean getOriginal() {
        return isOriginal;
    }
}
