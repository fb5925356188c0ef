/*
 * Serializable holder for a draft: its ID, the last edit time as a long, and the draft text.
 */
package com.bellelin.basdk.data;

import java.io.Serializable;

public class BADraft implements Serializable {

    /**
     * Stays null, like draftContent, and draftEditDate stays 0 until the setters run.
     */
    private String id;
    private long draftEditDate; // 最后编辑时间
    private String draftContent; // 草稿内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDraftEditDate() {
        return draftEditDate;
    }

    public void setDraftEditDate(long draftEditDate) {
        this.draftEditDate = draftEditDate;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }
}
