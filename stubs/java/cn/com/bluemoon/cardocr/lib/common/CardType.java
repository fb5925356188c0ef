/** Stand-in for the bluemoon card OCR library (not served): the kinds of card to read. */
package cn.com.bluemoon.cardocr.lib.common;

public enum CardType {
    TYPE_GENERAL, TYPE_BANK, TYPE_ID_CARD_FRONT, TYPE_ID_CARD_BACK, TYPE_DRIVING_LICENSE_XINGSHI,
    TYPE_DRIVING_LICENSE_JIASHI, TYPE_BUSINESS_CARD
}
