/** Stand-in for the bluemoon card OCR library (not served): business card fields read by OCR. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

/**
 * Holds eleven business card fields as plain strings, each with a getter and a setter that stores
 * the value as given, null included, with no checks; being Serializable, it can be put into an
 * Intent extra or Bundle.
 */
public class BusinessCardInfo implements Serializable {

    private String name;
    private String dept;
    private String post;
    private String company;
    private String address;
    private String eMail;
    private String webSite;
    private String cellPhone;
    private String telePhone;
    private String qq;
    private String wx;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
