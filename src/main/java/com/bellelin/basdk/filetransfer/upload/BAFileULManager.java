/*
 * Queues file attachments for upload and runs each one on a fixed pool of three worker threads.
 * addUploadFile builds a user or group message and saves an attachment for it, then
 * addUploadAttach tracks the attachment, registers its listener under the attachment id and
 * submits an UploadRunnable. The runnable drives one BAFileUpload, with this manager as both its
 * listener and its stop flag. The uploader's progress and outcome callbacks come back here, where
 * they update attachment and message state, send a broadcast and fan out to the registered
 * listeners. reset sets the shared stop flag and fails every tracked attachment, exit also shuts
 * the pool down, and the next startThread clears the flag again.
 */
package com.bellelin.basdk.filetransfer.upload;

import android.content.Intent;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAMemberItem;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 文件上传控制器
 */
public class BAFileULManager implements BIFileULDListener, BAFileUpload.UploadStopFlag {
    /**
     * TAG
     */
    public static final String TAG = BAFileULManager.class.getSimpleName();
    private static BAFileULManager instance;
    /**
     * Volatile because worker threads poll it through checkFlag between chunks; set by reset and
     * cleared by startThread.
     */
    private volatile boolean isStop = false;             //停止上传
    /**
     * Created lazily on the first startThread and set to null by exit, so the next upload creates
     * a fresh pool.
     */
    private ExecutorService uploadThread;       //上传多线程
    /**
     * Tracks attachments accepted but not yet finished; workers get their attachment directly, so
     * nothing takes from this queue, and entries leave only through onUploadOk, onUploadFailed or
     * reset.
     */
    private LinkedBlockingQueue<BAAttach> attachList;    //上传队列
    /**
     * An entry exists only while a worker is running startUpload for that id, which is the window
     * in which stopUpload can reach it.
     */
    private Map<String, BAFileUpload> ULMap;            //上传文件控制线程(Key=FGUID)
    /**
     * Each value is a CopyOnWriteArrayList, so callbacks can iterate it on a worker thread while
     * other threads add or remove listeners.
     */
    private Map<String, List<BIFileULDListener>> listenerMap;   //文件上传监听器(Key=FGUID)

    /**
     * 构造方法
     */
    private BAFileULManager() {
        attachList = new LinkedBlockingQueue<>();
        ULMap = Collections.synchronizedMap(new HashMap<String, BAFileUpload>());
        listenerMap = Collections.synchronizedMap(new HashMap<String, List<BIFileULDListener>>());
    }

    /**
     * 获取上传控制器单例
     */
    public static BAFileULManager getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new BAFileULManager();
        }
        return instance;
    }

    /**
     * 添加文件到上传队列
     *
     * @param member  成员
     * @param path    要发送的文件路径
     * @param msgType 消息类型
     * @param flag    原图标识
     * @return BAMessage对象
     */
    public BAMessage addUploadFile(BAMemberItem member, String path, int msgType, boolean flag, BIFileULDListener listener) {
        // message stays null when the member is neither a BAUser nor a BAGroup, and the method
        // then returns null without creating an attachment.
        BAMessage message = null;
        if (member instanceof BAUser) {
            BAUser user = (BAUser) member;
            message = BAIM.getInstance().createNormalMsg(path, user);
            /*判断消息原图标识*/
            if (flag && msgType == 2) {
                message.setFlag(0x1000000 | message.getFlag());
            }
        } else if (member instanceof BAGroup) {
            BAGroup group = (BAGroup) member;
            message = BAIM.getInstance().createGroupMsg(path, group);
        }
        if (message == null) {
            return null;
        }
        BAAttach attach = BAIM.getInstance().createAttach(message, path, msgType);
        // The attachment is saved before it is queued, and the callbacks later update its status
        // by the same object.
        BAIM.getInstance().saveAttach(attach);
        addUploadAttach(attach, listener);
        return message;
    }

    /**
     * 添加文件上传任务
     */
    public void addUploadAttach(BAAttach attach, BIFileULDListener listener) {
        attachList.add(attach);
        // The listener is registered before the task is submitted, so even the first progress
        // callback from the worker finds it.
        addListener(attach.getId(), listener);
        startThread(attach);
    }

    /**
     * 添加文件上传监听器
     */
    public void addListener(String FGUID, BIFileULDListener listener) {
        // A null listener is ignored, and registering the same listener twice makes it called
        // twice.
        if (listener == null) return;
        List<BIFileULDListener> listeners = listenerMap.get(FGUID);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            listenerMap.put(FGUID, listeners);
        }
        listeners.add(listener);
    }

    /**
     * 移除文件上传控制
     *
     * @param FGUID    文件GUID
     * @param listener 指定要移除的监听器
     */
    public void removeListener(String FGUID, BIFileULDListener listener) {
        List<BIFileULDListener> listeners = listenerMap.get(FGUID);
        if (listeners == null) return;
        listeners.remove(listener);
        // An emptied list is dropped, and the next addListener for that id starts a new one.
        if (listeners.size() == 0) {
            listenerMap.remove(FGUID);
        }
    }

    /**
     * 清空监听器
     */
    public void clearListener() {
        listenerMap.clear();
    }

    /**
     * 启动新最新的文件上传任务
     */
    private void startThread(BAAttach attach) {
        if (uploadThread == null) {
            // Three threads means at most three uploads transfer at once; further tasks wait in
            // the executor's queue.
            uploadThread = Executors.newFixedThreadPool(3);
        }
        uploadThread.execute(new UploadRunnable(attach));
        // The stop flag is shared by all uploads, so clearing it here after a reset lets transfers
        // proceed again.
        isStop = false;
    }

    /**
     * 停止指定附件的文件上传
     *
     * @param attach 要停止的附件
     */
    public void stopUpload(BAAttach attach) {
        // Only an attachment currently inside UploadRunnable.run has an entry; queued or finished
        // ones are ignored.
        BAFileUpload upload = ULMap.get(attach.getId());
        if (upload != null) {
            // This closes the uploader's socket rather than interrupting its thread.
            upload.stopUpload();
        }
    }

    /**
     * 清空数据
     */
    public void reset() {
        // Setting the flag first makes running workers abort before their next chunk.
        isStop = true;
        // LinkedBlockingQueue's iterator is weakly consistent, so onUploadFailed removing the
        // current element during the loop does not throw.
        for (BAAttach attach : attachList) {
            stopUpload(attach);
            // Each tracked attachment goes through the full failure path with ERR_STOP_BY_USER, so
            // listeners are notified before the maps are cleared below.
            onUploadFailed(attach, BAFileUpload.ERR_STOP_BY_USER);
        }
        attachList.clear();
        ULMap.clear();
        listenerMap.clear();
    }

    /**
     * 退出
     */
    public void exit() {
        reset();
        if (uploadThread != null) {
            // shutdownNow interrupts running workers and discards tasks not yet started; those
            // attachments were already failed by reset.
            uploadThread.shutdownNow();     //停止线程池
            uploadThread = null;
        }
    }

    /**
     * Polled by BAFileUpload before each data chunk.
     */
    @Override
    public boolean checkFlag() {
        return this.isStop;
    }

    /**
     * Synchronized together with onUploadOk so the two outcome handlers never interleave;
     * onUploading is not synchronized.
     */
    @Override
    public synchronized void onUploadFailed(BAAttach attach, int errCode) {
        //更新附件数据
        attach.setStatus(5);
        BAIM.getInstance().updateAttachStatus(attach);
        //更新消息数据
        if (attach.getMsgType() == BAMessage.MSGTYPE_MSG) {     //个人消息类型
            BADataHelper.updateNormalMsgStatus(BAIM.getInstance().getContext(), attach.getMsgID(), BAMessage.MSG_STATUS_SENDFAILED);
        } else if (attach.getMsgType() == BAMessage.MSGTYPE_GROUP) {     //群组消息类型
            BADataHelper.updateGroupMsgStatus(BAIM.getInstance().getContext(), attach.getMsgID(), BAMessage.MSG_STATUS_SENDFAILED);
        }
        //发送广播
        Intent intent = new Intent("com.bellelin.imm.OnAttachUploadFailed");
        intent.putExtra("attachID", attach.getId());
        BAIM.getInstance().getContext().sendBroadcast(intent);
        //返回
        List<BIFileULDListener> listeners = listenerMap.get(attach.getId());
        if (listeners != null) {
            for (BIFileULDListener listener : listeners) {
                listener.onUploadFailed(attach, errCode);
            }
        }
        // After this cleanup, later callbacks for the same id find no listeners.
        ULMap.remove(attach.getId());
        listenerMap.remove(attach.getId());
        attachList.remove(attach);
    }

    @Override
    public void onUploading(BAAttach attach, int percent) {
        //发送广播
        Intent intent = new Intent("com.bellelin.imm.OnAttachUploading");
        intent.putExtra("attachID", attach.getId());
        intent.putExtra("percent", percent);
        BAIM.getInstance().getContext().sendBroadcast(intent);
        //返回
        List<BIFileULDListener> listeners = listenerMap.get(attach.getId());
        if (listeners == null) return;
        for (BIFileULDListener listener : listeners) {
            listener.onUploading(attach, percent);
        }
    }

    @Override
    public synchronized void onUploadOk(BAAttach attach) {
        //更新附件数据
        attach.setStatus(4);
        BAIM.getInstance().updateAttachStatus(attach);
        //更改消息状态并发送
        if (attach.getMsgType() == BAMessage.MSGTYPE_MSG) {
            BAIM.getInstance().sendNormalMessage(attach.getMsgID());
        } else if (attach.getMsgType() == BAMessage.MSGTYPE_GROUP) {
            BAIM.getInstance().sendGroupMessage(attach.getMsgID());
        }//end if
        //发送广播
        Intent intent = new Intent("com.bellelin.imm.OnAttachUploadSuccess");
        intent.putExtra("attachID", attach.getId());
        BAIM.getInstance().getContext().sendBroadcast(intent);
        //返回
        List<BIFileULDListener> listeners = listenerMap.get(attach.getId());
        if (listeners != null) {
            for (BIFileULDListener listener : listeners) {
                listener.onUploadOk(attach);
            }//end for
        }
        // Same cleanup as the failure path.
        ULMap.remove(attach.getId());
        listenerMap.remove(attach.getId());
        attachList.remove(attach);
    }

    /**
     * 上传命令线程类
     */
    private class UploadRunnable implements Runnable {
        private BAAttach file;

        public UploadRunnable(BAAttach attach) {
            this.file = attach;
        }

        @Override
        public void run() {
            // Each attachment gets its own uploader and therefore its own socket manager.
            BAFileUpload uploader = new BAFileUpload(file);
            // Registered before starting so stopUpload can reach it during the transfer.
            ULMap.put(file.getId(), uploader);
            uploader.setUploadListener(BAFileULManager.this);
            // Must be set before startUpload, because doSendData calls flag.checkFlag() with no
            // null check.
            uploader.setStopFlag(BAFileULManager.this);
            // Blocks until the transfer ends, and all callbacks for this upload run on this
            // thread.
            uploader.startUpload();
            // Removed again for the case where startUpload returns without any outcome callback,
            // such as a reply code other than 628 or 629.
            ULMap.remove(file.getId());
            listenerMap.remove(file.getId());
        }//end run()
    }//end Runnable
}
