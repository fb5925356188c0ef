/** Stand-in for the bluemoon card OCR library (not served): OCR server reply for the front of an ID card. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

public class IDCardFrontBean implements Serializable {

    public int errorcode;
    public String name;
    public String id;
    public String sex;
    public String nation;
    public String address;
    public String birth;
    public String frontimage;
}
