/*
 * Base for managers that handle incoming commands and send requests through a sender injected with
 * setProcessCmd. Until that sender is set, every outgoing request, acknowledgements included, is
 * silently dropped.
 */
package com.bellelin.basdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestACK;
import com.bellelin.basdk.cmd.request.param.BAParamsACK;
import com.bellelin.basdk.interfaces.BICmdProcess;
import com.bellelin.basdk.interfaces.BISendCmd;
import com.bellelin.basdk.interfaces.BIServiceListener;

public abstract class BABaseManager implements BICmdProcess {
    public static final String TAG = "BABaseManager";
    private BISendCmd processCmd;
    protected BIServiceListener serviceListener;
    protected Context context;

    public BABaseManager(BIServiceListener serviceListener, Context context) {
        this.serviceListener = serviceListener;
        this.context = context;
    }

    /**
     * Requests made before setProcessCmd, or after it was given null, are discarded without
     * notice.
     */
    protected void sendRequest(BARequest request) {
        if (processCmd == null) {
            return;
        }
        processCmd.sendRequest(request);
    }

    /**
     * Sends an acknowledgement that carries the given key. A null or empty key sends nothing.
     */
    protected void replyNTEAck(String key) {
        if (TextUtils.isEmpty(key))
            return;
        BAParamsACK param = new BAParamsACK();
        param.setAck(key);
        BARequestACK request = new BARequestACK(param);
        sendRequest(request);
    }

    public abstract boolean process(BABaseCommand cmd);

    public void setProcessCmd(BISendCmd processCmd) {
        this.processCmd = processCmd;
    }
}
