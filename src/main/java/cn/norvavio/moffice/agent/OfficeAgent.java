/*
 * Wraps a connection to the office service behind blocking calls. Each operation first runs
 * forceConnect, then reads the authorized OfficeServiceClient array from AgentConnectionManager,
 * requires exactly one client, and forwards the request to that client's OfficeEventListener. The
 * Context and the connection manager are shared for the object's life, and dispose clears both, so
 * dispose must be the last call. Failures surface as unchecked exceptions: RuntimeException when
 * the client count is wrong, AgentException code 1 for a RemoteException or a missing file, and
 * AgentException with the listener's own code when a file operation returns 1 or -1.
 */
package cn.norvavio.moffice.agent;

import android.content.Context;
import android.os.RemoteException;

import cn.norvavio.base.log.Log;
import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.AllowChangeCallBackImpl;
import cn.norvavio.moffice.client.OfficeEventListener;
import cn.norvavio.moffice.client.OfficeInputStream;
import cn.norvavio.moffice.client.OfficeInputStreamImpl;
import cn.norvavio.moffice.client.OfficeOutputStream;
import cn.norvavio.moffice.client.OfficeOutputStreamImpl;
import cn.norvavio.moffice.client.OfficeServiceClient;
import cn.norvavio.moffice.client.ViewType;
import cn.norvavio.moffice.util.SecondryDevelopmentParam;

import java.io.FileNotFoundException;

public class OfficeAgent {
    private static final String TAG = "OfficeAgent";
    /**
     * Used only to build the connection manager in the constructors; dispose sets it to null.
     */
    Context mContext;
    /**
     * Created in either constructor and never replaced. After dispose it is null, so any later
     * call other than dispose ends in a NullPointerException.
     */
    AgentConnectionManager mConnectionManager;

    /**
     * The access token goes to the connection manager unchanged. A null Context is rejected with
     * IllegalArgumentException before any connection state is created.
     */
    public OfficeAgent(Context context, String accessToken) {
        Log.d(TAG, "OfficeAgent()");
        if (context == null) {
            throw new IllegalArgumentException("Invalid Context");
        }
        mContext = context;
        mConnectionManager = new AgentConnectionManager(mContext, accessToken);
    }

    /**
     * Behaves like the two-argument constructor called with a null access token.
     */
    public OfficeAgent(Context context) {
        Log.d(TAG, "OfficeAgent()");
        if (context == null) {
            throw new IllegalArgumentException("Invalid Context");
        }
        mContext = context;
        mConnectionManager = new AgentConnectionManager(mContext, null);
    }

    /**
     * 释放Context及连接管理器
     */
    public void dispose() {
        mContext = null;
        // The manager is disposed before the field is cleared, and this null check turns a second
        // dispose call into a no-op.
        if (mConnectionManager != null) {
            mConnectionManager.dispose();
            mConnectionManager = null;
        }
    }

    /**
     * 设置连接状态监听接口
     *
     * @param connNotify IConnectNofiy
     */
    public void setConnectNotify(IConnectNofiy connNotify) {
        mConnectionManager.setConnectNotify(connNotify);
    }

    /**
     * 连接wpsoffice
     *
     * @return true 正常连接； false 连接失败
     */
    public boolean connect() {
        // The 0 is passed to connectAll as it is. The result only says whether the connect request
        // succeeded; forceConnect checks isRealConnected for the live state.
        return mConnectionManager.connectAll(0);
    }

    /**
     * Returns without waiting when connect fails. When connectAll succeeds but isRealConnected is
     * still false, it calls the static waitConnectLock before returning. Either way the caller
     * next reads getAuthorizedClients, and a null or empty list there is reported as a timeout.
     */
    private void forceConnect() {

        if (connect()) {
            if (!mConnectionManager.isRealConnected()) {
                AgentConnectionManager.waitConnectLock();
            }
        }
    }

    /**
     * 断开所有的连接
     */
    public void disconnect() {
        mConnectionManager.disconnectAll();
    }

    
    /**
     * 对指定文件进行内存解密
     *
     * @param srcPath  待解密文件路径
     * @param destPath 解密后文件的路径
     * @throws AgentException 异常信息
     */
    public void decrypt(String srcPath, String destPath) {

        // Every public operation except connect, disconnect, dispose and isAgentConnect starts
        // with this call, so callers need not connect first themselves.
        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        // A null or empty array means no authorized client is available, and it is reported as a
        // timeout. The next check rejects more than one client, so the request never goes to one
        // chosen at random.
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {

            //先isVaildPackage(.) ，再onOpenFile(.)
            OfficeEventListener listener = oc.getOfficeEventListener();
            // Only a RemoteException from this check stops the method. Its boolean result is not
            // read before onOpenFile is called.
            listener.isValidPackage(SecondryDevelopmentParam.thirdPackage, SecondryDevelopmentParam.checkPackage);

            OfficeOutputStream outstream = null;
            try {
                // If destPath cannot be opened, the FileNotFoundException becomes AgentException
                // code 1, the same code used for binder failures.
                outstream = new OfficeOutputStreamImpl(destPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new AgentException(1, e.getMessage());
            }
            if (outstream != null) {
                int errorCode;
                try {
                    // The listener writes the decrypted content into the local output stream. The
                    // finally block closes the stream even when onOpenFile throws.
                    errorCode = listener.onOpenFile(srcPath, outstream);
                } finally {
                    outstream.close();
                }
                // Only 1 and -1 count as failure. For example, 0 returns normally, while -1 throws
                // AgentException(-1).
                if (errorCode == 1 || errorCode == -1) {
                    throw new AgentException(errorCode);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // Any binder failure, including a DeadObjectException when the remote process has
            // died, maps to code 1.
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 对指定打印文件进行内存加密
     *
     * @param srcPath  打印文件路径
     * @param destPath 加密后文件的路径
     * @throws AgentException 异常信息
     */
    public void printEncrypt(String srcPath, String destPath) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();

        // Unlike decrypt, a null, empty or multi-client array all raise the same "only one client"
        // message here. No package check precedes the request.
        if (clients == null || clients.length != 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            // Both paths reach the listener as plain strings, so the remote side handles reading
            // srcPath and writing destPath. No stream is opened in this process.
            oc.getOfficeEventListener().printFileSave(srcPath, destPath);

        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 对将要保存的文件进行内存加密
     *
     * @param srcPath  要加密文件路径
     * @param destPath 加密后文件的路径
     * @throws AgentException 异常信息
     */
    public void encrypt(String srcPath, String destPath) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        // Same single-client rule as printEncrypt. Null, zero or several clients all throw the
        // same message.
        if (clients == null || clients.length != 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();

            OfficeInputStream instream = null;
            try {
                // The reverse of decrypt. The source is opened locally as an input stream for the
                // listener to read, and destPath is sent only as a string. A missing source file
                // becomes AgentException code 1.
                instream = new OfficeInputStreamImpl(srcPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new AgentException(1, e.getMessage());
            }
            if (instream != null) {
                int errorCode;
                try {
                    // The finally block closes the input stream whether onSaveFile returns or
                    // throws.
                    errorCode = listener.onSaveFile(instream, destPath);
                } finally {
                    instream.close();
                }
                // The same rule as decrypt applies: only 1 or -1 throws, and any other returned
                // code counts as success.
                if (errorCode == 1 || errorCode == -1) {
                    throw new AgentException(errorCode);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());

        }
    }


    /**
     * 判断某Action是否被允许
     *
     * @param actionId 具体的动作
     * @param menuId   动作类型
     * @return bool型值 true 动作被允许；false 动作不被允许
     */
    public boolean isActionAllowed(String actionId, ActionType menuId) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // The listener's answer is returned unchanged. Connection and client-count problems
            // throw instead of returning false.
            return listener.isActionAllowed(actionId, menuId);

        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }


    /**
     * 判断按钮控件是灰化不可操作
     *
     * @param buttonId 按钮id
     * @param menuId   控件类型
     * @return true 可操作；false 灰化不可操作
     */
    public boolean isViewEnable(String buttonId, ViewType menuId) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();

            //forbiden  禁用
            boolean forbiden = listener.isViewForbidden(buttonId, menuId);
            return !forbiden;
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 判断按钮控件是否被隐藏
     *
     * @param buttonId 按钮id
     * @param menuId   控件类型
     * @return true 显示  false 隐藏
     */
    public boolean isViewVisible(String buttonId, ViewType menuId) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // Inverted the same way as isViewEnable. For example, invisible true gives false,
            // meaning hidden.
            boolean invisible = listener.isViewInVisible(buttonId, menuId);
            return !invisible;
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 触发菜单或者按钮的点击事件
     *
     * @param id  具体的菜单id
     * @param pwd 第二个参数，原样传给客户端
     * @throws AgentException 异常信息
     */
    public void onMenuAtion(String id, String pwd) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // Nothing comes back from this call. A failure can only be seen as AgentException code
            // 1 from a RemoteException.
            listener.onMenuAtion(id, pwd);
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 由客户端根据不同id返回菜单显示的文字
     */
    public String getMenuText(String i, String type) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // Whatever string the client returns for this id and type is passed back unchanged,
            // null included.
            return listener.getMenuText(i, type);
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 关闭文件
     *
     * @throws AgentException 异常信息
     */
    public void close() {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        // Null, empty and multi-client arrays are all rejected with the same message, as in
        // encrypt.
        if (clients == null || clients.length != 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // Only the client's file is closed. The agent's connection stays up, so disconnect or
            // dispose is still needed to release it.
            listener.onCloseFile();
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }


    }

    /**
     * 添加回调方法用来设置文件是否可编辑
     */
    public void setAllowChangeCallBack(AllowChangeCallBackImpl callback) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }
        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // The callback object is passed to the listener unchanged. Registering it needs the
            // same single-client connection as every other request.
            listener.setAllowChangeCallBack(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 调用客户端的invoke方法，返回其结果
     */
    public int invoke(String funcName, String param) {

        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {

            OfficeEventListener listener = oc.getOfficeEventListener();

            //先isVaildPackage(.) ，再invoke(.)
            listener.isValidPackage(SecondryDevelopmentParam.thirdPackage, SecondryDevelopmentParam.checkPackage);

            // The int from the client is returned as it is. The 1/-1 error mapping used by the
            // file operations does not apply here.
            return listener.invoke(funcName, param);
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    /**
     * 是否已经和服务连接
     */
    public boolean isAgentConnect() {
        // Does not call forceConnect, so unlike the other requests it never waits for a
        // connection. It only reports the manager's own state.
        return mConnectionManager.isConnectSuccess();
    }

    /**
     * 设置文本
     */
    public void setText(CharSequence charSequence) {
        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // setText, getText and hasText share the same connect and single-client checks. The
            // CharSequence goes to the listener as given.
            listener.setText(charSequence);
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    public CharSequence getText() {
        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // The client's CharSequence is returned unchanged, and a binder failure becomes
            // AgentException code 1.
            return listener.getText();
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }

    public boolean hasText() {
        forceConnect();

        OfficeServiceClient[] clients = mConnectionManager.getAuthorizedClients();
        if (clients != null && clients.length > 0) {
        } else {
            throw new RuntimeException("connection of office agent or client timeout");
        }

        if (clients != null && clients.length > 1) {
            throw new RuntimeException("Currently, there should be only one client");
        }

        OfficeServiceClient oc = clients[0];
        try {
            OfficeEventListener listener = oc.getOfficeEventListener();
            // Asks the client directly rather than calling getText and testing the result, so it
            // costs one transaction.
            return listener.hasText();
        } catch (RemoteException e) {
            e.printStackTrace();
            int errorCode = 1;
            throw new AgentException(errorCode, e.getMessage());
        }
    }
}
