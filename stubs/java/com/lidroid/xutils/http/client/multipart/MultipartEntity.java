/**
 * Stand-in for xUtils 2 MultipartEntity (not served): a multipart/form-data body of file parts,
 * usable as an Apache HttpEntity.
 */
package com.lidroid.xutils.http.client.multipart;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultipartEntity extends AbstractHttpEntity {

    private final String boundary = UUID.randomUUID().toString().replace("-", "");
    private final List<FormBodyPart> parts = new ArrayList<FormBodyPart>();

    public MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    public void addPart(FormBodyPart part) {
        parts.add(part);
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        long length = 0;
        for (FormBodyPart part : parts) {
            // Each part counts its header bytes, the file size and the 2-byte CRLF after it.
            length += partHeader(part).length + part.body.file.length() + 2;
        }
        return length + closing().length;
    }

    @Override
    public InputStream getContent() throws IOException {
        // Buffers the whole encoded body, files included, in memory; the httpmime-based xUtils
        // entity throws UnsupportedOperationException here instead.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (FormBodyPart part : parts) {
            out.write(partHeader(part));
            InputStream in = new FileInputStream(part.body.file);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(closing());
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    private byte[] partHeader(FormBodyPart part) {
        return ("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + part.name + "\"; filename=\"" + part.body.file.getName() + "\"\r\n"
                + "Content-Type: " + part.body.mimeType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private byte[] closing() {
        return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
