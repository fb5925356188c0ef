/*
 * Shows one IM conversation and sends text or a file to it through the BAIM SDK. init reads the
 * target and any prefilled text or file from the intent, registers a receiver for the SDK's login
 * and message broadcasts, starts the session and fills the list. Every such broadcast reloads the
 * whole list from the SDK's local message store. send stores each text message locally, sends it
 * by id, then reloads. startSession is package-visible so another screen can bring the session up
 * the same way.
 */
package com.sp.officeautomation.activity.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupMsg;
import com.bellelin.basdk.data.BALoginParams;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.filetransfer.upload.BAFileULManager;
import com.sp.appplatform.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.LoginInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat with one colleague (targetType 1) or group (2), on the IM SDK: its messages, and a box to send text. An
 * opener may hand a text to send (messageType text or flow, content) or a file (messageType file, fileUrl: a file
 * on the device), which the send button then sends.
 */
@Route(path = "/spmobile_oa/chat")
public class IMConversationActivity extends BaseActivity {
    private String targetId;
    private int targetType;
    /**
     * Non-null only in file mode; while set, the text box is disabled and the send button uploads
     * this file instead of sending text, after which it is cleared.
     */
    private String fileUrl;
    private EditText etMessage;
    private ArrayAdapter<String> messages;

    private final BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessages();
        }
    };

    /**
     * Starts BAIM and logs the signed-in user in to the IM server that the app's login named, if it is not yet.
     */
    static void startSession(Context context) {
        BAIM im = BAIM.getInstance();
        im.init(context);
        LoginInfoEntity info = RuntimeParams.getLoginInfoEntity();
        // Returns early when already logged in, so repeated calls from several screens do not log
        // in twice; without login info or its BigAnt block there is no server to reach.
        if (im.isLogined() || info == null || info.getBigAnt() == null) {
            return;
        }
        BALoginParams params = new BALoginParams();
        params.setServerIP(info.getBigAnt().getServerIP());
        params.setServerPort(info.getBigAnt().getServerPort());
        params.setAccount(info.getUser());
        params.setPassword(info.getPassword(), 0);
        params.setPlatform(5);
        im.login(params);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_im_conversation;
    }

    @Override
    protected void init() {
        setTitleText(getIntent().getStringExtra("title"));
        targetId = getIntent().getStringExtra("targetId");
        targetType = getIntent().getIntExtra("targetType", 1);
        etMessage = findViewById(R.id.etMessage);
        // In file mode the box holds the file name, which send() uses only for its empty check; if
        // fileName is absent the box is empty and the file cannot be sent.
        if ("file".equals(getIntent().getStringExtra("messageType"))) {
            fileUrl = getIntent().getStringExtra("fileUrl");
            etMessage.setText(getIntent().getStringExtra("fileName"));
            etMessage.setEnabled(false);
        } else {
            etMessage.setText(getIntent().getStringExtra("content"));
        }
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.lvMessages)).setAdapter(messages);
        findViewById(R.id.btnSend).setOnClickListener(v -> send());
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"loginOK", "msgReceived", "GMsgReceived", "onMessageSendOK", "onGMsgSendOK"}) {
            filter.addAction("com.bellelin.imm." + action);
        }
        // Registered before the session starts, so the list fills when loginOK arrives; if already
        // logged in, the showMessages call below fills it at once.
        registerReceiver(refresh, filter);
        startSession(this);
        showMessages();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refresh);
        super.onDestroy();
    }

    private void showMessages() {
        // Before login the store is not read and the list keeps what it showed; the loginOK
        // broadcast calls this again.
        if (!BAIM.getInstance().isLogined()) {
            return;
        }
        List<BAMessage> list = targetType == 2 ? BADataHelper.searchGMsgByChatId(this, targetId, "")
                : BADataHelper.searchNormalMsgByChatId(this, targetId, "");
        Collections.reverse(list);
        messages.clear();
        for (BAMessage m : list) {
            messages.add(m.getFromName() + "：" + m.getSubject());
        }
    }

    private void send() {
        String text = etMessage.getText().toString();
        if (!BAIM.getInstance().isLogined() || TextUtils.isEmpty(text)) {
            return;
        }
        // A group is looked up only for group chats; if it is not in the local store, group stays
        // null and the text goes out as a one-to-one message to the same id.
        BAGroup group = targetType == 2 ? BADataHelper.getGroupByID(this, targetId) : null;
        BAUser user = BADataHelper.getUserByID(this, targetId);
        // A target absent from the local user table is built from the id and the chat title so it
        // can still be addressed.
        if (user == null) {
            user = new BAUser();
            user.setID(targetId);
            user.setName(getIntent().getStringExtra("title"));
        }
        // The pending file goes to the upload manager for the group or user; the file name in the
        // box is not sent as a message.
        if (fileUrl != null) {
            BAFileULManager.getInstance().addUploadFile(group != null ? group : user, fileUrl, 0, false, null);
            fileUrl = null;
            etMessage.setEnabled(true);
        } else if (group != null) {
            // Stored first, then sent by its id; the cast relies on createGroupMsg returning a
            // BAGroupMsg.
            BAMessage msg = BAIM.getInstance().createGroupMsg(text, group);
            BADataHelper.insertGMsg(this, (BAGroupMsg) msg);
            BAIM.getInstance().sendGroupMessage(msg.getId());
        } else {
            BAMessage msg = BAIM.getInstance().createNormalMsg(text, user);
            BADataHelper.insertNormalMsg(this, (BANormalMsg) msg);
            BAIM.getInstance().sendNormalMessage(msg.getId());
        }
        etMessage.setText("");
        showMessages();
    }
}
