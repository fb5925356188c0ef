/** Stand-in for the bluemoon card OCR library (not served): general OCR server reply: lines of text. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;
import java.util.List;

public class GeneralBean implements Serializable {

    public int errorcode;
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item implements Serializable {
        public String itemstring;

        public String getItemstring() {
            return itemstring;
        }
    }
}
