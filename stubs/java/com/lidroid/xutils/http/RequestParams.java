/** Stand-in for xUtils 2 RequestParams (not served): headers, form fields and files of a request. */
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    public final String charset;
    public final List<NameValuePair> headers = new ArrayList<NameValuePair>();
    public final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    /** Field name to file and its MIME type. */
    public final Map<String, Object[]> fileParams = new LinkedHashMap<String, Object[]>();

    public RequestParams(String charset) {
        this.charset = charset;
    }

    public void addHeader(String name, String value) {
        headers.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        fileParams.put(name, new Object[]{file, mimeType});
    }

    public void addBodyParameter(List<NameValuePair> nameValuePairs) {
        bodyParams.addAll(nameValuePairs);
    }
}
