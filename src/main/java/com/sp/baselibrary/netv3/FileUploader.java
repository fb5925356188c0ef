/*
 * Uploads one file as a multipart form POST with optional extra fields and headers, reporting
 * progress and outcome through an UploadListener. uploadWithParams picks a MIME type, wraps the
 * file in ProgressRequestBody, builds the request and enqueues it on a new OkHttpClient.
 * ProgressRequestBody reports percentages while OkHttp writes the file, and the enqueued callback
 * reports success or failure afterwards; the call itself returns before the upload finishes.
 */
package com.sp.baselibrary.netv3;

import com.sp.baselibrary.netv3.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileUploader {

    // 定义上传进度监听接口
    public interface UploadListener {
        /**
         * onProgress may fire many times during one upload, from the thread writing the body;
         * onSuccess and onError come from OkHttp's callback thread.
         */
        void onProgress(int progress);
        void onSuccess(String response);
        void onError(Exception e);
    }

    // 获取文件的MIME类型
    public static String getMimeType(File file) {
        if (file == null) return "";
        // Looks the type up by file-name extension in the JDK file name map, which gives null for
        // an unknown extension.
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    /**
     * 使用OkHttp上传文件，并携带额外的表单参数
     * @param url 上传地址
     * @param file 要上传的文件
     * @param fileParamName 文件字段名称（后端接收时使用）
     * @param formParams 额外的表单参数（可选）
     * @param headers 请求头（可选）
     * @param listener 上传状态监听器
     */
    public static void uploadWithParams(String url,
                                        File file,
                                        String fileParamName,
                                        Map<String, Object> formParams,
                                        Map<String, Object> headers,
                                        UploadListener listener) {
        // 1. 获取MIME类型，默认为二进制流
        String mimeType = getMimeType(file);
        if (StringUtils.isEmpty(mimeType)) {
            mimeType = "application/octet-stream"; // 未知类型默认二进制
        }

        // 2. 创建OkHttp客户端
        OkHttpClient client = new OkHttpClient();

        // 3. 构建MultipartBody（用于多表单数据）
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        fileParamName,
                        file.getName(),
                        new ProgressRequestBody(file, MediaType.parse(mimeType), listener)
                );

        // 4. 添加额外的表单参数（如用户ID、描述等）
        if (formParams != null) {
            for (Map.Entry<String, Object> entry : formParams.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Null values become empty-string fields rather than being dropped, every value
                // goes through toString, and these fields follow the file part in the body.
                multipartBuilder.addFormDataPart(key, value != null ? value.toString() : "");
            }
        }

        // 5. 构建请求
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(multipartBuilder.build());

        // 6. 添加请求头（如token、签名等）
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Null header values are sent as empty strings; addHeader appends rather than
                // replaces, so a name also added elsewhere on this builder appears twice.
                requestBuilder.addHeader(key, value != null ? value.toString() : "");
            }
        }

        // 7. 异步发送请求
        requestBuilder.addHeader("Content-Length", String.valueOf(file.length()));
        // enqueue returns at once; the callbacks below run on an OkHttp dispatcher thread, so a
        // listener that touches UI must switch threads itself.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body is read fully into a string before the finally block closes the
                        // response.
                        listener.onSuccess(response.body().string());
                    } else {
                        // Non-2xx replies are reported as an IOException whose message includes
                        // the response's text form with its status code.
                        listener.onError(new IOException("上传失败: " + response));
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    // 自定义RequestBody用于监听上传进度
    private static class ProgressRequestBody extends RequestBody {
        private final File file;
        private final MediaType contentType;
        private final UploadListener listener;

        public ProgressRequestBody(File file, MediaType contentType, UploadListener listener) {
            this.file = file;
            this.contentType = contentType;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long fileLength = contentLength();
            long uploaded = 0;
            Source source = Okio.source(file);
            Buffer buffer = new Buffer();
            long read;

            try {
                // Each read moves up to 2048 bytes from the file into the buffer and sink.write
                // drains them, so the buffer is empty again before the next read.
                while ((read = source.read(buffer, 2048)) != -1) {
                    sink.write(buffer, read);
                    uploaded += read;
                    // 计算并返回进度（百分比）
                    int progress = (int) (uploaded * 100 / fileLength);
                    listener.onProgress(progress);
                }
            } finally {
                source.close();
            }
        }
    }

    // 测试用例
    public static void main(String[] args) {
        String uploadUrl = "https://your-api.com/upload"; // 替换为实际接口地址
        File file = new File("test.jpg"); // 替换为实际文件路径
        String fileParamName = "file"; // 后端接收文件的字段名

        // 额外的表单参数
        Map<String, Object> formParams = Map.of(
                "userId", "12345",
                "category", "images",
                "description", "示例图片"
        );

        // 请求头（如需要认证）
        Map<String, Object> headers = null;

        // 开始上传
        uploadWithParams(
                uploadUrl,
                file,
                fileParamName,
                formParams,
                headers,
                new UploadListener() {
                    @Override
                    public void onProgress(int progress) {
                        System.out.println("上传进度: " + progress + "%");
                    }

                    @Override
                    public void onSuccess(String response) {
                        System.out.println("上传成功: " + response);
                    }

                    @Override
                    public void onError(Exception e) {
                        System.err.println("上传错误: " + e.getMessage());
                    }
                }
        );
    }
}
