/** Stand-in for the bluemoon card OCR library (not served): OCR server reply for a licence as item/itemstring pairs. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;
import java.util.List;

public class DrivingLicenseBean implements Serializable {

    public int errorcode;
    public List<Item> items;

    public static class Item implements Serializable {
        public String item;
        public String itemstring;
    }
}
