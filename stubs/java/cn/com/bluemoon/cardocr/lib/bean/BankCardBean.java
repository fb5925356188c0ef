/** Stand-in for the bluemoon card OCR library (not served): OCR server reply as a list of item/itemstring pairs (bank and business cards). */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardBean implements Serializable {

    public int errorcode;
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public String item;
        public String itemstring;
    }
}
