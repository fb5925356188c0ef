package com.bellelin.basdk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellelin.basdk.btf.IMBTFFile;
import com.bellelin.basdk.btf.IMBTFManager;
import com.bellelin.basdk.btf.IMBTFText;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupMsg;
import com.bellelin.basdk.data.BALoginInfo;
import com.bellelin.basdk.data.BALoginParams;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BAShield;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;
import com.bellelin.basdk.service.BAMainService;
import com.bellelin.basdk.utilites.BAUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's entry to the IM SDK: starts and binds BAMainService (in the app's process, which the SDK's
 * statics need) and passes calls to it; results come back as com.bellelin.imm.* broadcasts.
 */
public class BAIM {

    private static BAIM instance;

    private Context context;
    private BAIMainService service;
    private ArrayList<BAShield> shieldList = new ArrayList<>();
    /** A login asked for before the service was bound. */
    private BALoginParams pendingLogin;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = BAIMainService.Stub.asInterface(binder);
            if (pendingLogin != null) {
                login(pendingLogin);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * The group shield list the service last reported (imm.getShield).
     */
    private final BroadcastReceiver shieldReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<BAShield> list = intent.getParcelableArrayListExtra("shieldList");
            if (list != null) {
                shieldList = list;
            }
        }
    };

    public static synchronized BAIM getInstance() {
        if (instance == null) {
            instance = new BAIM();
        }
        return instance;
    }

    /**
     * Starts the service, so that it stays when no screen is bound, and binds it (once for the app).
     */
    public void init(Context context) {
        if (this.context == context.getApplicationContext()) {
            return;
        }
        this.context = context.getApplicationContext();
        service = null;
        Intent intent = new Intent(this.context, BAMainService.class);
        this.context.startService(intent);
        this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        this.context.registerReceiver(shieldReceiver, new IntentFilter("com.bellelin.imm.getShield"));
    }

    /**
     * Logs in to the IM server (at once, or when the service is bound); the result comes as imm.loginOK or
     * imm.loginFailed.
     */
    public void login(BALoginParams params) {
        pendingLogin = params;
        if (service != null) {
            pendingLogin = null;
            try {
                service.login(params);
            } catch (RemoteException e) {
                // the service runs in this process
            }
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * The bound service, or null before it is connected.
     */
    public BAIMainService getService() {
        return service;
    }

    public BALoginInfo getLoginInfo() {
        try {
            return service == null ? null : service.getLoginInfo();
        } catch (RemoteException e) {
            return null;
        }
    }

    public boolean isOnline() {
        try {
            return service != null && service.isOnline();
        } catch (RemoteException e) {
            return false;
        }
    }

    public boolean isLogined() {
        try {
            return service != null && service.isLogined();
        } catch (RemoteException e) {
            return false;
        }
    }

    public ArrayList<BAShield> getShield() {
        return shieldList;
    }

    /**
     * Asks for the shield flags of these groups ("g1|g2"); the answer comes as imm.getShield.
     */
    public int getShield(String groupIDs) {
        try {
            return service == null ? -5 : service.getShieldList(groupIDs);
        } catch (RemoteException e) {
            return -5;
        }
    }

    public int fetchUserInfos(String userID, String tag) {
        try {
            return service == null ? -5 : service.fetchUserInfo(userID, tag);
        } catch (RemoteException e) {
            return -5;
        }
    }

    /**
     * A new outgoing text message to a user, not yet stored.
     */
    public BAMessage createNormalMsg(String text, BAUser user) {
        BANormalMsg msg = new BANormalMsg();
        msg.setReceivers(user.getID());
        msg.setRecNames(user.getName());
        msg.setType(BAMessage.MSGTYPE_MSG);
        return fillOutgoing(msg, text);
    }

    /**
     * A new outgoing text message to a group, not yet stored.
     */
    public BAMessage createGroupMsg(String text, BAGroup group) {
        BAGroupMsg msg = new BAGroupMsg();
        msg.setGroupID(group.getID());
        msg.setType(BAMessage.MSGTYPE_GROUP);
        return fillOutgoing(msg, text);
    }

    private BAMessage fillOutgoing(BAMessage msg, String text) {
        BALoginInfo info = getLoginInfo();
        IMBTFManager body = new IMBTFManager();
        body.addItem(new IMBTFText(text));
        msg.setId(BAUtil.newGuid());
        msg.setFromID(info.getUserID());
        msg.setFromName(info.getUserName());
        msg.setSsid(info.getSSID());
        msg.setDate((System.currentTimeMillis() - info.getSTimeOffset()) * 1000L);
        msg.setDirection(BAMessage.MSG_DIRECTION_OUT);
        msg.setStatus(BAMessage.MSG_STATUS_DEFAULT);
        msg.setContentType("Text/Btf");
        msg.setMsgExtType("");
        msg.setSubject(text);
        msg.setBody(body.toBTFXml());
        return msg;
    }

    /**
     * The attach of the file at path, carried by msg: the file becomes msg's body and msg is stored,
     * so that it can be sent once the file is up.
     *
     * @param type the attach type (a file type, BAAttach.getType)
     */
    public BAAttach createAttach(BAMessage msg, String path, int type) {
        File file = new File(path);
        BAAttach attach = new BAAttach();
        attach.setId(BAUtil.newGuid());
        attach.setName(file.getName());
        attach.setSize(file.length());
        attach.setPath(path);
        attach.setType(type);
        attach.setFsHost("");
        attach.setMsgID(msg.getId());
        attach.setMsgType(msg.getType());
        IMBTFManager body = new IMBTFManager();
        body.addItem(new IMBTFFile(attach.getName(), attach.getSize(), type, attach.getName() + ";" + attach.getId(), ""));
        msg.setBody(body.toBTFXml());
        msg.setSubject(attach.getName());
        if (msg instanceof BAGroupMsg) {
            BADataHelper.insertGMsg(context, (BAGroupMsg) msg);
        } else {
            BADataHelper.insertNormalMsg(context, (BANormalMsg) msg);
        }
        return attach;
    }

    public void saveAttach(BAAttach attach) {
        BADataHelper.insertAttach(context, attach);
    }

    public void updateAttachStatus(BAAttach attach) {
        BADataHelper.updateAttachStatus(context, attach);
    }

    /**
     * Sends a stored one-to-one message.
     */
    public int sendNormalMessage(String msgID) {
        try {
            return service.sendMessage(msgID);
        } catch (RemoteException e) {
            return -5;
        }
    }

    /**
     * Sends a stored group message.
     */
    public int sendGroupMessage(String msgID) {
        try {
            return service.sendGroupMessage(msgID);
        } catch (RemoteException e) {
            return -5;
        }
    }
}
