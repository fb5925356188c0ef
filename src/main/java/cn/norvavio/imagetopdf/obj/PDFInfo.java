/*
 * Holds optional document information for a PDF and renders it as PDF syntax. language() gives the
 * catalog's /Lang entry and dictionary() the information dictionary; each field that was never set
 * is left out. Strings become literal strings, with backslashes and parentheses escaped.
 */
package cn.norvavio.imagetopdf.obj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A PDF file's document information: author, producer, dates, and the language of its text.
 */
public class PDFInfo {
    private Locale mLocale;
    private String mAuthor;
    private String mProducer;
    private Date mCreationDate;
    private Date mModDate;

    public void setLocale(Locale locale) {
        mLocale = locale;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setProducer(String producer) {
        mProducer = producer;
    }

    public void setCreationDate(Date date) {
        mCreationDate = date;
    }

    public void setModData(Date date) {
        mModDate = date;
    }

    /** The catalog's /Lang entry, or nothing. */
    public String language() {
        // For example, Locale.US gives " /Lang (en-US)"; the leading space lets the caller append
        // it directly inside the catalog.
        return mLocale == null ? "" : " /Lang " + text(mLocale.toLanguageTag());
    }

    /** The information dictionary. */
    public String dictionary() {
        StringBuilder d = new StringBuilder("<<");
        if (mAuthor != null) d.append(" /Author ").append(text(mAuthor));
        if (mProducer != null) d.append(" /Producer ").append(text(mProducer));
        if (mCreationDate != null) d.append(" /CreationDate ").append(date(mCreationDate));
        if (mModDate != null) d.append(" /ModDate ").append(date(mModDate));
        return d.append(" >>").toString();
    }

    private static String date(Date date) {
        // Written as D:yyyyMMddHHmmss in the default time zone, with no offset.
        return text("D:" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date));
    }

    private static String text(String s) {
        // Backslashes are escaped first, so those added before parentheses are not doubled.
        return "(" + s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")";
    }
}
