/** Stand-in for the bluemoon card OCR library (not served): OCR server reply for the back of an ID card. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

public class IDCardBackBean implements Serializable {

    public int errorcode;
    public String authority;
    public String valid_date;
    public String backimage;
}
