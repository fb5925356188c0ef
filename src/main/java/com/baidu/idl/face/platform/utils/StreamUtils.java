/*
 * Stream helpers that decode a stream to text, copy bytes between streams, into a file or into a
 * byte array, and close quietly. copy is the shared byte pump; copyToFile and toByteArray wrap it
 * and close only the output they create, never the input.
 */
package com.baidu.idl.face.platform.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;

public class StreamUtils {

    public static String readToString(InputStream inputStream, String encoding)
            throws IOException {
        if (inputStream == null) {
            throw new IllegalArgumentException("stream may not be null.");
        }
        if (TextUtils.isEmpty(encoding)) {
            // A null or empty encoding falls back to the file.encoding system property, then to
            // utf-8.
            encoding = System.getProperty("file.encoding", "utf-8");
        }
        InputStreamReader inReader = new InputStreamReader(inputStream, encoding);
        StringWriter writer = new StringWriter();
        char[] cbuf = new char[1024 * 4];
        int len;
        // Reads blocks of 4096 chars until read signals the end; the stream stays open for the
        // caller to close.
        while ((len = inReader.read(cbuf)) > 0) {
            writer.write(cbuf, 0, len);
        }
        return writer.toString();
    }

    public static String readToString(InputStream inputStream) throws IOException {
        return readToString(inputStream, null);
    }

    public static void closeQuietly(Closeable input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void copyToFile(InputStream input, File file) throws IOException {
        FileOutputStream output = null;
        try {
            output = FileUtils.openNewFileOutput(file);
            copy(input, output);
        } finally {
            closeQuietly(output);
        }
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int n;
        // Moves blocks of 1024 bytes until read returns -1; neither stream is flushed or closed
        // here.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    public static byte[] toByteArray(InputStream input) {
        byte[] output = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            copy(input, byteArrayOutputStream);
            output = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // A read failure is printed and null is returned instead of partial data.
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already taken.
            closeQuietly(byteArrayOutputStream);
        }
        return output;
    }
}
