/*
 * Runs a TCP client that talks to the server through three background threads. connectServer
 * connects on an AsyncTask and then starts the reader. sendRequest puts requests into sendQueue,
 * and one writer thread drains that queue onto the socket. The reader and the writer turn what
 * happens into BAEvent objects in eventQueue, and one dispatcher thread passes each event to the
 * connect, event and command-response listeners. isStop is the shared flag that ends all three
 * loops. The connect listener has to be set before the connect finishes.
 */
package com.bellelin.basdk.network;

import android.os.AsyncTask;
import android.util.Log;

import com.bellelin.basdk.cmd.data.BADataBuffer;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.interfaces.BICmdProcess;
import com.bellelin.basdk.interfaces.BIConnectListener;
import com.bellelin.basdk.interfaces.BIEventListener;
import com.bellelin.basdk.interfaces.BISendCmd;
import com.bellelin.basdk.utilites.BACmdCode;
import com.bellelin.basdk.utilites.BALogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class BASocketClient implements BISendCmd {
    public static final String TAG = BASocketClient.class.getSimpleName();
    /**
     * Every add to sendQueue in sendRequest and every poll in WriteRunnable takes this lock.
     */
    private final Object sendLock = new Object();
    /**
     * Each post...Event method holds this while adding, and DispatchRunnable holds it while
     * polling.
     */
    private final Object eventLock = new Object();
    /**
     * The dispatcher holds this for the whole handling of one event.
     */
    private final Object dispatchLock = new Object();
    /**
     * stop() sets this, and so does dispatching a lost-connection event. Each loop exits the next
     * time it checks the flag.
     */
    private boolean isStop = false;
    /**
     * Set in onPostExecute once the connect has finished, either way. Until then sendRequest only
     * queues, since the writer would take the socket that is not connected yet for a lost one.
     */
    private volatile boolean isConnectDone = false;
    private final Object readLock = new Object();

    /**
     * Made once in the constructor and never replaced. stop() only closes it, so a later
     * connectServer reconnects this same wrapper.
     */
    private BASocketWrapper socket;

    /**
     * Each executor runs one long-lived runnable. A null field means that thread has not been
     * started; the start methods check for null and stop() resets the fields to null.
     */
    private ExecutorService threadRead;
    private ExecutorService threadWrite;
    private ExecutorService threadDispatch;

    private BIConnectListener connectListener;
    private BIEventListener eventListener;
    private BICmdProcess cmdResponse;

    /**
     * Holds the raw socket bytes across reads. ReadRunnable takes whole commands off its front and
     * clears it when the connection is lost.
     */
    private BADataBuffer dataBuffer;
    private LinkedBlockingQueue<BARequest> sendQueue;
    private LinkedBlockingQueue<BAEvent> eventQueue;

    public void setConnectListener(BIConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setEventListener(BIEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setCmdResponse(BICmdProcess cmdResponse) {
        this.cmdResponse = cmdResponse;
    }

    public BASocketClient() {
        socket = new BASocketWrapper();
        dataBuffer = new BADataBuffer();
        sendQueue = new LinkedBlockingQueue<>();
        eventQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Socket 连接是否已经被建立
     * @return  Socket 是否连接
     */
    public boolean isConnected() {
        return socket.isConnected();
    }

    /**
     * 建立 socket 连接
     * @param info  ServerInfo
     */
    @Override
    public void connectServer(BAServerInfo info) {
        Log.i("hhhhh", "connectServer: ");
        // The connect runs in the background with a 15 000 ms timeout (1000 * 15), and
        // onPostExecute then runs on the main thread.
        new AsyncTask<BAServerInfo, Void, Integer>() {
            @Override
            protected Integer doInBackground(BAServerInfo... servers) {
                // A missing wrapper is reported like a failed connect, as result 0.
                if (socket == null) return 0;
                return socket.connect(servers[0].getIp(), servers[0].getPort(), 1000 * 15);
            }

            @Override
            protected void onPostExecute(Integer result) {
                // With no connect listener the task stops here. isConnectDone stays false, and no
                // reader or writer is started.
                if (connectListener == null) {
                    return;
                }

                // Requests queued while connecting are written now, or reported failed by the
                // writer if the connect failed.
                isConnectDone = true;
                if (!sendQueue.isEmpty()) {
                    startWriteThread();
                }

                // Result 2 (the wrapper says a connect is in progress) matches neither branch, so
                // no onConnect callback fires.
                if (result == 1) {
                    // The reader starts before onConnect(true), so responses are picked up from
                    // the moment the callback runs.
                    startReadThread();
                    connectListener.onConnect(true);
                } else if (result == 0) {
                    connectListener.onConnect(false);
                }

                super.onPostExecute(result);
            }
        }.execute(info);
    }

    @Override
    public void sendRequest(BARequest request) {
        // The writer is started lazily by the first request once the connect has finished. Later
        // calls find threadWrite set and only enqueue.
        synchronized (sendLock) {
            sendQueue.add(request);
        }
        if (isConnectDone) {
            startWriteThread();
        }
    }

    /**
     * Only the first call makes the executor. Later calls do nothing until stop() sets the field
     * back to null.
     */
    private void startReadThread() {
        if (threadRead == null) {
            threadRead = Executors.newSingleThreadExecutor();
            threadRead.execute(new ReadRunnable());
        }
    }

    private void startWriteThread() {
        if (threadWrite == null) {
            threadWrite = Executors.newSingleThreadExecutor();
            threadWrite.execute(new WriteRunnable());
        }
    }

    private void startDispatchThread() {
        if (threadDispatch == null) {
            threadDispatch = Executors.newSingleThreadExecutor();
            threadDispatch.execute(new DispatchRunnable());
        }
    }

    /**
     * Setting isStop first makes every loop exit. shutdownNow interrupts sleeps and the readLock
     * wait, and closing the socket releases a reader blocked in socket.read, which an interrupt
     * alone does not end.
     */
    public void stop() {
        isStop = true;
        if (threadRead != null) {
            threadRead.shutdownNow();
        }
        if (threadWrite != null) {
            threadWrite.shutdownNow();
        }
        if (threadDispatch != null) {
            threadDispatch.shutdownNow();
        }
        socket.close();

        threadRead = null;
        threadWrite = null;
        threadDispatch = null;
    }

    private class ReadRunnable implements Runnable {

        @Override
        public void run() {
            BALogger.d("ReadRunnable!!!!!");

            int result = 0;
            // Each socket read takes at most 8 KiB (1024 * 8).
            byte[] buffer = new byte[1024 * 8];

            // Each pass first takes commands already in the buffer and reads the socket only when
            // none is left. A read that brings two commands therefore yields both before the
            // reader blocks again.
            while (!isStop) {
                if (!socket.isConnected()) {
                    // The null request means only the requests still in sendQueue are reported as
                    // failed.
                    postLostConnectionEvent(null);
                    break;
                }

                if (dataBuffer.checkCommand()) {
                    BADataBuffer dataBuffer_cmd = dataBuffer.readFirstCmd();
                    // If no command comes out, the loop falls through and reads more bytes.
                    if (dataBuffer_cmd != null) {
                        BAResponse response = new BAResponse(dataBuffer_cmd);
                        BALogger.d("Response:" + response.toString());

                        // For command code 8 the reader blocks until the dispatcher has processed
                        // that response. This wait must stay paired with the notifyAll in
                        // DispatchRunnable case 4. The response is posted under readLock, so that
                        // notifyAll cannot come before the wait.
                        synchronized (readLock) {
                            postCmdResponseEvent(response);
                            if (response.getCmdCode() == 8) {
                                // wait until the dispatcher has processed this response
                                try {
                                    // An interrupt, for example from stop(), also ends this wait.
                                    // The loop then goes on and checks isStop.
                                    readLock.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            // The reader pauses 1 ms between commands, and an interrupt ends it.
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            BALogger.e(e);
                            break;
                        }
                        continue;
                    }
                }
                try {
                    // The wrapper returns -1 when the read throws an IOException, and also at end
                    // of stream.
                    if ((result = socket.read(buffer)) == -1) {
                        dataBuffer.clear();
                        BALogger.d("read exception lost connection");
                        postLostConnectionEvent(null);
                    }
                } catch (Exception e) {
                    BALogger.e(e);
                    dataBuffer.clear();
                    BALogger.e("read exception lost connection");
                    postLostConnectionEvent(null);
                    break;
                }

                // The wrapper returns 0 without reading when it is not in the connected state. Any
                // count of zero or less ends the reader.
                if (result <= 0) {

                    dataBuffer.clear();
                    BALogger.d("read read <= 0 lost connection");
                    postLostConnectionEvent(null);
                    break;
                }

                // Only the bytes this read filled are appended.
                dataBuffer.writeByteArray(buffer, 0, result);
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    BALogger.e(e);
                    break;
                }
            }
            BALogger.d("ReadRunnable!!!!!");
        }

    }

    private class WriteRunnable implements Runnable {

        @Override
        public void run() {
            BALogger.d("WriteRunnable!!!!!");
            int reslut;
            BARequest request;

            while (!isStop) {
                // If the connect failed, this is the first check to trip. Posting lost connection
                // then also reports every queued request as failed.
                if (!socket.isConnected()) {
                    postLostConnectionEvent(null);
                    break;
                }

                // An empty queue is checked again every 50 ms rather than waited on with a
                // blocking take.
                if (sendQueue.size() == 0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.interrupted();
                    }
                    continue;
                }

                synchronized (sendLock) {
                    request = sendQueue.poll();
                }

                if (request == null) {
                    try {
                        Thread.sleep(50);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                // This logging is guarded on its own, so a failure while logging does not stop the
                // write.
                try {
                    BALogger.d("Request:" + request.toString());
                    BALogger.d("data size: " + request.toBytes().length);
                    BALogger.d(BACmdCode.getCmdName(request.getCmdCode()) +
                            "  end：" + (System.currentTimeMillis() - request.getTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The wrapper returns data.length after flushing, or 0 if it is not connected.
                    reslut = socket.write(request.toBytes());
                } catch (Exception e) {
                    BALogger.e(e);
                    BALogger.e("write exception lost connection");
                    // The request that failed is reported along with the rest of the queue, and
                    // the writer thread then ends.
                    postLostConnectionEvent(request);
                    break;
                }

                // The loop goes on after a zero count. Its next pass ends the writer if the
                // wrapper no longer reports connected.
                if (reslut <= 0) {
                    BALogger.d("write wrote <= 0 lost connection");
                    postLostConnectionEvent(request);
                } else {
                    postCmdSendOKEvent(request);
                }

                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    BALogger.e(e);
                    Thread.interrupted();
                    return;
                }
            }
            BALogger.d("WriteRunnable!!!!!");
        }

    }

    private class DispatchRunnable implements Runnable {

        @Override
        public void run() {
            BALogger.d("startDispatch!!!!!");
            BAEvent event;
            // The dispatcher also exits at once when no event listener is set.
            while (!isStop && eventListener != null) {
                if (eventQueue.size() == 0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.interrupted();
                    }
                    continue;
                }

                synchronized (eventLock) {
                    event = eventQueue.poll();
                }
                if (event == null) {
                    try {
                        Thread.sleep(50);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                synchronized (dispatchLock) {
                    switch (event.event) {
                        case 0: // lost connection
                            if (connectListener != null) {
                                // Setting isStop here ends the reader, the writer and this loop at
                                // their next check.
                                isStop = true;
                                BALogger.d("dispatch lost connection");
                                connectListener.onLostConnection();
                            }
                            break;

                        case 1: // command sent
                            if (connectListener != null) {
                                eventListener.onCmdSendOK((BARequest) event.param);
                            }
                            break;

                        case 3: // command send failed
                            if (connectListener != null) {
                                eventListener.onCmdSendFailed((BARequest) event.param);
                            }
                            break;

                        case 4: // command response
                            if (cmdResponse != null) {
                                BAResponse response = (BAResponse) event.param;
                                // process runs before notifyAll, so a reader waiting on a command
                                // code 8 response resumes only after the handler has returned.
                                cmdResponse.process(response);
                                synchronized (readLock) {
                                    if (response.getCmdCode() == 8) {
                                        readLock.notifyAll();
                                    }
                                }
                            }
                            break;
                    }
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    BALogger.e(e);
                    Thread.interrupted();
                    return;
                }
            }
            BALogger.d("DispatchRunnable!!!!!");
        }

    }

    /**
     * Each post method queues its event under eventLock and then makes sure the dispatcher is
     * running.
     */
    private void postCmdSendFailedEvent(BARequest request) {
        synchronized (eventLock) {
            BAEvent event = new BAEvent();
            event.event = 3;
            event.param = request;
            eventQueue.add(event);
        }
        startDispatchThread();
    }

    /**
     * Events are queued in this order: lost connection, then the request passed in, then every
     * request still in sendQueue. sendQueue is read here but not drained. Example: if writing A
     * fails while B and C are queued, the events are 0, 3(A), 3(B), 3(C).
     */
    private void postLostConnectionEvent(BARequest request) {
        synchronized (eventLock) {
            BAEvent event = new BAEvent();
            event.event = 0;
            eventQueue.add(event);
        }

        if (request != null) {
            postCmdSendFailedEvent(request);
        }

        for (BARequest r : sendQueue) {
            postCmdSendFailedEvent(r);
        }

        startDispatchThread();
    }

    private void postCmdSendOKEvent(BARequest request) {
        synchronized (eventLock) {
            BAEvent event = new BAEvent();
            event.event = 1;
            event.param = request;
            eventQueue.add(event);
        }
        startDispatchThread();
    }

    private void postCmdResponseEvent(BAResponse response) {
        synchronized (eventLock) {
            BAEvent event = new BAEvent();
            event.event = 4;
            event.param = response;
            eventQueue.add(event);
        }
        startDispatchThread();
    }

    /**
     * Event codes are 0 for lost connection, 1 for sent, 3 for send failed and 4 for a response.
     * param holds the BARequest for 1 and 3, the BAResponse for 4, and nothing for 0.
     */
    private class BAEvent {
        public int event;
        public Object param;
    }

}
