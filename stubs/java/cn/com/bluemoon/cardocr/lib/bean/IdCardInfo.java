/** Stand-in for the bluemoon card OCR library (not served): ID card fields read by OCR. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

public class IdCardInfo implements Serializable {

    private String name;
    private String id;
    private String sex;
    private String nation;
    private String address;
    private String birth;
    private String authority;
    private String validDate;

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
