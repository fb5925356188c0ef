/*
 * Describes one attachment, built either empty or from a pipe-separated record whose fields are
 * parsed into id, name, suffix, size and optional extras. The constructors fix attachmentType
 * before parsing because the parser uses it to pick the download URL builder. getSavePath derives
 * a local path from a FieldMaker's info type. setLocalPath(FieldMaker) stores that path and
 * records whether a file exists there. The upload flags and progress are plain state that callers
 * set.
 */
package com.sp.baselibrary.entity;

import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.enums.AttachmentType;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.io.File;
import java.util.Locale;

public class UploadFileEntity {


    /**
     * Treats the record as a flow attachment, which maps to the table download URL.
     */
    public UploadFileEntity(String fileInfo) {
        this(fileInfo, DataType.Flow);
    }

    /**
     * Derives attachmentType from dataType before parsing. fileInfo must not be null, because
     * split is called on it.
     */
    public UploadFileEntity(String fileInfo, DataType dataType) {
        this.dataType = dataType;
        this.attachmentType=getAttachmentTypeFromDataType(dataType);
        initFilesUrl(fileInfo);
    }
    /**
     * Lets the caller choose attachmentType directly. This is the only way to reach the
     * collection-document URL, since getAttachmentTypeFromDataType never returns that type.
     */
    public UploadFileEntity(String fileInfo, DataType dataType,AttachmentType  attachmentType) {
        this.dataType = dataType;
        this.attachmentType=attachmentType;
        initFilesUrl(fileInfo);
    }

    public UploadFileEntity() {
    }

    private String id;
    private long fileSize;
    private String fileName;
    private String fileSuffix;
    private String version;
    private String urlPath;//下载地址URL
    private String localPath;//本地存储路径
    private String uploaderId;
    private String isDetetable;
    private String openUrl;
    private String editUrl;
    private boolean isHideDownloads=false;//是否隐藏下载按钮
    private boolean isUploading = false;//是否正在上传
    private boolean isCompleted = false;//是否上传完成
    private boolean isLocalExist;//本地文件是否存在
    private long progress;
    private DataType dataType= DataType.Flow;//流程下载，表单下载，邮件下载
    private AttachmentType attachmentType=AttachmentType.Table;//流程下载，表单下载，邮件下载



    /**
     * A record with fewer than four fields changes nothing, so every field keeps its default.
     * Java's split drops trailing empty strings, so "7|a.pdf|pdf|1,024||" yields exactly four
     * fields: id 7, urlPath from the builder for attachmentType, name a.pdf, suffix pdf and size
     * 1024. Version and all later fields stay null.
     */
    private void initFilesUrl(String originalPath) {
        // originalPath格式:
        // id|filename|fileSuffix|filesize|version|uploaderId|IsDetetable|UrlPath(打开路径）|是否隐藏下载(0为隐藏)|editUrl（编辑URL）
        String[] array = originalPath.split("\\|");
        if (array.length >= 4) { // 判断是否能正常取值
            if (!TextUtils.isEmpty(array[0])) {
                id = array[0];
                if (attachmentType == AttachmentType.Mail) {
                    urlPath = BaseHttpRequestUtil.makeDownMailFileUrl(id);
                } else if (attachmentType == AttachmentType.CollectionDocument) {
                    urlPath = BaseHttpRequestUtil.makeCollectionDocumentFileUrl(id);
                } else {
                    urlPath = BaseHttpRequestUtil.makeDownTableFileUrl(id);
                }
            } else {
                // An empty id leaves urlPath unset, so no download URL is built for this record.
                id = "";
            }

            fileName = array[1];
            fileSuffix = array[2];

            if (!TextUtils.isEmpty(array[3])) {
                // Commas are stripped so a grouped size such as "1,024" parses as 1024. Any other
                // non-numeric text is logged and becomes 0.
                if (array[3].contains(",")) {
                    array[3] = array[3].replace(",", "");
                }
                try {
                    fileSize = Long.parseLong(array[3]);
                } catch (Exception e) {
                    LogUtils.e("文件大小获取失败");
                    fileSize = 0;
                }
            } else {
                fileSize = 0;
            }
            if (array.length >= 5) {
                version = array[4];
            }
            if (array.length >= 6) {
                uploaderId = array[5];
            }
            if (array.length>=7){
                isDetetable = array[6];
            }
            if (array.length >= 8) {
                openUrl = array[7];
            }
            if (array.length >= 9) {
                String value= array[8];
                // Only the exact value "0" hides downloads; any other value keeps the default
                // false.
                if(!TextUtils.isEmpty(value)&&value.equals("0")){
                    isHideDownloads=true;
                }
            }
            // A tenth field sets editUrl only when it is non-empty; otherwise editUrl stays null.
            if (array.length >= 10) {
                String value= array[9];
                if(!TextUtils.isEmpty(value)){
                    editUrl = value;
                }
            }
        }
    }

    /**
     * Returns a path under ATTACH_PATH whose layout depends on the info type. Table uses tid, rid
     * and file name; flow uses fid, rid, version and name; mail uses rid and name. A null version
     * becomes an empty segment, leaving two adjacent slashes there. Any other info type returns
     * the empty string.
     */
    public String getSavePath(FieldMaker fieldMaker) {
        String savePath = "";
        if(fieldMaker.getInfoType()==InfoType.Table){
            savePath = String.format(Locale.getDefault(), "%s//t/%s/%s/%s",
                    AppParamsOperator.ATTACH_PATH,
                    fieldMaker.getTid(),
                    fieldMaker.getRid(),
                    getFileName());
            return savePath;
        }
        if(fieldMaker.getInfoType()==InfoType.Flow){
            savePath = String.format(Locale.getDefault(), "%s//f/%s/%s/%s/%s",
                    AppParamsOperator.ATTACH_PATH,
                    fieldMaker.getFid(),
                    fieldMaker.getRid(),
                    getVersion()!=null?getVersion():"",
                    getFileName());
            return savePath;
        }
        if(fieldMaker.getInfoType()==InfoType.Mail){
            savePath = String.format(Locale.getDefault(), "%s//m/%s/%s",
                    AppParamsOperator.ATTACH_PATH,
                    fieldMaker.getRid(),
                    getFileName());
            return savePath;
        }

        return savePath;
    }




    /**
     * Table and Flow both map to the table attachment type and Mail maps to mail. Any other data
     * type falls back to table.
     */
    private AttachmentType getAttachmentTypeFromDataType(DataType dataType) {
        switch (dataType) {

            case Table:
                return AttachmentType.Table;
            case Flow:
                return AttachmentType.Table;
            case Mail:
                return AttachmentType.Mail;
            default:
                return AttachmentType.Table;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Existence is checked only once, here. isLocalExist does not follow later changes on disk
     * until this method or setLocalExist runs again.
     */
    public void setLocalPath(FieldMaker fieldMaker) {
        this.localPath = getSavePath(fieldMaker);
        this.isLocalExist=new File(localPath).exists();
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

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public boolean isLocalExist() {
        return isLocalExist;
    }

    public void setLocalExist(boolean localExist) {
        isLocalExist = localExist;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public void setIsDetetable(String isDetetable) {
        this.isDetetable = isDetetable;
    }

    public String getIsDetetable() {
        return isDetetable;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public boolean isHideDownloads() {
        return isHideDownloads;
    }

    public void setHideDownloads(boolean hideDownloads) {
        isHideDownloads = hideDownloads;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }
}
