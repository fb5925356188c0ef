/**
 * Stand-in for xUtils 2 HttpUtils (not served): HTTP over HttpURLConnection. send/download run on a
 * background pool and report to the RequestCallBack on the main thread; sendSync runs on the
 * caller's thread. A POST sends its body parameters url-encoded, or as multipart/form-data when a
 * file was added. A status of 300 or more is a failure (HttpException with that status).
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final int TIMEOUT_MS = 15 * 1000;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Progress of the running request, reported through the callback. */
    private interface Progress {
        void update(long total, long current, boolean isUploading);
    }

    /**
     * Accepts only String callbacks and returns nothing, so a running request cannot be cancelled;
     * xUtils send is generic over the result type and returns an HttpHandler.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ResponseStream stream = execute(method, url, params, progressOf(callBack));
                    postSuccess(callBack, stream.readString());
                } catch (HttpException e) {
                    postFailure(callBack, e);
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e));
                }
            }
        });
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        return execute(method, url, params, null);
    }

    /**
     * Downloads url into target. With autoResume a partly downloaded target is continued with a
     * Range request (the server may answer with the whole file, which then replaces it). The file
     * keeps the name target; autoRename is not supported.
     */
    public void download(final String url, final String target, final boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long existing = autoResume && file.exists() ? file.length() : 0;
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    if (existing > 0) {
                        conn.setRequestProperty("Range", "bytes=" + existing + "-");
                    }
                    int code = conn.getResponseCode();
                    if (code == 416 && existing > 0) {
                        // the file is already complete
                        postSuccess(callBack, file);
                        return;
                    }
                    if (code >= 300) {
                        throw new HttpException(code, conn.getResponseMessage());
                    }
                    boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                    long current = append ? existing : 0;
                    long length = conn.getContentLength();
                    long total = length < 0 ? -1 : length + current;
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        Progress progress = progressOf(callBack);
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            // Posts one onLoading for every 8 KB read, with no throttling; xUtils
                            // limits these calls by the callback's rate.
                            progress.update(total, current, false);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    postSuccess(callBack, file);
                } catch (HttpException e) {
                    postFailure(callBack, e);
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private ResponseStream execute(HttpRequest.HttpMethod method, String url, RequestParams params, Progress progress)
            throws HttpException {
        String charset = params != null && params.charset != null ? params.charset : "UTF-8";
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // The stub's HttpMethod offers only GET and POST, while xUtils also has PUT, DELETE,
            // HEAD and others.
            conn.setRequestMethod(method.name());
            if (params != null) {
                for (NameValuePair header : params.headers) {
                    conn.addRequestProperty(header.getName(), header.getValue());
                }
                if (method == HttpRequest.HttpMethod.POST) {
                    conn.setDoOutput(true);
                    if (params.fileParams.isEmpty()) {
                        writeForm(conn, params, charset);
                    } else {
                        writeMultipart(conn, params, charset, progress);
                    }
                }
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            // The whole body is read into memory and the connection closed before returning,
            // whereas xUtils's ResponseStream wraps the live response stream.
            return new ResponseStream(body.toByteArray(), charset);
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void writeForm(HttpURLConnection conn, RequestParams params, String charset) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : params.bodyParams) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.getName(), charset)).append('=')
                    .append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), charset));
        }
        byte[] bytes = form.toString().getBytes(charset);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
        conn.setFixedLengthStreamingMode(bytes.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static void writeMultipart(HttpURLConnection conn, RequestParams params, String charset, Progress progress)
            throws IOException {
        String boundary = Long.toHexString(System.nanoTime()) + Long.toHexString(System.currentTimeMillis());
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (NameValuePair pair : params.bodyParams) {
            head.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
                    + "\"\r\nContent-Type: text/plain; charset=" + charset + "\r\n\r\n").getBytes(charset));
            head.write((pair.getValue() == null ? "" : pair.getValue()).getBytes(charset));
            head.write("\r\n".getBytes(charset));
        }
        long total = head.size();
        for (Object[] file : params.fileParams.values()) {
            total += ((File) file[0]).length();
        }
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(8192);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(head.toByteArray());
            long current = head.size();
            byte[] buffer = new byte[8192];
            for (Map.Entry<String, Object[]> entry : params.fileParams.entrySet()) {
                File file = (File) entry.getValue()[0];
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + entry.getValue()[1]
                        + "\r\n\r\n").getBytes(charset));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (progress != null) {
                            progress.update(total, current, true);
                        }
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes(charset));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(charset));
        } finally {
            out.close();
        }
    }

    private static Progress progressOf(final RequestCallBack<?> callBack) {
        return new Progress() {
            @Override
            public void update(final long total, final long current, final boolean isUploading) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onLoading(total, current, isUploading);
                    }
                });
            }
        };
    }

    private static <T> void postSuccess(final RequestCallBack<T> callBack, final T result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // No response is passed, so callbacks get no status code or headers, which xUtils
                // fills in from the HTTP response, and the result is never marked as coming from
                // the cache.
                callBack.onSuccess(new ResponseInfo<T>(null, result, false));
            }
        });
    }

    private static void postFailure(final RequestCallBack<?> callBack, final HttpException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }
}
