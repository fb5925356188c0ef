package com.sp.baselibrary.netv3;

/**
 * 错误编码
 */
public interface ErrorCode {
    /**
     * 未知错误
     */
    int UNKNOWN_ERROR = 3001;
    /**
     * json解析异常
     */
    int JSON_ERROR = 3002;
    /**
     * 连接异常
     */
    int CONNECT_ERROR = 3003;
    /**
     * 请求超时
     */
    int SOCKET_TIMEOUT_ERROR = 3004;

    //图片存储错误
    int PICTURE_SAVING_ERROR = 3050;
    /**
     * http响应的code
     */
    interface ResponseHttpCode {
        /**
         * 请求成功响应状态码：1
         */
        int SUCCESS = 1;
        /**
         * 请求失败响应状态码：0
         */
        int ERROR = 0;
    }
}
