/** Stand-in for the bluemoon card OCR library (not served): bank card fields read by OCR. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private String cardNumber;
    private String bankName;
    private String cardName;
    private String cardType;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
