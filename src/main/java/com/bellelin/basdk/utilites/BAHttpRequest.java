/*
 * Plain HttpURLConnection GET that returns the body as text, inflating it when the server sends
 * gzip. Every failure is logged and turned into "".
 */
package com.bellelin.basdk.utilites;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * HTTP calls of the SDK (directory sync).
 */
public class BAHttpRequest {

    /**
     * GET url?params, accepting a gzip answer; the body as text, or "" when the call fails.
     */
    public static String sendGzipGet(String url, String params) {
        try {
            // params is appended after '?' as given, with no encoding. An empty params leaves a
            // trailing '?'.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
            try {
                connection.setRequestProperty("Accept-Encoding", "gzip");
                connection.setConnectTimeout(5000);
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // Asking for gzip does not oblige the server, so the stream is wrapped only
                    // when the answer says it is gzip.
                    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                        in = new GZIPInputStream(in);
                    }
                    byte[] buffer = new byte[4096];
                    int read;
                    // The loop stops when read returns -1 at the end of the stream, and also on 0.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                // The bytes are decoded as UTF-8 whatever charset the response headers name.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A non-2xx status makes getInputStream throw, so it also ends here and gives "".
            BALogger.e("sendGzipGet " + url, e);
            return "";
        }
    }
}
