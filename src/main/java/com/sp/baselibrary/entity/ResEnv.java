/*
 * Generic reply envelope: an int result code and an info message wrap a payload of any type T, and
 * options holds extra values by key. Beyond these common parts it carries schedule widget fields
 * and a clock-in status list, which stay null until set when a reply does not use them.
 */
package com.sp.baselibrary.entity;

import java.util.List;
import java.util.Map;

/**
 * 服务器应答的统一外层：
 * result 1 成功，10001 会话已退出；info 提示信息；content 数据；options 附加信息（count、countPerPage 等）
 */
public class ResEnv<T> {
    /**
     * 结果码
     */
    private int result;
    /**
     * 提示信息
     */
    private String info;
    /**
     * 数据
     */
    private T content;
    /**
     * 附加信息
     */
    private Map<String, Object> options;
    /**
     * 日程小组件：标题、列表地址、新增地址
     */
    private String label;
    private String listUrl;
    private String addUrl;
    /**
     * 打卡状态（上班、下班）
     */
    private List<DkStatusEntity> dkStatus;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
    }

    /**
     * Returns null both when options is absent and when the key is missing, so callers cannot tell
     * the two cases apart. The value comes back as a plain Object, and the caller must check its
     * type before casting, for example for a count.
     */
    public Object getOption(String key) {
        return options == null ? null : options.get(key);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getAddUrl() {
        return addUrl;
    }

    public void setAddUrl(String addUrl) {
        this.addUrl = addUrl;
    }

    public List<DkStatusEntity> getDkStatus() {
        return dkStatus;
    }

    public void setDkStatus(List<DkStatusEntity> dkStatus) {
        this.dkStatus = dkStatus;
    }
}
