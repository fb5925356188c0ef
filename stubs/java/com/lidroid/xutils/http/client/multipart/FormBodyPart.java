/** Stand-in for xUtils 2 multipart FormBodyPart (not served): a named part of a multipart body. */
package com.lidroid.xutils.http.client.multipart;

import com.lidroid.xutils.http.client.multipart.content.FileBody;

public class FormBodyPart {

    final String name;
    final FileBody body;

    public FormBodyPart(String name, FileBody body) {
        this.name = name;
        this.body = body;
    }
}
