/*
 * Keeps a local copy of the organization (departments, users and the links between them) in sync
 * with the server, and answers the organization-related commands for the SDK. A full load or an
 * incremental change list is fetched over HTTP on a new thread. A non-JSON reply is Base64-decoded
 * and passed through the cipher chosen by the "msgencrypt" config before Gson parses it. The
 * result is written through the content provider. The org sync id (type 1) and user sync id (type
 * 2) are stored in BASyncIDDB, so the next fetch can tell whether anything changed. After any org
 * load, the full user list is requested with a GOUI command. process() then routes each response
 * by command code to an on* handler, which stores the data and forwards it to serviceListener.
 * isUpdatingOrg is shared state: the fetch paths and handlers clear it when they finish.
 */
package com.bellelin.basdk.manager;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestGOI;
import com.bellelin.basdk.cmd.request.BARequestGOM;
import com.bellelin.basdk.cmd.request.BARequestGOUI;
import com.bellelin.basdk.cmd.request.BARequestGUI;
import com.bellelin.basdk.cmd.request.BARequestGetAppList;
import com.bellelin.basdk.cmd.request.param.BAParamsGOI;
import com.bellelin.basdk.cmd.request.param.BAParamsGOM;
import com.bellelin.basdk.cmd.request.param.BAParamsGOUI;
import com.bellelin.basdk.cmd.request.param.BAParamsGUI;
import com.bellelin.basdk.cmd.request.param.BAParamsGetAppList;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseGOI;
import com.bellelin.basdk.cmd.response.BAResponseGOM;
import com.bellelin.basdk.cmd.response.BAResponseGUI;
import com.bellelin.basdk.cmd.response.BAResponseGetApp;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO_BEAN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO_OP_BEAN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GOUI;
import com.bellelin.basdk.data.BAApp;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.databases.BASyncIDDB;
import com.bellelin.basdk.interfaces.BIOrganization;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.utilites.BAHttpRequest;
import com.bellelin.basdk.utilites.BALogger;
import com.bellelin.basdk.utilites.BAUtil;
import com.bellelin.basdk.utilites.encrypt.BAAES256;
import com.bellelin.basdk.utilites.encrypt.BASM4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the request commands that BABaseManager sends, and receives the responses in process().
 * Each on* callback of BIOrganization persists its data before passing it on to serviceListener.
 */
public class BAOrgManager extends BABaseManager implements BIOrganization {

    public static final String TAG = "BAOrgManager";

    /**
     * 是否在更新组织架构
     */
    private volatile boolean isUpdatingOrg;
    private final String host = "http://192.168.0.211:8000/";

    /**
     * Runs the parsing and storing of 815 (org) and 816 (org users) responses off the thread that
     * calls process(). With one worker, these jobs run one at a time in the order they were
     * queued.
     */
    private ExecutorService singleTreadPool;

    public BAOrgManager(BIServiceListener listener, Context context) {
        super(listener, context);

        singleTreadPool = Executors.newSingleThreadExecutor();
    }

    public boolean isUpdatingOrg() {
        return isUpdatingOrg;
    }

    /**
     * The lock only covers reading the stored sync id and starting the thread, because the HTTP
     * call runs on that thread. Calls made close together can therefore overlap. The flag is set
     * to true here, and every path through the thread ends in a branch that sets it back to false.
     */
    public synchronized void getEntireOrg() {

        isUpdatingOrg = true;
        final String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
        final String userId = BAIMClient.getInstance().getLoginInfo().getUserID();
        // Type 1 is the org sync id. It is read on the calling thread and captured as final so the
        // worker can compare it with the server's value.
        final String syncId = BASyncIDDB.getInstance().getSyncIDByType(ssid, userId, 1);

        new Thread(new Runnable() {
            @Override
            public void run() {
                BALogger.d("开始请求组织架构");

                String url = BAUtil.getWebService() + "/imapp/depts";
                String params = "uid=" + BAIM.getInstance().getLoginInfo().getUserID();
                String ret = BAHttpRequest.sendGzipGet(url, params);

                Log.i(TAG, "run: " + BAUtil.getWebService());
                try {

                    // A reply that does not start with "{" is taken to be Base64 cipher text.
                    // Config "1" selects the AES-256 helper and "2" selects SM4. Any other value
                    // leaves the text unchanged for Gson.
                    if (!ret.startsWith("{")) {
                        if (BAIM.getInstance().getLoginInfo().getConfig("msgencrypt").equals("1")) {
                            ret = new String(BAAES256.encrypt(Base64.decode(ret, Base64.DEFAULT), "CHANGE_ME_KEY_16".getBytes(), 2));
                            BALogger.d("组织架构aes256解密： " + ret);
                        } else if (BAIM.getInstance().getLoginInfo().getConfig("msgencrypt").equals("2")) {//国密
                            ret = new String(BASM4.SM4(Base64.decode(ret, Base64.DEFAULT), "CHANGE_ME_KEY_16".getBytes(), 0));
                            BALogger.d("组织架构sm4解密： " + ret);
                        }
                    }

                    Gson gson = new Gson();
                    BAResponseNTE_GAO_BEAN gaoData;
                    gaoData = gson.fromJson(ret.trim(), BAResponseNTE_GAO_BEAN.class);

                    // A different sync id means the server has newer data, so every org table is
                    // rebuilt. The same id means nothing changed: the flag is cleared and the
                    // listener gets the parsed bean without any database write. A null sync id
                    // throws here and ends in the catch block below.
                    if (!gaoData.getSync_id().equals(syncId)) {
                        onGetWebEntireOrg(gaoData);
                    } else {
                        isUpdatingOrg = false;
                        serviceListener.onGetWebEntireOrg(gaoData);
                    }
                } catch (Exception ex) {
                    // Passing null takes the early-return branch of onGetWebEntireOrg. That branch
                    // clears the flag and tells the listener the fetch failed.
                    onGetWebEntireOrg(null);
                    Log.i(TAG, "run: ", ex);
                }
            }
        }).start();
    }

    /**
     * 增量更新基础架构
     */
    public synchronized void getEntireOrg_OP() {
        // Sends the stored org sync id as cur_sync_id, so the server can return only the changes
        // made since then. This path never sets isUpdatingOrg, but onGetWebEntireOrgOP clears it
        // on each of its paths.
        final String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
        final String userId = BAIMClient.getInstance().getLoginInfo().getUserID();
        final String syncId = BASyncIDDB.getInstance().getSyncIDByType(ssid, userId, 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BALogger.d("开始请求增量组织架构");
                String url = BAIM.getInstance().getLoginInfo().getConfig("webserver") + "/api/dept/op_record";
                String params = "cur_sync_id=" + syncId + "&uid=" + BAIM.getInstance().getLoginInfo().getUserID();
                String ret = BAHttpRequest.sendGzipGet(url, params);
                try {
                    if (!ret.startsWith("{")) {
                        if (BAIM.getInstance().getLoginInfo().getConfig("msgencrypt").equals("1")) {
                            ret = new String(BAAES256.encrypt(Base64.decode(ret, Base64.DEFAULT), "CHANGE_ME_KEY_16".getBytes(), 2));
                            BALogger.d("组织架构aes256解密： " + ret);
                        } else if (BAIM.getInstance().getLoginInfo().getConfig("msgencrypt").equals("2")) {//国密
                            ret = new String(BASM4.SM4(Base64.decode(ret, Base64.DEFAULT), "CHANGE_ME_KEY_16".getBytes(), 0));
                            BALogger.d("组织架构sm4解密： " + ret);
                        }
                    }
                    Gson gson = new Gson();
                    BAResponseNTE_GAO_OP_BEAN gaoopBean = gson.fromJson(ret, BAResponseNTE_GAO_OP_BEAN.class);
                    // Error code "1" means no change list can be used, so it falls back to the
                    // full load. A null error code throws and also reaches the full load, through
                    // the catch block.
                    if (gaoopBean.getError_code().equals("1")) {
                        getEntireOrg();
                    } else {
                        // A new sync id applies the change list. An unchanged id reports null to
                        // the listener and writes nothing.
                        if (!gaoopBean.getSync_id().equals(syncId)) {
                            onGetWebEntireOrgOP(gaoopBean);
                        } else {
                            serviceListener.onGetWebEntireOrgOP(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    serviceListener.onGetWebEntireOrgOP(null);
                    BALogger.e("增量组织架构获取异常：" + e.toString());
                    getEntireOrg();
                }
            }
        }).start();
    }

    public void exit() {
        reset();
    }

    public void getChildrenByOrgID(String orgID, String syncID) {
        // 构造请求参数对象
        BAParamsGOM gom = new BAParamsGOM();
        // The children list arrives as command 201, which process() passes to onGetChildren. The
        // syncID argument is stored in the params' ssid field.
        gom.setFlag("0");
        gom.setParentID(orgID);
        gom.setSsid(syncID);

        // 构造请求对象
        BARequestGOM requestGOM = new BARequestGOM(gom);
        sendRequest(requestGOM);
    }

    public void getOrgByID(String orgID, String syncID) {
        // 构造请求参数对象
        BAParamsGOI goi = new BAParamsGOI();

        // 设置请求参数的值
        goi.setOrgID(orgID);
        // The reply arrives as command 202 and reaches onGetOrgByID through process().
        goi.setSsid(syncID);

        // 构造请求对象
        BARequestGOI requestGOI = new BARequestGOI(goi);

        // 通知底层发送请求
        sendRequest(requestGOI);
    }

    /**
     * 这个方法获取组织架构中的所有用户信息
     */
    public void getOrgAllUserInfo(String infoType, String syncID) {
        // 构造请求参数对象
        BAParamsGOUI goui = new BAParamsGOUI();

        // 设置请求参数的值
        goui.setOrgType(infoType);
        // The reply is command 816, which is parsed on the single-thread pool and stored by
        // onGetAllOrgUsers. A sync id of "0" asks for the full user list. Any other value asks for
        // changes since that id.
        goui.setFlag("0");
        goui.setSyncid(syncID);

        // 构造请求对象
        BARequestGOUI requestGOUI = new BARequestGOUI(goui);

        // 通知底层发送请求
        sendRequest(requestGOUI);

    }

    public void fetchUserInfos(String userID, String infos) {
        // 创建请求参数对象
        BAParamsGUI gui = new BAParamsGUI();

        // 设置请求参数对象的值
        gui.setUserID(userID);
        // infos is a tag string such as BAUser.TAG_ALL_INFOS. The reply is command 205, handled by
        // onFetchUserInfos.
        gui.setInfos(infos);

        // 创建请求命令对象
        BARequestGUI requestGUI = new BARequestGUI(gui);

        // 通知底层发送请求
        sendRequest(requestGUI);
    }

    public void getAppList() {
        BAParamsGetAppList params = new BAParamsGetAppList();

        BARequestGetAppList request = new BARequestGetAppList(params);

        // The reply is command 264, handled by onGetAppList.
        sendRequest(request);
    }

    public void reset() {

    }

    /**
     * Returns true when this manager has consumed the command. Codes 815 and 816 return true as
     * soon as their work is queued, before anything is stored. Responses 205 and 264 run their
     * handlers and then leave the switch by break, so they return false. Responses and requests
     * with codes 200–203 are claimed without any action. Any other code returns false.
     */
    @Override
    public boolean process(BABaseCommand command) {

        if (command instanceof BAResponse) {

            final BAResponse response = (BAResponse) command;
            switch (response.getCmdCode()) {

                case 815: {

                    // 在单线程池中解析并保存组织架构
                    singleTreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The final response local lets the queued Runnable build the parsed
                            // GAO object later, on the pool thread.
                            BAResponseNTE_GAO gao = new BAResponseNTE_GAO(response);
                            onGetEntireOrg(gao);
                        }
                    });

                    return true;
                }
                case 202: {

                    BAResponseGOI goi = new BAResponseGOI(response);
                    onGetOrgByID(goi);
                    return true;
                }

                case 201: {

                    BAResponseGOM gom = new BAResponseGOM(response);
                    onGetChildren(gom);
                    return true;
                }
                case 816: {

                    // 在单线程池中解析并保存组织架构用户
                    singleTreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            BAResponseNTE_GOUI goui = new BAResponseNTE_GOUI(response);
                            onGetAllOrgUsers(goui);
                        }
                    });

                    return true;
                }
                case 205: {

                    BAResponseGUI gui = new BAResponseGUI(response);
                    onFetchUserInfos(gui);
                    break;
                }
                case 264: {

                    BAResponseGetApp responseGetApp = new BAResponseGetApp(response);
                    onGetAppList(responseGetApp);
                    break;
                }
                case 200:
                case 203: {

                    return true;
                }
            }
        } else if (command instanceof BARequest) {

            final BARequest request = (BARequest) command;
            switch (request.getCmdCode()) {

                case 200:
                case 201:
                case 202:
                case 203: {

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onGetEntireOrg(BAResponseNTE_GAO gao) {

        BALogger.d("start onGetEntireOrg");
        String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
        String userID = BAIMClient.getInstance().getLoginInfo().getUserID();

        try {
            // The batch carried inside the response runs first, and the org and relation inserts
            // follow. Any exception skips the remaining steps, including the sync-id update. The
            // flag is still cleared and the user fetch is still sent.
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, gao.getOps());

            // 组织架构数据在本地数据库中的相关操作
            BADataHelper dataHelper = new BADataHelper(context);
            dataHelper.insertInfo(BAProvider.Organize.Table_Name, gao.getOrgList());
            // Runs before the relation rows are inserted, so the four fixed manager users exist by
            // the time those rows are written.
            addManagerToUser();
            dataHelper.insertInfo(BAProvider.Relation.Table_Name, gao.getRelationList());

            // 更新同步ID
            BASyncIDDB.getInstance().updateSyncIDByType(ssid, userID, 1, gao.getSyncID());
        } catch (Exception e) {
            e.printStackTrace();
        }

        isUpdatingOrg = false;

        /**
         * 获取组织架构完毕后默认情况下获取所有用户的信息
         * 标志为1时重置用户同步ID并全量获取,否则按本地保存的同步ID增量获取
         */
        if ("1".equals(gao.getFlag())) {

            // Resetting the stored user sync id to "0" and requesting with "0" forces a full user
            // reload. The else branch asks only for changes since the saved type-2 id.
            BASyncIDDB.getInstance().updateSyncIDByType(ssid, userID, 2, "0");
            getOrgAllUserInfo("0", "0");
        } else {

            String syncIDUser = BASyncIDDB.getInstance().getSyncIDByType(ssid, userID, 2);
            getOrgAllUserInfo("0", syncIDUser);
        }
        BALogger.d("end onGetEntireOrg");
        // The listener is told here, when the user request has been sent but not yet answered.
        serviceListener.onGetEntireOrg(gao);
    }

    @Override
    public void onGetWebEntireOrg(BAResponseNTE_GAO_BEAN gaoBean) {
        // Null means the fetch or parse failed. Nothing is written and the stored sync id is left
        // as it was.
        if (gaoBean == null) {
            isUpdatingOrg = false;
            serviceListener.onGetWebEntireOrg(gaoBean);
            return;
        }

        BALogger.d("start onGetEntireOrg");
        String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
        String userID = BAIMClient.getInstance().getLoginInfo().getUserID();

        ArrayList<ContentValues> dept_table_list = new ArrayList<>();
        ArrayList<ContentValues> user_table_list = new ArrayList<>();
        ArrayList<ContentValues> relation_table_list = new ArrayList<>();

        // Deletes with no selection remove every row. These three deletes are batched ahead of the
        // inserts, so the department, relation and user tables are replaced as a whole.
        ContentProviderOperation orgOps = ContentProviderOperation.newDelete(BAProvider.Organize.CONTENT_URI).build();
        ContentProviderOperation reOps = ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI).build();
        ContentProviderOperation userOps = ContentProviderOperation.newDelete(BAProvider.User.CONTENT_URI).build();
        ArrayList<ContentProviderOperation> webOps = new ArrayList<>();

        webOps.add(orgOps);
        webOps.add(reOps);
        webOps.add(userOps);

        String parentId = "";
        String extData = "";
        // Flattens the nested department tree into row lists. The root departments get an empty
        // parent id and the ExtData path starts as an empty string.
        putInsertValues(dept_table_list, user_table_list, relation_table_list, parentId, extData, gaoBean.getData());
        try {
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, webOps);

            // 组织架构数据在本地数据库中的相关操作
            BADataHelper dataHelper = new BADataHelper(context);
            dataHelper.insertInfo(BAProvider.Organize.Table_Name, dept_table_list);
            // The user table has just been emptied, so this re-adds the fixed manager users before
            // the users from the server are inserted.
            addManagerToUser();
            dataHelper.insertInfo(BAProvider.User.Table_Name, user_table_list);
            dataHelper.insertInfo(BAProvider.Relation.Table_Name, relation_table_list);

            // 更新同步ID
            BASyncIDDB.getInstance().updateSyncIDByType(ssid, userID, 1, gaoBean.getSync_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        isUpdatingOrg = false;

        /**
         * 获取组织架构完毕后默认情况下获取所有用户的信息
         */
        getOrgAllUserInfo("0", "0");

        BALogger.d("end onGetEntireOrg");
        serviceListener.onGetWebEntireOrg(gaoBean);
    }

    @Override
    public void onGetWebEntireOrgOP(BAResponseNTE_GAO_OP_BEAN gaoopBean) {

        // Each level is read null-safely, so one check can return early when there is no bean, no
        // data, or neither op list. That early path clears the flag and forwards the bean, which
        // may be null.
        BAResponseNTE_GAO_OP_BEAN.DataBean data = gaoopBean == null ? null : gaoopBean.getData();
        List<BAResponseNTE_GAO_OP_BEAN.DataBean.DeptOpBean> deptOpBeanList = data == null ? null : data.getDept_op();
        List<BAResponseNTE_GAO_OP_BEAN.DataBean.UserDeptOpBean> userDeptOpBeanList = data == null ? null : data.getUser_dept_op();
        if (gaoopBean == null || gaoopBean.getData() == null || (deptOpBeanList == null && userDeptOpBeanList == null)) {
            isUpdatingOrg = false;
            serviceListener.onGetWebEntireOrgOP(gaoopBean);
            return;
        }

        BALogger.d("start onGetEntireOrgOP");
        String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
        String userID = BAIMClient.getInstance().getLoginInfo().getUserID();

        if (deptOpBeanList != null) {
            for (BAResponseNTE_GAO_OP_BEAN.DataBean.DeptOpBean bean : deptOpBeanList) {
                ContentValues cv = new ContentValues();

                cv.put("_id", bean.getDept_id());
                cv.put("PARENTID", bean.getParent_id());
                cv.put("NAME", bean.getName());
                cv.put("ITEMINDEX", bean.getOrder_id());

                // Each op is a separate provider call, not a batch. If one throws, the ops before
                // it stay applied and the sync id below is not saved. Method strings other than
                // add, update and remove are ignored. A null method throws.
                switch (bean.getMethod()) {
                    case "add":
                        context.getContentResolver().insert(BAProvider.Organize.CONTENT_URI, cv);
                        break;
                    case "update":
                        context.getContentResolver().update(BAProvider.Organize.CONTENT_URI, cv, "_id=?", new String[]{bean.getDept_id()});
                        break;
                    case "remove":
                        context.getContentResolver().delete(BAProvider.Organize.CONTENT_URI, "_id=?", new String[]{bean.getDept_id()});
                        break;
                }
            }
        }
        if (userDeptOpBeanList != null) {
            for (BAResponseNTE_GAO_OP_BEAN.DataBean.UserDeptOpBean bean : userDeptOpBeanList) {
                ContentValues cv = new ContentValues();
                // Only _id and NAME are set for the user row. Relation rows built here carry no
                // ExtData path, unlike the rows from a full load.
                cv.put("_id", bean.getUser_id());
                cv.put("NAME", bean.getName());

                ContentValues cv_r = new ContentValues();//关系表
                cv_r.put("PARENTID", bean.getDept_id());
                cv_r.put("SAASID", BAIMClient.getInstance().getLoginInfo().getSSID());
                cv_r.put("TYPE", "1");
                cv_r.put("USERID", bean.getUser_id());
                cv_r.put("ITEMINDEX", bean.getOrder_id());
                switch (bean.getMethod()) {
                    case "add":
                        context.getContentResolver().insert(BAProvider.User.CONTENT_URI, cv);
                        context.getContentResolver().insert(BAProvider.Relation.CONTENT_URI, cv_r);
                        break;
                    case "update":
                        context.getContentResolver().update(BAProvider.User.CONTENT_URI, cv, "_id=?", new String[]{bean.getUser_id()});
                        // Update and delete match relation rows by USERID alone, so they act on
                        // every relation row of that user. On update, all of those rows take this
                        // op's department and order.
                        context.getContentResolver().update(BAProvider.Relation.CONTENT_URI, cv_r, "USERID=?", new String[]{bean.getUser_id()});
                        break;
                    case "remove":
                        context.getContentResolver().delete(BAProvider.User.CONTENT_URI, "_id=?", new String[]{bean.getUser_id()});
                        context.getContentResolver().delete(BAProvider.Relation.CONTENT_URI, "USERID=?", new String[]{bean.getUser_id()});
                        break;
                }
            }
        }
        // Reached only after every op succeeds. A later op-record request then starts from this
        // id.
        BASyncIDDB.getInstance().updateSyncIDByType(ssid, userID, 1, gaoopBean.getSync_id());

        isUpdatingOrg = false;
        BALogger.d("end onGetEntireOrgOP");
        serviceListener.onGetWebEntireOrgOP(gaoopBean);

    }

    // 递归展开部门树,填充部门、用户和关系表的数据
    private void putInsertValues(ArrayList<ContentValues> org_list, ArrayList<ContentValues> user_list, ArrayList<ContentValues> rel_list, String pid, String extData, List<BAResponseNTE_GAO_BEAN.DeptBean> bean_data) {
        // A null or empty list ends the recursion, so leaf departments need no separate check.
        if (bean_data == null || bean_data.size() <= 0) {
            return;
        }
        ContentValues cv_org;
        ContentValues cv_u;
        ContentValues cv_r;
        for (BAResponseNTE_GAO_BEAN.DeptBean bean : bean_data) {
            //dept add
            cv_org = new ContentValues();
            cv_org.put("_id", bean.getDept_id());
            cv_org.put("PARENTID", pid);
            cv_org.put("NAME", bean.getName());
            cv_org.put("ITEMINDEX", bean.getOrder_id());
            org_list.add(cv_org);
            // Builds the path of department ids from the root down. For example, root "10" gives
            // ";[10]" and its child "11" gives ";[10];[11]". Every relation row for a user
            // directly in that department stores this path.
            String deptExtData = extData + ";[" + bean.getDept_id() + "]";

            //user add
            for (BAResponseNTE_GAO_BEAN.DeptBean.UsersBean userBean : bean.getUsers()) {
                cv_u = new ContentValues();
                cv_u.put("_id", userBean.getUserid());
                cv_u.put("NAME", userBean.getName());
                user_list.add(cv_u);

                cv_r = new ContentValues();
                cv_r.put("PARENTID", bean.getDept_id());
                cv_r.put("SAASID", BAIMClient.getInstance().getLoginInfo().getSSID());
                cv_r.put("TYPE", "1");
                cv_r.put("USERID", userBean.getUserid());
                cv_r.put("ITEMINDEX", userBean.getOrder_id());
                cv_r.put("ExtData", deptExtData);
                rel_list.add(cv_r);
            }
            // Depth-first, in pre-order: a department's row is added before its children's rows.
            // Each child receives its parent's id and the extended path.
            putInsertValues(org_list, user_list, rel_list, bean.getDept_id(), deptExtData, bean.getSub_dept());
        }
    }

    /**
     * Makes sure user ids "1" to "4" exist, inserting one with its fixed name only when
     * getUserByID finds none. Existing rows are never changed, so calling this more than once is
     * harmless. HashMap order does not matter because each entry is handled on its own.
     */
    private void addManagerToUser() {
        Map<String, String> managerMap = new HashMap<String, String>();
        managerMap.put("1", "系统管理员");
        managerMap.put("2", "安全管理员");
        managerMap.put("3", "审计管理员");
        managerMap.put("4", "超级管理员");

        Iterator<Map.Entry<String, String>> iterator = managerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String userId = entry.getKey();
            String userName = entry.getValue();

            String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
            BAUser manager = BADataHelper.getUserByID(context, userId);
            if (manager == null) {
                manager = new BAUser();
                manager.setID(userId);
                manager.setName(userName);
                manager.setSsid(ssid);
                BADataHelper.insertUserInfo(context, manager);
            }
        }
    }

    @Override
    public void onGetChildren(BAResponseGOM gom) {
        serviceListener.onGetChildren(gom);
    }

    @Override
    public void onGetOrgByID(BAResponseGOI goi) {
        serviceListener.onGetOrgByID(goi);
    }

    @Override
    public void onGetAllOrgUsers(BAResponseNTE_GOUI goui) {
        // 得到所有用户信息
        String ssid = BAIMClient.getInstance().getLoginInfo().getSSID();
        String userId = BAIMClient.getInstance().getLoginInfo().getUserID();

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ContentValues cv;
        BAUser user;
        ArrayList<ContentValues> users = new ArrayList<ContentValues>();
        boolean hasCurrent = false;
        // Runs on the pool thread. Each user's ssid is set to the current login's ssid before the
        // row is built, so SAASID always matches the logged-in session.
        for (int i = 0; i < goui.getUserList().size(); i++) {
            user = goui.getUserList().get(i);

            // Records whether the logged-in user is in the list, so the user's own profile can be
            // fetched separately when it is missing.
            if (user.getID().equals(BAIM.getInstance().getLoginInfo().getUserID())) {
                hasCurrent = true;
            }

            user.setSsid(ssid);
            cv = new ContentValues();
            cv.put("SEX", user.getSex());
            cv.put("PIC", user.getPic());
            cv.put("JOB", user.getJob());
            cv.put("DEP", user.getDepartment());
            cv.put("NAME", user.getName());
            cv.put("NOTE", user.getNote());
            cv.put("EMAIL", user.getEmail());
            cv.put("LOGIN", user.getLogin());
            cv.put("STATUS", Integer.valueOf(user.getStatus()));
            cv.put("NAMESP", user.getNameSP());
            cv.put("MOBILE", user.getMobile());
            cv.put("OPHONE", user.getOPhone());
            cv.put("SAASID", user.getSsid());
            cv.put("BIRTHDAY", Long.valueOf(user.getBirthday()));
            cv.put("NAMEALLSP", user.getNameAllSP());
            cv.put("JOBNUMBER", user.getJobNum());
            cv.put("ROOMNUMBER", user.getRoomNum());
            cv.put("SHORTNUMBER", user.getShortNum());
            cv.put("USERSTATUS", Integer.valueOf(user.getUserStatus()));
            cv.put("LEVEL", Integer.valueOf(user.getLevel()));
            cv.put("_id", user.getID());
            user.getID();
            users.add(cv);
        }
        BADataHelper dataHelper = new BADataHelper(context);
        // The user rows are inserted here, outside the try block, so they are saved even if the
        // batch or the sync-id update below throws.
        dataHelper.insertInfo(BAProvider.User.Table_Name, users);

        if (!hasCurrent) {
            // Asks for every field of the current user. The 205 reply inserts or updates that
            // user's row in onFetchUserInfos.
            fetchUserInfos(BAIM.getInstance().getLoginInfo().getUserID(), BAUser.TAG_ALL_INFOS);
        }
        // 请求成功后如果还有要更新的组织其他信息进行数据库更新
        try {

            // The type-2 sync id is stored only if this batch call does not throw. A later
            // incremental user request then starts from the id in this reply.
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, ops);
            // 更新同步时序
            BASyncIDDB.getInstance().updateSyncIDByType(ssid, userId, 2, goui.getSyncId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceListener.onGetAllOrgUsers(goui);
    }

    @Override
    public void onFetchUserInfos(BAResponseGUI gui) {
        Map<String, String> infos;
        String tag;
        String info;

        // An incorrect response is dropped: nothing is written and the listener is not called.
        if (gui.isCorrect()) {
            infos = gui.getInfosMap();
            Iterator<Map.Entry<String, String>> iterator = infos.entrySet().iterator();
            ContentValues cv = new ContentValues();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                tag = entry.getKey();
                info = entry.getValue();
                // Maps each reply tag to its user-table column. Tags with no mapping are skipped,
                // so only known fields are written.
                String fieldName = BAUser.TAG2DB_MAP.get(tag);

                if (!TextUtils.isEmpty(fieldName)) {
                    cv.put(fieldName, info);
                }
            }

            // 从本地数据库中查询当前用户的信息
            Cursor cursor = context.getContentResolver().query(BAProvider.User.CONTENT_URI, BAProvider.User.Projection, "_id=?", new String[]{gui.getUserID()}, null);

            boolean hasUser = false;
            // A null cursor counts as no existing row, so the data is inserted rather than
            // updated.
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    hasUser = true;
                }
                cursor.close();
            }

            if (hasUser) {
                // 更新数据
                context.getContentResolver().update(BAProvider.User.CONTENT_URI, cv, "_id=?", new String[]{gui.getUserID()});
            } else {
                // 添加数据
                cv.put("_id", gui.getUserID());
                context.getContentResolver().insert(BAProvider.User.CONTENT_URI, cv);
            }

            serviceListener.onFetchUserInfos(gui);
        }
    }

    @Override
    public void onGetAppList(BAResponseGetApp responseGetApp) {
        // The app list comes from XML in the response content. Each app is inserted one at a time,
        // and an empty list only notifies the listener.
        List<BAApp> appList = BAResponseGetApp.parseXml(responseGetApp.getContent());
        BAApp app;
        for (int i = 0; i < appList.size(); i++) {
            app = appList.get(i);
            BADataHelper.insertApp(context, app);
        }
        serviceListener.onGetAppList(responseGetApp);
    }
}
