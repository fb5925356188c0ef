/*
 * Keeps the client's login session on a long connection: it builds and sends login, auto-login,
 * logout, keep-alive and custom command requests, and process() sorts incoming responses and
 * returned requests by command code into callback methods. The callbacks set three flags (logged
 * in, dropped, logged out), which isLogined() and isOnline() combine, and then forward each event
 * to the service listener. A single-thread scheduler started in the constructor runs a heartbeat
 * every two seconds that compares the current time with the last command time from a
 * LastCmdTimeGetter. Depending on the gap, it reports a lost connection or sends a keep-alive.
 * exit() stops that scheduler.
 */
package com.bellelin.basdk.manager;

import android.text.TextUtils;
import android.util.Log;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestCCL;
import com.bellelin.basdk.cmd.request.BARequestLGN;
import com.bellelin.basdk.cmd.request.BARequestM2DOUT;
import com.bellelin.basdk.cmd.request.BARequestSCL;
import com.bellelin.basdk.cmd.request.BARequestSLGA;
import com.bellelin.basdk.cmd.request.param.BAParamsLGN;
import com.bellelin.basdk.cmd.request.param.BAParamsSLGA;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseLGN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_OUT;
import com.bellelin.basdk.cmd.response.BAResponseOLS;
import com.bellelin.basdk.config.BASDKConfig;
import com.bellelin.basdk.data.BALoginInfo;
import com.bellelin.basdk.data.BALoginParams;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.interfaces.BILoginListener;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.utilites.BALogger;
import com.bellelin.basdk.utilites.BAUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BALoginManager extends BABaseManager implements BILoginListener {
    public static final String TAG = "BALoginManager";
    private BALoginInfo loginInfo;

    /**
     * A gap above 20000 ms since the last command counts as a lost connection, and a gap above
     * 10000 ms while logged in triggers a keep-alive.
     */
    private static final int HEARTBEAT_DRAGON_THRESHOLD = 20 * 1000;
    private static final int HEARTBEAT_HAWK_THRESHOLD = 10 * 1000;

    /**
     * Set by onLostConnection and cleared by reset, onLoginOK and every logout or force-out
     * callback.
     */
    private boolean isDroped;
    private boolean isLogined;
    private boolean isReconnecting;
    /**
     * Set by logout and force-out callbacks and cleared only by onLoginOK; reset() leaves it
     * unchanged.
     */
    private boolean isLogout;
    /**
     * Command order numbers, as strings, of custom commands still awaiting a reply; process()
     * matches replies against them and removes each one it matches.
     */
    private List<String> cmdOrders;
    private LastCmdTimeGetter getter;
    private BALoginParams loginParams;
    private ScheduledExecutorService ccl;
    private Runnable heartBeat = new Runnable() {
        public void run() {
            // Does nothing while there is no login info or user ID.
            if (loginInfo == null || loginInfo.getUserID() == null) {
                return;
            }

            try {
                long last = getter.getLastCmdTime();
                final long now = System.currentTimeMillis();
                // A last time of 0 is replaced by now, so the gap becomes 0 and the check below
                // treats it as a lost connection.
                last = last == 0 ? now : last;
                long skip = now - last;

                BALogger.d("now - lastCmd = " + skip);

                // Example: last command 25 s ago gives 25000 > 20000, so the connection is
                // reported lost unless a reconnect is under way. The following doCCL then sends
                // nothing, because isDroped makes isOnline() false.
                if (skip > HEARTBEAT_DRAGON_THRESHOLD || skip == 0) {
                    if (!isReconnecting) {
                        onLostConnection();
                    }
                    doCCL();
                    return;
                }

                // Example: a 15000 ms gap while logged in sends a keep-alive, and an 8000 ms gap
                // sends nothing.
                if (skip > HEARTBEAT_HAWK_THRESHOLD && isLogined) {
                    doCCL();
                }
            } catch (Exception e) {
                // Any failure, including a getter that was never set, falls back to a keep-alive
                // when logged in.
                if (isLogined) {
                    doCCL();
                }
            }
        }
    };

    /**
     * Address resolved from the login server in onLoginOK; it stays unchanged when that lookup
     * throws.
     */
    private String realLoginServerIp;

    public BALoginManager(BIServiceListener serviceListener) {
        super(serviceListener, null);
        loginInfo = new BALoginInfo();
        cmdOrders = new ArrayList<String>();
        ccl = Executors.newScheduledThreadPool(1);
        // The first tick runs immediately, then one every two seconds on the scheduler thread, not
        // the caller's thread.
        ccl.scheduleAtFixedRate(heartBeat, 0, 2, TimeUnit.SECONDS);
    }

    public BALoginParams getLoginParams() {
        return loginParams;
    }

    public void setLoginParams(BALoginParams loginParams) {
        this.loginParams = loginParams;
    }

    public void setTimeGetter(LastCmdTimeGetter getter) {
        this.getter = getter;
    }

    public BALoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * Clears the session data and the login and drop flags, but keeps isLogout and isReconnecting
     * as they are.
     */
    public void reset() {
        loginInfo = new BALoginInfo();
        isLogined = false;
        isDroped = false;
    }

    /**
     * Stops the heartbeat, interrupting a running tick, and drops the scheduler reference.
     */
    public void exit() {
        reset();
        ccl.shutdownNow();
        ccl = null;
    }

    /**
     * Sends a keep-alive only while online, that is, logged in, not dropped and not logged out.
     */
    private void doCCL() {
        if (!isOnline()) {
            return;
        }

        sendRequest(new BARequestCCL());
    }

    /**
     * 是否已经登录（与服务器保持长连接，不包括登出状态，断网也算登录状态）
     *
     * @return boolean
     */
    public boolean isLogined() {
        return isLogined && !isLogout;
    }

    /**
     * 是否处于在线状态（与服务器保持长连接，不包括登出状态）
     *
     * @return boolean
     */
    public boolean isOnline() {
        return isLogined && !isDroped && !isLogout;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public boolean isReconnecting() {
        return isReconnecting;
    }

    public void setReconnecting(boolean isReconnecting) {
        this.isReconnecting = isReconnecting;
    }

    /**
     * Returns without sending when already logged in on a dropped connection and no reconnect is
     * under way. Otherwise it copies every login field into the request and turns numeric fields
     * into strings with + "".
     */
    public synchronized void login(BALoginParams loginParam) {
        if (!isReconnecting && isLogined && isDroped) {
            return;
        }


        BAParamsLGN param = new BAParamsLGN();
        param.setAccount(loginParam.getAccount());
        param.setSsid(loginParam.getDomainName());
        param.setPlatForm(loginParam.getPlatform() + "");
        param.setPassword(loginParam.getPassword());
        param.setPwdType(loginParam.getPwdType() + "");
        param.setLoginFlag(loginParam.getLoginFlag() + "");
        param.setiPushID(loginParam.getiPushID());
        param.setClientVer(loginParam.getClientVer());
        param.setDeviceID(loginParam.getDeviceID());
        param.setOpType(loginParam.getOpType() + "");
        param.setOpData(loginParam.getOpData());
        param.setUpdatePlatform(loginParam.getUpdatePlatform() + "");
        param.setSMSCode(loginParam.getSMSCode());
        sendRequest(new BARequestLGN(param));
        Log.e("xxxx", "登录一次！！！");
    }

    /**
     * The passport goes in as the GUID and serverIp into the setSassNamel field of the auto-login
     * request.
     */
    public void autoLogin(final String passport, String password, String serverIp) {
        BAParamsSLGA paramsSLGA = new BAParamsSLGA();
        paramsSLGA.setGuid(passport);
        paramsSLGA.setSassNamel(serverIp);
        paramsSLGA.setPassword(password);
        sendRequest(new BARequestSLGA(paramsSLGA));
    }

    public void makePcLogout() {
        sendRequest(new BARequestM2DOUT());
    }

    /**
     * On success it logs in with the stored loginParams, so setLoginParams must be called before a
     * connection succeeds. On failure only the reconnect flag is cleared.
     */
    public void onConnect(boolean isSucc) {
        BALogger.d("onConnect 检测状态:" + isSucc);

        if (isSucc) {
            login(loginParams);
        } else {
            isReconnecting = false;
        }

        serviceListener.onConnect(isSucc);
    }

    /**
     * Marks the connection dropped and ends any reconnect, which makes isOnline() false while
     * isLogined() stays true.
     */
    public void onLostConnection() {
        isReconnecting = false;
        isDroped = true;
        serviceListener.onLostConnection();
    }

    public void onLoginOK(BAResponseLGN lgn) {
        try {
            realLoginServerIp = BAUtil.getDNSService(loginInfo.getLoginServer());
        } catch (Exception e) {
            // keep the previous address when the lookup fails
        }
        // The server's login info lacks the connection and credential fields, so they are copied
        // from the current info before it replaces loginInfo.
        lgn.getLoginInfo().setLoginPort(loginInfo.getLoginPort());
        lgn.getLoginInfo().setLoginServer(loginInfo.getLoginServer());
        lgn.getLoginInfo().setAccount(loginInfo.getAccount());
        lgn.getLoginInfo().setPassword(loginInfo.getPassword());
        lgn.getLoginInfo().setDomain(loginInfo.getDomain());
        String resultXml = lgn.parseRoleXML(lgn.getLoginInfo().getConfig("roleacexml"));
        // The upload limit is 0 when the role XML yields nothing; otherwise the result is parsed
        // as an integer, which throws before any flag changes if it is not numeric.
        if (TextUtils.isEmpty(resultXml)) {
            lgn.getLoginInfo().setUploadLimit(0);
        } else {
            lgn.getLoginInfo().setUploadLimit(Integer.valueOf(resultXml));
        }
        loginInfo = lgn.getLoginInfo();
        isLogout = false;
        isLogined = true;
        isDroped = false;
        // The database name is derived from user ID, account and SSID and given to both the
        // provider and the helper, so they open the same per-user database.
        String dbName = BAUtil.createDBName(lgn.getLoginInfo().getUserID(), lgn.getLoginInfo().getAccount(), lgn.getLoginInfo().getSSID());
        BAProvider.setDBName(dbName);
        BADataHelper.setDBName(dbName);

        serviceListener.onLoginOK(lgn);
    }

    public void onLoginFailed(int errorCode, String msg) {
        // Only the login and reconnect flags are cleared; the drop and logout flags keep their values.
        isLogined = false;
        isReconnecting = false;
        serviceListener.onLoginFailed(errorCode, msg);
    }

    public void onLoginOut(boolean isForce) {
        // Enters the logged-out state, so isLogined() and isOnline() both stay false until the
        // next onLoginOK.
        isLogined = false;
        isDroped = false;
        isLogout = true;
        serviceListener.onLoginOut(isForce);
    }

    /**
     * 发送自定义命令
     */
    public void sendCustomCMD(final short cmdCode, List<String> params, Map<String, String> prop, String content) {
        // The request has an empty createCmd; code, params, props and content are filled in
        // through setters instead.
        BARequest request = new BARequest() {
            @Override
            public void createCmd(Object obj) {

            }
        };
        request.setCmdCode(cmdCode);
        // params and prop must not be null, since both are iterated without a check.
        for (String param : params) {
            request.setParam(param);
        }

        for (Map.Entry<String, String> entry : prop.entrySet()) {
            request.setProp(entry.getKey(), entry.getValue());
        }

        if (!TextUtils.isEmpty(content)) {
            request.setContent(content);
        }

        // The order number is recorded before sending, so the reply can be matched in process()
        // whatever its code.
        cmdOrders.add(request.getCmdOrder() + "");
        sendRequest(request);
    }

    public void onSendCustomCMDOK(BAResponse response) {
        serviceListener.onSendCustomCMDOK(response);
    }

    public void onActiveLoginOut() {
        serviceListener.onActiveLoginOut();
    }

    public void onAutoLoginOK() {
        serviceListener.onAutoLoginOK();
    }

    public void onForceOut(boolean isForce) {
        // Same state change as onLoginOut, but it reports a force-out to the listener.
        isLogined = false;
        isDroped = false;
        isLogout = true;
        serviceListener.onForceOut(isForce);
    }

    public void onForceOutByManager() {
        isLogined = false;
        isDroped = false;
        isLogout = true;
        serviceListener.onForceOutByManager();
    }

    public void onPcOnlineChange(BAResponseOLS ols) {
        // The PC-online and offline-push values are saved to the shared config before the listener
        // is notified.
        BASDKConfig.getInstance().setPcOnline(ols.isPcIsOnline());
        BASDKConfig.getInstance().setOfflinePush(ols.isOfflinePush());
        serviceListener.onPcOnlineChange(ols);
    }

    /**
     * Supplies the time in milliseconds of the last command; 0 is treated as no gap.
     */
    public interface LastCmdTimeGetter {
        long getLastCmdTime();
    }

    @Override
    public boolean process(BABaseCommand base) {
        if (base instanceof BAResponse) {
            BAResponse response = (BAResponse) base;
            short cmdCode = response.getCmdCode();
            int cmdOrder = response.getHead().getCmdOrder();
            // replies to commands sent through sendCustomCMD
            if (cmdOrders.contains(cmdOrder + "")) {
                cmdOrders.remove(cmdOrder + "");
                onSendCustomCMDOK(response);
                return true;
            }
            switch (cmdCode) {
                // Login reply: a failure passes the error code and the getMobile value as the
                // message.
                case 8:
                    BAResponseLGN lgn = new BAResponseLGN(response);
                    if (lgn.isCorrect()) {
                        onLoginOK(lgn);
                    } else {
                        onLoginFailed(lgn.getErrorCode(), lgn.getMobile());
                    }
                    return true;
                case 266:
                    onAutoLoginOK();
                    return true;
                case 113:
                    return true;
                // Answered at once with an SCL request.
                case 114:
                    sendRequest(new BARequestSCL());
                    return true;
                case 267:
                    BAResponseOLS ols = new BAResponseOLS(response);
                    onPcOnlineChange(ols);
                    return true;
                case 810:
                    BAResponseNTE_OUT nte_out = new BAResponseNTE_OUT(response);
                    // The acknowledgement is always sent, but only platform 0x05 leads to a
                    // force-out.
                    replyNTEAck(nte_out.getAck());
                    if (nte_out.getPlatForm() == 0x05) {
                        onForceOut(nte_out.isForceOut());
                    }
                    return true;
                case 11:
                    onActiveLoginOut();
                    return true;
                case 13:
                    onForceOutByManager();
                    return true;
                default:
                    break;
            }
        } else if (base instanceof BARequest) {
            BARequest request = (BARequest) base;
            short cmdCode = request.getCmdCode();
            switch (cmdCode) {
                case 8:
                    onLoginFailed(BALoginInfo.LOGIN_TIME_OUT, "");
                    return true;
                case 113:
                case 114:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public String getRealLoginServerIp() {
        return realLoginServerIp;
    }

    public void setRealLoginServerIp(String realLoginServerIp) {
        this.realLoginServerIp = realLoginServerIp;
    }
}
