/*
 * Holds one upload described by a web page: the file reference in data, the target address, the
 * multipart field name, and header and parameter maps. The setters store the given maps by
 * reference, not as copies.
 */
package com.sp.baselibrary.entity;

import java.util.Map;

/**
 * 网页要求上传的文件：本地路径、上传地址、字段名、请求头与参数
 */
public class UploadChatFileEntity {
    private String data;
    private String url;
    private String fileParamName;
    /**
     * Values are typed Object rather than String, and a null map is stored as null.
     */
    private Map<String, Object> header;
    private Map<String, Object> params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileParamName() {
        return fileParamName;
    }

    public void setFileParamName(String fileParamName) {
        this.fileParamName = fileParamName;
    }

    public Map<String, Object> getHeader() {
        return header;
    }

    public void setHeader(Map<String, Object> header) {
        this.header = header;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
