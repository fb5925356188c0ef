/** Stand-in for xUtils 2 ResponseStream (not served): the body of a synchronous response. */
package com.lidroid.xutils.http;

import java.io.IOException;

public class ResponseStream {

    private final byte[] body;
    private final String charset;

    public ResponseStream(byte[] body, String charset) {
        this.body = body;
        this.charset = charset;
    }

    public String readString() throws IOException {
        return new String(body, charset);
    }
}
