/*
 * Describes one search tab, as in the sample above the fields: a display name, a keyword string
 * and an index name, each a plain String read and written through accessors.
 */
package com.sp.baselibrary.entity;

public class EsTabEntity {

    /**
     * zh_name : 联系人
     * keywords : 联系人,协同,名片,通讯录,常联系人
     * indexname : rs_contact
     */

    String zh_name;
    /**
     * keywords stays one String, and any splitting on commas is left to callers.
     */
    String keywords ;
    String indexname;

    public String getIndexname() {
        return indexname;
    }

    public String getZh_name() {
        return zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setIndexname(String indexname) {
        this.indexname = indexname;
    }
}
