/*
 * Gives a blocking request and response exchange over one BASocketWrapper on the caller's own
 * thread, with no queues or background threads. The caller connects first, then writes a request
 * and reads until a whole command has been gathered. When not connected, the send and receive
 * methods return 0, null or nothing.
 */
package com.bellelin.basdk.network;

import com.bellelin.basdk.cmd.data.BADataBuffer;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.manager.BASocketExManager;
import com.bellelin.basdk.utilites.BALogger;

public class BASocketClientEx {
    public static final String TAG = BASocketClientEx.class.getSimpleName();

    private BASocketWrapper socket;

    public BASocketClientEx() {
        socket = new BASocketWrapper();
    }

    /**
     * Socket 连接是否已经被建立
     *
     * @return Socket 是否连接
     */
    public boolean isConnected() {
        return socket.isConnected();
    }

    /**
     * The timeout is 3000 ms. The answer comes from isConnected, so a wrapper result of 2 counts
     * as not connected.
     */
    public synchronized boolean connect(BAServerInfo serverInfo) {
        socket.connect(serverInfo.getIp(), serverInfo.getPort(), 3 * 1000);
        return socket.isConnected();
    }

    public int sendRequest(BARequest request) throws Exception {
        if (!socket.isConnected()) {
            return 0;
        }

        BALogger.d(request.toString());
        return socket.write(request.toBytes());
    }

    public BAResponse getResponse() throws Exception {
        if (!socket.isConnected()) {
            return null;
        }

        // Each call uses a fresh buffer, so bytes beyond the first command are dropped when the
        // method returns.
        BADataBuffer dataBuffer = new BADataBuffer();
        byte[] buffer = new byte[1024 * 8];
        int size;

        do {
            size = socket.read(buffer);
            dataBuffer.writeByteArray(buffer, 0, size);
        } while (!dataBuffer.checkCommand());

        BAResponse response = new BAResponse(dataBuffer.readFirstCmd());
        BALogger.d(response.toString());
        return response;
    }

    public BAResponse getSingleResponse(BARequest request) throws Exception {
        // A response is read only when the write reported a positive count, and 0 means not
        // connected.
        if (sendRequest(request) > 0) {
            return getResponse();
        }

        return null;
    }

    /**
     * Sends the request, then passes each whole command from a 16 KiB read buffer to the listener.
     * The listener returning true is the only normal way out of the loop. Apart from that, only an
     * exception ends it.
     */
    public void getResponse(BARequest request, BASocketExManager.CmdResponseListener cmdResponseListener) throws Exception {
        if (!socket.isConnected()) {
            return;
        }

        BADataBuffer dataBuffer = new BADataBuffer();
        byte[] buffer = new byte[1024 * 16];
        int size;

        sendRequest(request);

        do {
            size = socket.read(buffer);
            dataBuffer.writeByteArray(buffer, 0, size);

            while (dataBuffer.checkCommand()) {
                BAResponse response = new BAResponse(dataBuffer.readFirstCmd());
                BALogger.d(response.toString());

                if (cmdResponseListener.onResponse(response)) {
                    return;
                }
            }
        } while (true);
    }

    public void close() {
        socket.close();
    }

}
