/**
 * Stand-in for the iAppOffice SDK's multipart client (not served): one POST of form fields and file parts to the
 * document server. The request message is a JSON object of the names set; the server answers a document's bytes
 * (application/octet-stream), or any other reply, whose text is then the error.
 */
package com.almetix.iappofficeserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class MultipartKit {
    private final String boundary = "----iAppOffice" + System.currentTimeMillis();
    private final String charset;
    private final HttpURLConnection conn;
    private final OutputStream out;
    private JSONObject msg = new JSONObject();
    private String error = "";

    public MultipartKit(String url, String charset) throws IOException {
        this.charset = charset;
        conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        out = conn.getOutputStream();
    }

    public void msgTextClear() {
        msg = new JSONObject();
    }

    public void setMsgByName(String name, String value) throws JSONException {
        msg.put(name, value);
    }

    public String getMessageString() {
        return msg.toString();
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n");
    }

    public void addFilePart(String name, File file, String fileName) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        out.write(Files.readAllBytes(file.toPath()));
        write("\r\n");
    }

    /** Ends the request; the answer's body, and msgError() tells whether it is a document. */
    public InputStream finish() throws IOException {
        write("--" + boundary + "--\r\n");
        out.close();
        int code = conn.getResponseCode();
        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        byte[] body = in == null ? new byte[0] : toByteArray(in);
        boolean document = code == 200 && String.valueOf(conn.getContentType()).startsWith("application/octet-stream");
        error = document ? "" : body.length > 0 ? new String(body, charset) : "HTTP " + code;
        return new ByteArrayInputStream(body);
    }

    public String msgError() {
        return error;
    }

    public void close() {
        conn.disconnect();
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }

    private void write(String text) throws IOException {
        out.write(text.getBytes(charset));
    }
}
