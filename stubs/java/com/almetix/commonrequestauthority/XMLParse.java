/** Stand-in for the iAppOffice SDK's XML helper (not served): parses with dom4j. */
package com.almetix.commonrequestauthority;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public class XMLParse {
    private static final XMLParse INSTANCE = new XMLParse();

    public static XMLParse getXmlParse() {
        return INSTANCE;
    }

    public Document getDocumentFromString(String xml) throws DocumentException {
        return DocumentHelper.parseText(xml);
    }
}
