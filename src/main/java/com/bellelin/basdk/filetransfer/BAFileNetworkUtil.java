/*
 * Makes sure a BASocketExManager is connected to the file transfer server, working out the server
 * address when it is not. The address comes first from the "file_server" entry of the server map,
 * then from the "fileserver_info" login config. Any host or port still missing after that falls
 * back to the login server and the default file port. Every step needs login info to be present.
 */
package com.bellelin.basdk.filetransfer;

import android.text.TextUtils;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.manager.BASocketExManager;
import com.bellelin.basdk.utilites.BAUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件传送网络连接类
 *
 */
public class BAFileNetworkUtil {

    public static final String TAG = "BAFileNetworkFactory";
    private static final String FILE_SERVER_INFO = "fileserver_info";

    /**
     * Returns true at once when already connected; otherwise returns the result of a fresh
     * connection attempt.
     */
    public static boolean checkConnection(BASocketExManager socketExManager) {
        if (!socketExManager.isConnected()) {
            return connectServer(socketExManager);
        }
        return true;
    }

    /**
     * 连接文件传送服务器
     *
     * @return true 连接成功、false 连接失败
     */
    private static boolean connectServer(BASocketExManager socketExManager) {
        // Without login info there is neither a config fallback nor a login server to use, so no
        // connection is attempted.
        if (BAIM.getInstance().getLoginInfo() == null) {
            return false;
        }
        BAServerInfo serverInfo = new BAServerInfo();
        JSONObject jsonObject = BAUtil.getServerMapInfo();
        if (jsonObject != null) {
            try {
                // getString throws when the key is absent, and the catch turns that into the
                // config fallback. A present value is split as host:port.
                String file_server = jsonObject.getString("file_server");
                if (TextUtils.isEmpty(file_server)) {
                    // 新的配置中没有则使用以前的配置
                    setServerAndPort(serverInfo);
                } else {
                    String[] split = file_server.split(":");
                    serverInfo.setIp(split[0]);
                    serverInfo.setPort(Integer.valueOf(split[1]));
                }
            } catch (JSONException e) {
                setServerAndPort(serverInfo);
            }
        } else {
            setServerAndPort(serverInfo);
        }

        // Fills any gap left by the sources above: no host means the login server, and port 0
        // means DEFAULTPORT_FILE (6667).
        if (TextUtils.isEmpty(serverInfo.getIp())) {
            serverInfo.setIp(BAIM.getInstance().getLoginInfo().getLoginServer());
        }
        if (serverInfo.getPort() == 0) {
            serverInfo.setPort(BAServerInfo.DEFAULTPORT_FILE);
        }
        return socketExManager.connectServerEx(serverInfo);
    }

    private static void setServerAndPort(BAServerInfo serverInfo) {
        String fileServerInfo = BAIM.getInstance().getLoginInfo().getConfig(FILE_SERVER_INFO);
        if (!TextUtils.isEmpty(fileServerInfo)) {
            String loginServer = BAIM.getInstance().getLoginInfo().getLoginServer();
            // The config holds entries such as "hostA,7000;hostB,7001". With login server "hostB"
            // the second entry is chosen, giving hostB on port 7001; with no match the first entry
            // is used.
            String[] split = fileServerInfo.split(";");
            String serverAndPort = isHaveLoginServer(loginServer, split);
            if (TextUtils.isEmpty(serverAndPort)) {
                String[] ipAndPort = split[0].split(",");
                serverInfo.setIp(ipAndPort[0]);
                serverInfo.setPort(Integer.valueOf(ipAndPort[1]));
            } else {
                String[] ipAndPort = serverAndPort.split(",");
                serverInfo.setIp(ipAndPort[0]);
                serverInfo.setPort(Integer.valueOf(ipAndPort[1]));
            }
        }
    }

    private static String isHaveLoginServer(String loginServer, String[] split) {
        for (String s : split) {
            // A substring test, so an entry containing the login server anywhere counts as a
            // match; the first match in list order wins.
            if (s.contains(loginServer)) {
                return s;
            }
        }
        return "";
    }
}
