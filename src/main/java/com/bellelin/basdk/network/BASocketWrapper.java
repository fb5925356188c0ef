/*
 * Wraps a java.net.Socket together with a status code (0 failed or closed, 1 connected, 2
 * connecting), and every other method checks that code. connect opens the socket and caches its
 * streams. read and write use those streams only in status 1. close releases everything and sets
 * the status back to 0. Only connect and isConnected are synchronized.
 */
package com.bellelin.basdk.network;

import com.bellelin.basdk.utilites.BALogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class BASocketWrapper {
    public static final String TAG = BASocketWrapper.class.getSimpleName();

    private Socket socket = null;
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    //连接状态 0：连接失败 1：连接成功 2：正在连接
    private int connectStatus = 0;

    /**
     * 建立连接
     * @param host      HOST
     * @param port      port
     * @param timeout   超时时间
     * @return          0：连接失败 1：连接成功 2：正在连接
     */
    public synchronized int connect(String host, int port, int timeout) {
        if (connectStatus == 2) {
            return connectStatus;
        }

        try {
            // When connect is called while connected, the old socket is closed first. The new
            // streams then replace the old ones.
            if (connectStatus == 1) {
                socket.close();
                socket = null;
            }

            connectStatus = 2;
            socket = new Socket();
            BALogger.d("address : " + host + ":" + port);
            // This blocks for up to timeout milliseconds.
            socket.connect(new InetSocketAddress(host, port), timeout);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            connectStatus = socket.isConnected() ? 1 : 0;
        } catch (Exception e) {
            BALogger.e(e);
            connectStatus = 0;
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ioe) {
                BALogger.e(ioe);
            }
        }

        return connectStatus;
    }

    /**
     * 写出数据
     * @param data  写出数据
     * @return      写出大小
     */
    public int write(byte[] data) throws Exception {
        // The count returned is the length of the array after a full write and flush. Exceptions
        // from the stream reach the caller.
        if (connectStatus != 1 || outputStream == null) {
            return 0;
        }

        outputStream.write(data);
        outputStream.flush();
        return data.length;
    }

    /**
     * 读入数据
     * @param data  读入数据
     * @return      读入大小
     */
    public int read(byte[] data) throws Exception {
        int n = 0;
        // Returns 0 without reading when not connected or when the socket is closed, and -1 on an
        // IOException. Otherwise it returns InputStream.read's count, which is -1 at end of
        // stream, and the call blocks until data arrives.
        if (connectStatus == 1 && inputStream != null && socket.isClosed() == false) {
            try {
                n = inputStream.read(data);
            } catch (IOException e) {
                e.printStackTrace();
                BALogger.e(e.toString() + " " + e.getMessage());
                return -1;
            }

        }

        return n;
    }

    /**
     * 获取连接状况
     * @return  连接状况
     */
    public synchronized boolean isConnected() {
        return connectStatus == 1;
    }

    /**
     * Each resource is closed in its own try, so one failure does not skip the rest. The finally
     * blocks set the fields to null so later reads and writes see no stream.
     */
    public void close() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            BALogger.e(e);
        } finally {
            outputStream = null;
        }

        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            BALogger.e(e);
        } finally {
            inputStream = null;
        }

        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            BALogger.e(e);
        } finally {
            socket = null;
        }

        connectStatus = 0;
    }

}
