/** Stand-in for xUtils 2 multipart FileBody (not served): a file part of a multipart body. */
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

public class FileBody {

    public final File file;
    public final String mimeType;

    public FileBody(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }
}
