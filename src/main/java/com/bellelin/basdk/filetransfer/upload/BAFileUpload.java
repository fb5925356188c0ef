/*
 * Uploads one attachment over its own socket connection with a resumable protocol. startUpload
 * checks the connection, then sends an upload request with the file's id, MD5, name and size. A
 * 627 reply carries a resume offset, from which doSendData streams the file in 4096-byte chunks,
 * each as an FDD request, before the final reply is read; 628 means success and 629 means failure.
 * Outcomes are passed to the listener after the socket is closed. setStopFlag must be called
 * before startUpload because the chunk loop polls the flag.
 */
package com.bellelin.basdk.filetransfer.upload;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.cmd.request.BARequestFDD;
import com.bellelin.basdk.cmd.request.BARequestFUP;
import com.bellelin.basdk.cmd.request.param.BAParamsFDD;
import com.bellelin.basdk.cmd.request.param.BAParamsFUP;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseFST;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.filetransfer.BAFileNetworkUtil;
import com.bellelin.basdk.manager.BASocketExManager;
import com.bellelin.basdk.utilites.BALogger;
import com.bellelin.basdk.utilites.BAUtil;

import java.io.RandomAccessFile;

/**
 * 文件上传处理类
 */
public class BAFileUpload implements BIFileULDListener {
    /**
     * 常量定义
     */
    public static final String TAG = BAFileUpload.class.getSimpleName();
    /**
     * Negative error codes passed to onUploadFailed; ERR_STOP_BY_USER is used by the manager's
     * reset.
     */
    public static final int ERR_CONNECT_FAILED = -1;
    public static final int ERR_FILE_NOT_EXIST = -2;
    public static final int ERR_ULD_EXCEPTION = -3;
    public static final int ERR_NETWORK_ERROR = -4;
    public static final int ERR_STOP_BY_USER = -5;
    public static final int DEFAULT_UPLOAD_LIMIT = 1024 * 10;
    //上传控制变量
    private BAAttach attach;
    private BIFileULDListener listener;
    private BASocketExManager network;
    private UploadStopFlag flag;

    /**
     * 构造
     *
     * @param file 要上传的附件
     */
    public BAFileUpload(BAAttach file) {
        // A new socket manager per uploader keeps concurrent uploads on separate connections.
        this.network = new BASocketExManager();
        this.attach = file;
    }

    /**
     * 设置上传状态监听器
     *
     * @param listener BIFileULDListener监听器
     */
    public void setUploadListener(BIFileULDListener listener) {
        this.listener = listener;
    }

    /**
     * 设置上传中断控制标志
     *
     * @param flag flag
     */
    public void setStopFlag(UploadStopFlag flag) {
        this.flag = flag;
    }

    /**
     * 执行文件上传
     */
    public void startUpload() {
        // If the connection check fails, ERR_CONNECT_FAILED is reported and no request is sent.
        if (!BAFileNetworkUtil.checkConnection(network)) {
            onUploadFailed(attach, ERR_CONNECT_FAILED);
            return;
        }
        try {
            BAResponse response = sendUploadCmd(network, attach);
            // A new file would typically get offset 0, while a partly stored file resumes past the
            // bytes already held.
            if (response.getCmdCode() == 627) {      //需要断点续传
                BAResponseFST fst = new BAResponseFST(response);
                // The reply must name the same file id, compared ignoring case; a mismatch fails
                // with ERR_ULD_EXCEPTION before any data is sent.
                if (!fst.getFguid().equalsIgnoreCase(attach.getId())) {
                    onUploadFailed(attach, ERR_ULD_EXCEPTION);
                    return;
                }
                doSendData(fst.getPoint());
                response = network.getResponse();
            }
            // A 628 sent straight in reply to the upload request counts as success with no data
            // sent.
            if (response.getCmdCode() == 628) {      //文件传输成功
                onUploadOk(attach);
            } else if (response.getCmdCode() == 629) {   //文件传输失败
                onUploadFailed(attach, ERR_ULD_EXCEPTION);
            }
        } catch (Exception e) {
            BALogger.e("startUpload", e);
            onUploadFailed(attach, ERR_NETWORK_ERROR);
        }
    }

    /**
     * 发送文件数据
     *
     * @param point 文件上传断点位置
     * @throws Exception 网络异常
     */
    private void doSendData(long point) throws Exception {
        byte[] last;
        byte[] cup = new byte[4096];
        BALogger.e("111", "9");
        RandomAccessFile raf = new RandomAccessFile(attach.getPath(), "r");
        try {
            // Seeking to the server's offset skips bytes it already has.
            raf.seek(point);
            int len;
            // Starting the count at the offset makes the percentage include resumed bytes: with a
            // total of 10000 and an offset of 4096, the first chunk yields 8192*100/10000 = 81.
            long uploadLen = point;
            long total = raf.length();
            while ((len = raf.read(cup)) != -1) {
                // Checked before every chunk; a stop request or a lost connection throws a bare
                // Exception, which startUpload catches.
                if (flag.checkFlag() || !network.isConnected()) {   //检测停止上传标志
                    throw new Exception();
                }
                // A short read, normally the last one, is copied to an exact-length array so bytes
                // left over from the previous chunk are not sent.
                if (len != 4096) {
                    last = new byte[len];
                    System.arraycopy(cup, 0, last, 0, len);
                    sendFDATACmd(attach.getId(), point, len, last, network);
                } else {
                    sendFDATACmd(attach.getId(), point, len, cup, network);
                }
                Thread.sleep(5L);
                point += len;
                uploadLen += len;
                // The product is computed in long before the cast; an empty file never enters the
                // loop, so total zero is never a divisor.
                int percent = (int) (uploadLen * 100 / total);
                onUploading(attach, percent);
            }
        } finally {
            // Closed in finally so the file handle is released even when a chunk send throws.
            raf.close();
        }
    }

    /**
     * 发送【FDA】命令
     *
     * @param guid     文档文件GUID
     * @param point    上传断点
     * @param length   正文长度
     * @param body     正文
     * @param executor SocketExecutor实例
     * @throws Exception
     */
    private static void sendFDATACmd(String guid, long point, int length, byte[] body, BASocketExManager executor) throws Exception {
        BAParamsFDD params = new BAParamsFDD();
        params.setData(body);
        params.setFbytes(length);
        params.setFguid(guid);
        params.setFpointer(point);
        params.setSsid(BAIM.getInstance().getLoginInfo().getSSID());
        // A send result of zero or less aborts the whole transfer through the thrown exception.
        if (executor.sendRequest(new BARequestFDD(params)) <= 0) {
            throw new Exception();
        }
    }

    /**
     * 发送文件上传命令
     *
     * @param executor BASocketExManager实例
     * @return BAResponse response
     * @throws Exception
     */
    private static BAResponse sendUploadCmd(BASocketExManager executor, BAAttach attach) throws Exception {
        BAParamsFUP params = new BAParamsFUP();
        params.setFguid(attach.getId());
        // The MD5 reads the entire file before the request goes out.
        params.setFmd5(BAUtil.getFileMd5(attach.getPath()));
        params.setFname(attach.getName());
        params.setFsize("" + attach.getSize());
        params.setSsid(BAIM.getInstance().getLoginInfo().getSSID());
        return executor.getSingleResponse(new BARequestFUP(params));
    }

    /**
     * 外部中断上传
     */
    public void stopUpload() {
        if (network != null) {
            // Only the socket is closed; the worker notices through its connection check or a
            // failing network call.
            network.closeSocketEx();
        }
    }

    @Override
    public void onUploadFailed(BAAttach attach, int errCode) {
        // With no listener nothing happens, and the socket is not closed either.
        if (listener == null) return;
        // The socket is closed before the listener runs the manager's cleanup.
        network.closeSocketEx();
        listener.onUploadFailed(attach, errCode);
    }

    @Override
    public void onUploading(BAAttach attach, int percent) {
        if (listener == null) return;
        listener.onUploading(attach, percent);
    }

    @Override
    public void onUploadOk(BAAttach attach) {
        if (listener == null) return;
        network.closeSocketEx();
        listener.onUploadOk(attach);
    }

    /**
     * 上传停止状态监听器
     */
    public interface UploadStopFlag {
        /**
         * Returning true makes doSendData abort before its next chunk.
         */
        boolean checkFlag();
    }
}
