/*
 * Wraps each server endpoint the app uses in a static method. Each method builds a parameter map
 * and hands it to BaseHttpRequest together with a fastjson TypeReference that names the expected
 * response shape. The parsed result or failure text is then passed on to the caller's
 * SuccessCallback or FailCallback. Most calls name only an action string and leave URL building to
 * BaseHttpRequest. The IUCP group instead builds full URLs from RuntimeParams or an IucpInfo and
 * picks GET or POST itself. The make*Url, showPicture, getFlowIcon and signatureForwardUrl methods
 * return a link string from getForwardUrl instead of sending a request. Session id, server
 * address, login info and the stored password are read from RuntimeParams and AppParamsOperator at
 * call time rather than kept in this class.
 */
package com.sp.baselibrary.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.EncryptUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.AppPlatformMenuEntity;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.CirculatedRecordEntity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.EncrptEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.FlowCenterListEntity;
import com.sp.baselibrary.entity.FlowDataEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.FlowMapEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.FlowRemindEntity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.baselibrary.entity.ModuleActionEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.entity.ReportTabEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SearchResultEntity;
import com.sp.baselibrary.entity.SelectTreeEntity;
import com.sp.baselibrary.entity.SelectTreeinfoEntity;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.entity.ShareInfoEntity;
import com.sp.baselibrary.entity.SmreFlowListEntity;
import com.sp.baselibrary.entity.SmreRelationConfig;
import com.sp.baselibrary.entity.SmreRelationEntity;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.SocketLoginEntity;
import com.sp.baselibrary.entity.TableActionEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.entity.TableRecord4HighTemplateEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.entity.UpdateInfoEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.entity.ImreplyMessageData;
import com.sp.baselibrary.iucp.entity.IucpBaseEntity;
import com.sp.baselibrary.iucp.entity.IucpInfoEntity;
import com.sp.baselibrary.iucp.entity.IucpLoginEntity;
import com.sp.baselibrary.iucp.entity.IucpMobileUrl;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.iucp.entity.IucpUsername;
import com.sp.baselibrary.iucp.entity.NewIucpTokenEntity;
import com.sp.baselibrary.iucp.entity.NewIucpUsername;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.URLEncoderUtils;
import com.sp.baselibrary.tools.XlogUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 基础的网络请求工具
 */
public class BaseHttpRequestUtil {

    /**
     * Receives the parsed response on success. The declared type is Object, so the caller must
     * cast it to the type given by the TypeReference in the method it called. For example, after
     * login the value is a ResEnv<LoginInfoEntity>, and after an upload it is whatever
     * BaseHttpRequest produced for ResEnv<String>.
     */
    public interface SuccessCallback {
        void onSuccess(Object response);
    }

    /**
     * Receives the failure text from BaseHttpRequest. For the checks that run before any request
     * is built, it instead receives a fixed local message: tabledataSave and changeAccountInfo
     * reject a null or empty map this way.
     */
    public interface FailCallback {
        void onFail(String msg);
    }

    /**
     * Progress relay for uploads and downloads. The two longs and the flag are passed through
     * unchanged from BaseHttpRequest.OnUploading, so their meaning is whatever that class reports.
     */
    public interface UploadingCallback {
        void onUploading(long t, long c, boolean isUploading);
    }

    /**
     * The password is sent as the MD5 hex of CommonTools.handlePwd applied to the Base64 form of
     * the plain password. Reordering these three steps changes the digest the server receives, so
     * the order has to stay as written. bindWechat and findPwd send their password argument
     * without this chain.
     */
    public static void login(final String userName, final String password, final String dataSource, final SuccessCallback sc, final FailCallback fc, final Context ctx) {
        // Double-brace initialisation builds an anonymous HashMap subclass whose initialiser reads
        // the final parameters. deviceID comes from CommonTools.getAndroidId(ctx), so ctx must be
        // usable when login is called.
        Map map = new HashMap() {{
            put("user", userName);
            put("pwd", EncryptUtils.encryptMD5ToString(CommonTools.handlePwd(CommonTools.encodeBASE64(password))));
            put("souse", dataSource);
            put("deviceID", CommonTools.getAndroidId(ctx));
            put("deviceType", "Android");
            put("clientVersion", "2.0");
        }};
        // Both wrappers check for null, so a caller may pass null for sc or fc and simply not hear
        // about that outcome. Every request method in this class repeats the same relay, so this
        // is not restated for each one.
        new BaseHttpRequest<ResEnv<LoginInfoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<LoginInfoEntity>>() {
            @Override
            public void onSuccess(ResEnv<LoginInfoEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "Login", map, new TypeReference<ResEnv<LoginInfoEntity>>() {
        }, ctx);
    }

    /**
     * Lists the server's data sources through the address BaseHttpRequest uses for plain action
     * calls. Only clientVersion is sent.
     */
    public static void readDBSource(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<ServerDBEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<ServerDBEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ServerDBEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "readDBSouse", map, new TypeReference<ResEnv<List<ServerDBEntity>>>() {
        }, ctx);
    }

    /**
     * Same readDBSouse request as the overload above, but addr is passed to the BaseHttpRequest
     * constructor ahead of the action name. This lets the data-source list be fetched from an
     * explicitly given server.
     */
    public static void readDBSource(final String addr, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<ServerDBEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<ServerDBEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ServerDBEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, addr, "readDBSouse", map, new TypeReference<ResEnv<List<ServerDBEntity>>>() {
        }, ctx);
    }


    /**
     * Fills blank sort and paging fields before the map is built, and writes the defaults back
     * into the caller's request object. A request with only tableid set goes out with orderfield
     * id, orderby desc, ispower 0 and page 0, and the caller's object holds those values
     * afterwards.
     */
    public static void queryTableList(final TableListEntity.Request request, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        if (TextUtils.isEmpty(request.getOrderfield()))
            request.setOrderfield("id");
        if (TextUtils.isEmpty(request.getOrderby()))
            request.setOrderby("desc");
        if (TextUtils.isEmpty(request.getIspower()))
            request.setIspower("0");
        if (TextUtils.isEmpty(request.getPage()))
            request.setPage("0");
        // The initialiser runs after the defaults, so it reads the filled-in values. viewfield,
        // searchValue, condition and countPerPage are sent as given, including null.
        Map map = new HashMap() {{
            put("tableid", (request.getTableid()));
            put("page", (request.getPage()));
            put("viewfield", (request.getViewfield()));
            put("orderfield", (request.getOrderfield()));
            put("orderby", (request.getOrderby()));
            put("ispower", (request.getIspower()));
            put("searchValue", (request.getSearchValue()));
            put("condition", (request.getCondition()));
            put("countPerPage", (request.getCountPerPage()));
        }};
        new BaseHttpRequest<ResEnv<TableListEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<TableListEntity>>() {
            @Override
            public void onSuccess(ResEnv<TableListEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "TableDataList_g2", map, new TypeReference<ResEnv<TableListEntity>>() {
        }, ctx);
    }

    /**
     * isOnlyOneTable is stored as a Boolean object, not a String, so its textual form on the wire
     * depends on how BaseHttpRequest serialises map values.
     */
    public static void getTableRecord(final String tid, final String rid, final boolean isOnlyOneTable,
                                      final String passv, final String subpassv, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
            put("isOnlyOneTable", (isOnlyOneTable));
        }};
        // passv and subpassv are added only when non-empty, so the server sees these keys absent
        // rather than empty. By contrast, getFlowDetailWithPar always puts them, even when null.
        if (!TextUtils.isEmpty(passv)) {
            map.put("passv", passv);
        }
        if (!TextUtils.isEmpty(subpassv)) {
            map.put("subpassv", subpassv);
        }
        new BaseHttpRequest<ResEnv<List<TableRecordEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<TableRecordEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<TableRecordEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getTableRecord", map, new TypeReference<ResEnv<List<TableRecordEntity>>>() {
        }, ctx);
    }

    /**
     * Deletes one record by table and record id. The reply is parsed as ResEnv<String>, so the
     * caller receives the envelope and must read the outcome from it.
     */
    public static void deleteTableRecord(final String tid, final String rid, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "deleteTableRecord", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * Uses tableid and recordid where getTableRecord uses tid and rid, and sends page as an
     * Integer. Each action has its own key names, so a map cannot be reused from one method to
     * another.
     */
    public static void getTableRecordInHighTemplate(final String tid, final String rid, final int page, final SuccessCallback sc,
                                                    final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("tableid", (tid));
            put("recordid", (rid));
            put("page", (page));
        }};
        new BaseHttpRequest<ResEnv<TableRecord4HighTemplateEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<TableRecord4HighTemplateEntity>>() {
            @Override
            public void onSuccess(ResEnv<TableRecord4HighTemplateEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getTableRecordInHighTemplate", map, new TypeReference<ResEnv<TableRecord4HighTemplateEntity>>() {
        }, ctx);
    }

    public static void tabledataSave(final String tid,
                                     final String rid,
                                     final Map<String, String> mapTableData,
                                     final SuccessCallback sc,
                                     final FailCallback fc, Context ctx) {
        // A null or empty map is rejected locally through fc without contacting the server. If fc
        // is also null, the call returns with no effect at all.
        if (mapTableData == null || mapTableData.size() == 0) {
            if (null != fc)
                fc.onFail("未修改过内容，无需暂存");
            return;
        }
        // The edited fields are serialised to JSON by fastjson, Base64-encoded by CommonTools,
        // then passed through URLEncoderUtils.base64Encode. changeAccountInfo, translation,
        // mobileFlowNext, mobileFlowSave, mobileFlowCheck and a non-null flowCenter use the same
        // three steps, so their payloads share this form.
        String encodeStr = CommonTools.encodeBASE64(JSON.toJSONString(mapTableData));
        String finalJsonStr = URLEncoderUtils.base64Encode(encodeStr);
        Map map = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
            put("tdata", (finalJsonStr));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "tabledataSave", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void getMobileAction(final String tid,
                                       final String rid,
                                       final SuccessCallback sc,
                                       final FailCallback fc, Context ctx) {
        // Asks which actions a record offers on mobile. The reply is a single TableActionEntity
        // wrapped in ResEnv.
        Map map = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<TableActionEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<TableActionEntity>>() {
            @Override
            public void onSuccess(ResEnv<TableActionEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getMobileAction", map, new TypeReference<ResEnv<TableActionEntity>>() {
        }, ctx);
    }

    public static void getTableFormDataWithAction_g2(final String tableid,
                                                     final String recordid,
                                                     final String actionid,
                                                     final SuccessCallback sc,
                                                     final FailCallback fc, Context ctx) {
        // Requests a record's form as seen through one action. The reply has the same
        // List<TableRecordEntity> shape that getTableRecord returns, so the same rendering code
        // can consume both.
        Map map = new HashMap() {{
            put("tableid", (tableid));
            put("recordid", (recordid));
            put("actionid", (actionid));
        }};
        new BaseHttpRequest<ResEnv<List<TableRecordEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<TableRecordEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<TableRecordEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getTableFormDataWithAction_g2", map, new TypeReference<ResEnv<List<TableRecordEntity>>>() {
        }, ctx);
    }


    public static void exeModuleAction(final ModuleActionEntity entity, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Copies nine fields of the entity into the map for exeModuleAction_g2. Fields the entity
        // leaves null are still put, with null values. exeTableAction reuses the same entity type
        // but sends only three of these values, under different keys.
        Map map = new HashMap() {{
            put("tableid", (entity.getTid()));
            put("recordid", (entity.getRid()));
            put("ftableid", (entity.getFtid()));
            put("frecordid", (entity.getFrid()));
            put("actionid", (entity.getActionid()));
            put("moduleid", (entity.getModuleid()));
            put("title", (entity.getTitle()));
            put("content", (entity.getContent()));
            put("receiver", (entity.getReceiver()));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "exeModuleAction_g2", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void getusername_g2(final String username, final String idType, final int page,
                                      final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Paged name lookup: page is boxed to an Integer and idType is sent exactly as given.
        // getDeptAndEmpList sends idType in the same raw way.
        Map map = new HashMap() {{
            put("username", (username));
            put("idType", (idType));
            put("page", (page));
        }};
        new BaseHttpRequest<ResEnv<List<CommonNameAndIdEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<CommonNameAndIdEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<CommonNameAndIdEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getusername_g2", map, new TypeReference<ResEnv<List<CommonNameAndIdEntity>>>() {
        }, ctx);
    }

    public static void getjiaoselist_g2(final String roleName, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Searches roles by name. The reply uses the same List<CommonNameAndIdEntity> shape as the
        // user and group lookups, so one picker can show any of them.
        Map map = new HashMap() {{
            put("roleName", (roleName));
        }};
        new BaseHttpRequest<ResEnv<List<CommonNameAndIdEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<CommonNameAndIdEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<CommonNameAndIdEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getjiaoselist_g2", map, new TypeReference<ResEnv<List<CommonNameAndIdEntity>>>() {
        }, ctx);
    }

    public static void getGrouplist_g2(final String groupName, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sent under the action customgrouplist_g2, which does not match the method name. When
        // searching the code for the server action, look for that string.
        Map map = new HashMap() {{
            put("groupName", (groupName));
        }};
        new BaseHttpRequest<ResEnv<List<CommonNameAndIdEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<CommonNameAndIdEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<CommonNameAndIdEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "customgrouplist_g2", map, new TypeReference<ResEnv<List<CommonNameAndIdEntity>>>() {
        }, ctx);
    }

    public static void exeTableAction(final ModuleActionEntity entity, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sends to the exeAction action. The action id goes under the key actid, not actionid as
        // in exeModuleAction, and the source and module fields of the entity are not used.
        Map map = new HashMap() {{
            put("tid", (entity.getTid()));
            put("rid", (entity.getRid()));
            put("actid", (entity.getActionid()));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "exeAction", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /***
     * 根据URL获取带sessionid的域名地址
     *
     * @param tableid table序号
     * @param recordid 表单序号
     * @param step 步骤序号
     */
    public static String signatureForwardUrl(final String tableid, final String recordid, final String step) {
        // Puts the current session id from RuntimeParams into a relative path with a query string.
        // The values are joined without encoding, so ids and step must already be URL-safe. For
        // tableid 12, recordid 34 and step 2, the url value is
        // /Front?p=field/FlowWriteSign&sessionid=<current id>&tableid=12&recordid=34&step=2&cid=6.
        Map map = new HashMap() {{
            put("url", ("/Front?p=field/FlowWriteSign" +
                    "&sessionid=" + RuntimeParams.getSessionid() +
                    "&tableid=" + tableid +
                    "&recordid=" + recordid +
                    "&step=" + step +
                    "&cid=6"));
        }};
        // Returns the string that getForwardUrl builds for the urlForward action. There is no
        // callback, so the caller gets the link directly.
        return new BaseHttpRequest("urlForward").getForwardUrl(map);
    }

    /***
     * 根据URL获取带sessionid的域名地址
     *
     * @param url 地址后缀
     */
    public static String makeForwardUrl(final String url) {
        // Unlike signatureForwardUrl, nothing is added to url here. If the suffix needs a session
        // id or other query values, the caller must include them.
        Map map = new HashMap() {{
            put("url", (url));
        }};
        return new BaseHttpRequest("urlForward").getForwardUrl(map);
    }

    public static void webgetFlowListV2(final FlowListEntity.Request request, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("page", (request.getPage()));
            put("type", (request.getType()));
            put("fid", (request.getFid()));
            put("opStartTime", (request.getOpStartTime()));
            put("opEndTime", (request.getOpEndtime()));
            put("s_search", (request.getS_search()));
            // condition is Base64-encoded by CommonTools and then passed through
            // URLEncoderUtils.base64Encode, while every other field is sent raw. opEndTime is read
            // from getOpEndtime, whose casing differs from the key.
            put("condition", URLEncoderUtils.base64Encode((CommonTools.encodeBASE64(request.getCondition()))));
            put("msgSender", (request.getMsgSender()));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<FlowListEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<FlowListEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<FlowListEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "webgetFlowListV2", map, new TypeReference<ResEnv<List<FlowListEntity>>>() {
        }, ctx);
    }

    public static void webgetSmreFlowListV2(final SmreFlowListEntity.Request request, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sends the same parameter set to the same webgetFlowListV2 action as the method above.
        // Only the TypeReference differs, so the reply is parsed into SmreFlowListEntity items
        // instead of FlowListEntity.
        Map map = new HashMap() {{
            put("page", (request.getPage()));
            put("type", (request.getType()));
            put("fid", (request.getFid()));
            put("opStartTime", (request.getOpStartTime()));
            put("opEndTime", (request.getOpEndtime()));
            put("s_search", (request.getS_search()));
            put("condition", URLEncoderUtils.base64Encode((CommonTools.encodeBASE64(request.getCondition()))));
            put("msgSender", (request.getMsgSender()));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<SmreFlowListEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<SmreFlowListEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<SmreFlowListEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "webgetFlowListV2", map, new TypeReference<ResEnv<List<SmreFlowListEntity>>>() {
        }, ctx);
    }

    public static void getFlowListCount(final FlowListEntity.Request request, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("type", (request.getType()));
            put("fid", (request.getFid()));
            put("opStartTime", (request.getOpStartTime()));
            put("opEndTime", (request.getOpEndtime()));
            put("s_search", (request.getS_search()));
            put("condition", URLEncoderUtils.base64Encode((CommonTools.encodeBASE64(request.getCondition()))));
            put("msgSender", (request.getMsgSender()));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<ToDoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<ToDoEntity>>() {
            @Override
            public void onSuccess(ResEnv<ToDoEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getFlowListCount", map, new TypeReference<ResEnv<ToDoEntity>>() {
        }, ctx);
    }

    /***
     * 获取工作列表数据
     */

    @Deprecated
    public static void webgetFlowListV2(final int page, final String type, final String fid, final String s_search, final String condition,
                                        final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Older positional form of webgetFlowListV2. page is boxed from an int, and opStartTime,
        // opEndTime and msgSender are not sent at all. condition is encoded the same two-step way.
        Map map = new HashMap() {{
            put("page", (page));
            put("type", (type));
            put("fid", (fid));
            put("s_search", (s_search));
            put("condition", URLEncoderUtils.base64Encode((CommonTools.encodeBASE64(condition))));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<FlowListEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<FlowListEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<FlowListEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "webgetFlowListV2", map, new TypeReference<ResEnv<List<FlowListEntity>>>() {
        }, ctx);
    }

    /***
     * 获取工作数据详情(转交释放参数专用)
     */
    public static void getFlowDetailWithPar(final String fid,
                                            final String rid,
                                            final String tid,
                                            final String passv,
                                            final String subpassv,
                                            final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Same getFlowDetail action as getFlowDetail below, with subpassv and passv added. Both
        // keys are put even when their values are null or empty, unlike the conditional handling
        // in getTableRecord.
        Map map = new HashMap() {{
            put("recordid", (rid));
            put("flowid", (fid));
            put("tableid", (tid));
            put("subpassv", (subpassv));//用于转交释放，子表id
            put("passv", (passv));//用于转交释放，释放人
        }};
        new BaseHttpRequest<ResEnv<FlowDetailEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<FlowDetailEntity>>() {
            @Override
            public void onSuccess(ResEnv<FlowDetailEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getFlowDetail", map, new TypeReference<ResEnv<FlowDetailEntity>>() {
        }, ctx);
    }

    /***
     * 获取工作数据详情
     *
     * @param fid 流程id
     * @param rid 记录序号
     */
    public static void getFlowDetail(final String fid, final String rid, final String tid, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // fid goes under flowid, rid under recordid and tid under tableid. The signature order
        // fid, rid, tid differs from how the keys read, so callers should match arguments by
        // position carefully.
        Map map = new HashMap() {{
            put("recordid", (rid));
            put("flowid", (fid));
            put("tableid", (tid));
        }};
        new BaseHttpRequest<ResEnv<FlowDetailEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<FlowDetailEntity>>() {
            @Override
            public void onSuccess(ResEnv<FlowDetailEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getFlowDetail", map, new TypeReference<ResEnv<FlowDetailEntity>>() {
        }, ctx);
    }

    /**
     * 检测是否需要更新
     */
    public static void checkNeedUpdate(final String appName, final SuccessCallback sc, final FailCallback fc, final Context ctx) {
        Map map = new HashMap() {{
            // versionCode is read from RuntimeParams.getAppContext() rather than from ctx, so
            // RuntimeParams must already hold an application context when the update check runs.
            put("versionCode", CommonTools.getVersionCode(RuntimeParams.getAppContext()));
            put("appName", appName);
        }};
        new BaseHttpRequest<ResEnv<UpdateInfoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<UpdateInfoEntity>>() {
            @Override
            public void onSuccess(ResEnv<UpdateInfoEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "checkNeedUpdate_g2", map, new TypeReference<ResEnv<UpdateInfoEntity>>() {
        }, ctx);
    }

    public static void reportMainInterface(final String type, final int id, final String mode, final SuccessCallback sc, final FailCallback fc, final Context ctx) {
        // type and mode are sent as given, and id is boxed from an int. The reply is one
        // ReportTabEntity for the whole report, not per-page data.
        Map map = new HashMap() {{
            put("type", (type));
            put("id", (id));
            put("mode", (mode));
        }};
        new BaseHttpRequest<ResEnv<ReportTabEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<ReportTabEntity>>() {
            @Override
            public void onSuccess(ResEnv<ReportTabEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "reportMainInterface", map, new TypeReference<ResEnv<ReportTabEntity>>() {
        }, ctx);
    }


    public static void reportPageMainInterface(final String type, final int reportId, final int pageId, final String mode, final Map<String, String> argMap, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The argument map becomes JSON, then single-line Base64 via Android's Base64 with
        // NO_WRAP, so the value has no line breaks. getBytes() uses the platform default charset,
        // which is UTF-8 on Android. For {"a":"1"} the argStr value is eyJhIjoiMSJ9. Unlike the
        // payloads encoded with CommonTools, there is no URLEncoderUtils step.
        String argStr = JSON.toJSONString(argMap);
        String argStrBase64 = Base64.encodeToString(argStr.getBytes(), Base64.NO_WRAP);

        // reportId and pageId are boxed from ints. argStr carries the encoded map built just
        // above.
        Map map = new HashMap() {{
            put("type", (type));
            put("reportId", (reportId));
            put("pageId", (pageId));
            put("argStr", (argStrBase64));
            put("mode", (mode));
        }};
        new BaseHttpRequest<ResEnv<List<ReportEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<ReportEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ReportEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "reportPageMainInterface", map, new TypeReference<ResEnv<List<ReportEntity>>>() {
        }, ctx);
    }

    /**
     * 查询大屏报表数据
     *
     * @param argParent 全局参数
     * @param argChild  局部参数
     */
    public static void reportPageMainInterfaceV2(final String type, final int reportId, final int pageId, final String mode,
                                                 final Map<String, String> argParent, final Map<String, String> argChild,
                                                 final String code, final String needOptions, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // argParent is copied first and argChild second, so a key present in both takes the
        // child's value. For example, parent {a=1, b=2} with child {b=3} gives {a=1, b=3}.
        // argChild may be null, but argParent may not, because HashMap.putAll(null) throws
        // NullPointerException.
        Map argAll = new HashMap();
        argAll.putAll(argParent);
        if (argChild != null) {
            argAll.putAll(argChild);
        }
        String argStr = JSON.toJSONString(argAll);
        String argStrBase64 = Base64.encodeToString(argStr.getBytes(), Base64.NO_WRAP);

        // Same reportPageMainInterface action as the first version, with code and needOptions
        // added. Both are put even when null.
        Map map = new HashMap() {{
            put("type", (type));
            put("reportId", (reportId));
            put("pageId", (pageId));
            put("argStr", (argStrBase64));
            put("mode", (mode));
            put("code", (code));
            put("needOptions", (needOptions));
        }};
        new BaseHttpRequest<ResEnv<List<ReportEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<ReportEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ReportEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "reportPageMainInterface", map, new TypeReference<ResEnv<List<ReportEntity>>>() {
        }, ctx);
    }

    public static void flowNext(final FlowNextEntity flowNextEntity, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("fid", (flowNextEntity.getFid()));
            put("rid", (flowNextEntity.getRid()));
            put("tid", (flowNextEntity.getTid()));
            // step and act are read through getFlowDetailEntity().getFlowStepInfo().getNow(). The
            // entity must therefore carry a loaded flow detail with a current step and step
            // action, or the chain throws before any request is created.
            put("step", (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep()));
            put("act", (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStepact().getName()));
            put("nextstep", (flowNextEntity.getNextStep()));
            // The opinion, next person and notice person go through URLEncoderUtils.encode, while
            // ids and flags are sent raw. Here the opinion travels under the key condition,
            // whereas mobileFlowNext puts the agree flag under condition.
            put("condition", URLEncoderUtils.encode(flowNextEntity.getOpinion()));
            put("benduser", (flowNextEntity.getIsEndUser()));
            put("isresult", (flowNextEntity.getIsAgree()));
            put("nextman", URLEncoderUtils.encode(flowNextEntity.getNextPerson()));
            put("noticeman", URLEncoderUtils.encode(flowNextEntity.getNoticePerson()));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flownext", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void flowBack(final FlowNextEntity flowBackEntity, final String isNeedBack, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("flowid", (flowBackEntity.getFid()));
            put("recordid", (flowBackEntity.getRid()));
            put("tableid", (flowBackEntity.getTid()));
            // step comes from the current step of the loaded flow detail, as in flowNext, so the
            // same precondition applies. The target step is read from getNextStep and sent as
            // backstep.
            put("step", (flowBackEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep()));
            put("backstep", (flowBackEntity.getNextStep()));
            // A null or empty opinion becomes an empty string, so backreason is always present.
            // backman is sent raw, while flowNext URL-encodes the same person value as nextman.
            put("backreason", TextUtils.isEmpty(flowBackEntity.getOpinion()) ? "" : flowBackEntity.getOpinion());
            put("backman", (flowBackEntity.getNextPerson()));
            // isNeedBack is added only when non-empty, so passing null and passing an empty string
            // both leave the key out of the request.
            if (!TextUtils.isEmpty(isNeedBack)) put("isNeedBack", (isNeedBack));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flowBack", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void flowDelegate(final FlowNextEntity flowBackEntity, String content, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("fid", (flowBackEntity.getFid()));
            put("rid", (flowBackEntity.getRid()));
            put("people", (flowBackEntity.getNextPerson()));
            // content is converted only by URLEncoderUtils.toJSONString. randomflowNext and
            // sendFlowMessage apply URLEncoderUtils.encode on top of that same call. The request
            // goes to the action flowwt.
            put("content", URLEncoderUtils.toJSONString(content));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flowwt", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void flowRevoke(final FlowNextEntity flowRevokeEntity,
                                  final SuccessCallback sc,
                                  final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("flowid", (flowRevokeEntity.getFid()));
            // flowstep, receiver and lastid come from getFlowStepInfo().getRevoke(), so the flow
            // detail must include revoke information or the chain throws before sending.
            put("flowstep", (flowRevokeEntity.getFlowDetailEntity().getFlowStepInfo().getRevoke().getFstep()));
            put("tableid", (flowRevokeEntity.getTid()));
            put("recordid", (flowRevokeEntity.getRid()));
            put("receiver", (flowRevokeEntity.getFlowDetailEntity().getFlowStepInfo().getRevoke().getReceiver()));
            put("lastid", (flowRevokeEntity.getFlowDetailEntity().getFlowStepInfo().getRevoke().getLastid()));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flowRevoke", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void flowDelete(final FlowNextEntity flowEntity,
                                  final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            // Uses camel-case keys flowId, tableId and recordId for the same ids that flowRevoke
            // sends in lower case. The keys follow each action's own naming.
            put("flowId", (flowEntity.getFid()));
            put("tableId", (flowEntity.getTid()));
            put("recordId", (flowEntity.getRid()));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flowDelete", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void addrbookList(final String keywords, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            // type and pageindex are fixed, boxed to Integer, so only keywords varies between
            // calls. The reply is a list of UserEntity.
            put("type", (2));
            put("pageindex", (0));
            put("keywords", (keywords));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<UserEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<UserEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<UserEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "addrbookList", map, new TypeReference<ResEnv<List<UserEntity>>>() {
        }, ctx);
    }

    public static String makeAvatarUrl(final String eNum) {
        Map map = new HashMap() {{
            // The key here is lowercase enum, while contactDetail sends the same employee number
            // as Enum. Each action expects its own spelling.
            put("enum", (eNum));
        }};
        return new BaseHttpRequest("getAvatar").getForwardUrl(map);
    }

    public static void contactDetail(final String eNum, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Asynchronous contact lookup. The same map is built by the synchronous overload further
        // down, which returns the envelope instead of using callbacks.
        Map map = new HashMap() {{
            put("Enum", (eNum));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<UserEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<UserEntity>>() {
            @Override
            public void onSuccess(ResEnv<UserEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "contactDetail", map, new TypeReference<ResEnv<UserEntity>>() {
        }, ctx);
    }

    public static void changeAccountInfo(final Map<String, String> accountData, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // A null or empty map fails locally with a fixed message and sends nothing. If fc is null,
        // the call has no visible effect.
        if (accountData == null || accountData.size() == 0) {
            if (null != fc)
                fc.onFail("信息为空");
            return;
        }

        // Encoded with the same chain as tabledataSave, and sent as the single value data next to
        // clientVersion.
        String encodeStr = CommonTools.encodeBASE64(JSON.toJSONString(accountData));
        String finalJsonStr = URLEncoderUtils.base64Encode(encodeStr);
        Map map = new HashMap() {{
            put("data", finalJsonStr);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "changeAccountInfo", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * Same request as the callback form of contactDetail, but it returns the value of doRequest
     * directly. The cast checks only that the value is a ResEnv, and a null result is returned as
     * null.
     */
    public static ResEnv<UserEntity> contactDetail(final String eNum, Context ctx) {
        Map<String, Object> map = new HashMap() {{
            put("Enum", (eNum));
            put("clientVersion", "2.0");
        }};
        // Constructed with only a TypeReference, so no callbacks are attached and the parsed value
        // comes back through doRequest instead.
        BaseHttpRequest request = new BaseHttpRequest<ResEnv<UserEntity>>(new TypeReference<ResEnv<UserEntity>>() {
        });
        return (ResEnv<UserEntity>) request.doRequest("contactDetail", map, ctx);
    }

    public static String showPicture(final String tid, final String rid) {
        // Defaults the field name to png, so showPicture(tid, rid) equals showPicture(tid, rid,
        // "png"). The third value travels as enfield.
        return showPicture(tid, rid, "png");
    }

    public static String showPicture(final String tid, final String rid, final String fieldName) {
        // Declared as a HashMap rather than Map, and passed to getForwardUrl for showPicture. The
        // link is returned without any request being made here.
        HashMap map = new HashMap() {{
            put("tid", tid);
            put("rid", rid);
            put("enfield", fieldName);
        }};
        return new BaseHttpRequest("showPicture").getForwardUrl(map);
    }

    public static void getReadStatusMarkedData(final TableListEntity.Request request, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Applies the same defaults as queryTableList, including writing them back into request,
        // and adds readStatus. The call goes to getReadStatusMarkedData_g2.
        if (TextUtils.isEmpty(request.getOrderfield()))
            request.setOrderfield("id");
        if (TextUtils.isEmpty(request.getOrderby()))
            request.setOrderby("desc");
        if (TextUtils.isEmpty(request.getIspower()))
            request.setIspower("0");
        if (TextUtils.isEmpty(request.getPage()))
            request.setPage("0");
        Map map = new HashMap() {{
            put("tableid", (request.getTableid()));
            put("page", (request.getPage()));
            put("viewfield", (request.getViewfield()));
            put("orderfield", (request.getOrderfield()));
            put("orderby", (request.getOrderby()));
            put("ispower", (request.getIspower()));
            put("searchValue", (request.getSearchValue()));
            put("condition", (request.getCondition()));
            put("countPerPage", (request.getCountPerPage()));
            put("readStatus", (request.getReadStatus()));
        }};
        new BaseHttpRequest<ResEnv<TableListEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<TableListEntity>>() {
            @Override
            public void onSuccess(ResEnv<TableListEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getReadStatusMarkedData_g2", map, new TypeReference<ResEnv<TableListEntity>>() {
        }, ctx);
    }

    public static void getSelectTreeinfoData(final String tid,
                                             final String rid,
                                             final String fieldName, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Fetches the option tree of one field of a record. fieldName identifies the field, and
        // the reply is a list of SelectTreeinfoEntity.
        Map map = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
            put("fieldName", (fieldName));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<SelectTreeinfoEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<SelectTreeinfoEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<SelectTreeinfoEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getSelectTreeinfoData", map, new TypeReference<ResEnv<List<SelectTreeinfoEntity>>>() {
        }, ctx);

    }

    public static String makeDownTableFileUrl(final String fid) {
        // The three download-link builders, here and in the two methods below, take one file id
        // and differ only in action name: downTableFile, mailfiledown and
        // downCollectionDocumentFile.
        HashMap map = new HashMap() {{
            put("fid", (fid));
        }};
        return new BaseHttpRequest("downTableFile").getForwardUrl(map);
    }

    public static String makeDownMailFileUrl(final String fid) {
        HashMap map = new HashMap() {{
            put("fid", (fid));
        }};
        return new BaseHttpRequest("mailfiledown").getForwardUrl(map);
    }

    public static String makeCollectionDocumentFileUrl(final String fid) {
        HashMap map = new HashMap() {{
            put("fid", (fid));
        }};
        return new BaseHttpRequest("downCollectionDocumentFile").getForwardUrl(map);
    }

    /***
     * 上传表单文件专用
     *
     * @param tableid
     * @param recordid
     * @param fid
     * @param step
     * @param fieldclass
     * @param path
     * @param sc
     * @param fc
     */
    public static void uploadTableFile(final String tableid,
                                       final String recordid,
                                       final String enfield,
                                       final String fid,
                                       final String step,
                                       final String path,
                                       final String fieldclass,
                                       final SuccessCallback sc,
                                       final FailCallback fc,
                                       final UploadingCallback uc, Context ctx) {
        Map map = new HashMap() {{
            put("tableid", (tableid));
            put("recordid", (recordid));
            put("enfield", (enfield));
            // Blank fid and step are replaced by the string 0, so both keys always carry a value.
            // enfield and fieldclass are sent as given.
            put("fid", TextUtils.isEmpty(fid) ? "0" : fid);
            put("step", TextUtils.isEmpty(step) ? "0" : step);
            put("fieldclass", (fieldclass));
            put("clientVersion", "2.0");
        }};
        // Uses the raw BaseHttpRequest with an OnUploading relay. The file path and the name
        // UploadFile are passed after the map, and mailfileupload passes filePath in that position
        // instead. The reply is parsed as ResEnv<String>, though the callback receives it as
        // Object.
        new BaseHttpRequest(new BaseHttpRequest.OnSuccess() {
            @Override
            public void onSuccess(Object responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, new BaseHttpRequest.OnUploading() {
            @Override
            public void onUploading(long t, long c, boolean isUploading) {
                if (null != uc)
                    uc.onUploading(t, c, isUploading);
            }
        }, "uploadTableFile", map, path, "UploadFile", new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 上传日志数据，待优化
     *
     * @param mapTableData 回传日志
     * @param sc           成功回调
     * @param fc           失败回调
     */
    public static void uploadLogInfo(HashMap<String, String> mapTableData,
                                     final SuccessCallback sc,
                                     final FailCallback fc) {
        // The whole log map is nested as one value under data instead of being spread into
        // separate keys, so how it is written out is up to BaseHttpRequest.
        Map map = new HashMap() {{
            put("data", mapTableData);
        }};
        // Passes null as the Context. uploadLogFile, getEnvAddList, uploadUseractionStat and the
        // IUCP login, current-user and socket calls do the same, so BaseHttpRequest runs these
        // without one.
        new BaseHttpRequest<ResEnv<Object>>(new BaseHttpRequest.OnSuccess<ResEnv<Object>>() {
            @Override
            public void onSuccess(ResEnv<Object> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "addLogCol", map, new TypeReference<ResEnv<Object>>() {
        }, null);
    }

    /**
     * 上传日志文件，待优化
     *
     * @param path               文件路径
     * @param recordid 必须
     * @param sc                 成功回调
     * @param fc                 失败回调
     * @param uc                 过程回调
     */

    public static void uploadLogFile(final String path,
                                     String recordid,
                                     final SuccessCallback sc,
                                     final FailCallback fc,
                                     final UploadingCallback uc) {
        // recordid is the only form field, and it is put even when null. The file itself is passed
        // under UploadFile to the uploadLogFile action.
        Map map = new HashMap();
        map.put("recordid", recordid);
        new BaseHttpRequest(new BaseHttpRequest.OnSuccess() {
            @Override
            public void onSuccess(Object responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, new BaseHttpRequest.OnUploading() {
            @Override
            public void onUploading(long t, long c, boolean isUploading) {
                if (null != uc)
                    uc.onUploading(t, c, isUploading);
            }
        }, "uploadLogFile", map, path, "UploadFile", new TypeReference<ResEnv<String>>() {
        }, null);
    }


    public static void mailfileupload(final String path,
                                      final SuccessCallback sc,
                                      final FailCallback fc,
                                      final UploadingCallback uc, Context ctx) {
        // Only clientVersion is sent as form data. The file name slot holds filePath rather than
        // UploadFile, which the other upload methods use.
        Map map = new HashMap() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest(new BaseHttpRequest.OnSuccess() {
            @Override
            public void onSuccess(Object responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, new BaseHttpRequest.OnUploading() {
            @Override
            public void onUploading(long t, long c, boolean isUploading) {
                if (null != uc)
                    uc.onUploading(t, c, isUploading);
            }
        }, "mailfileupload", map, path, "filePath", new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /***
     * 删除文件
     *
     * @param filePathOrId 文件路径或fid，若文件未上传，传路径，已上传，传fid
     * @param exist 文件是否已经上传，true表示已经上传，false表示未上传
     * @param fieldclass 删除问题域
     * @param sc
     * @param fc
     */
    public static void deleteTableFile(final String filePathOrId,
                                       final boolean exist,
                                       final String fieldclass,
                                       final SuccessCallback sc,
                                       final FailCallback fc, Context ctx) {
        // exist is stored as a Boolean object, while filePathOrId is sent raw whether it holds a
        // path or an id. fieldclass is passed through unchanged.
        Map map = new HashMap() {{
            put("filePathOrId", (filePathOrId));
            put("exist", (exist));
            put("fieldclass", (fieldclass));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "deleteTableFile", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void delRefUploadFile(String tid, String rid, final String enfield, String fileId,
                                        final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The four identifiers are grouped in an inner map that becomes the single value params.
        // Unlike deleteTableFile with its flat keys, the request therefore has one top-level key.
        final Map data = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
            put("enfield", (enfield));
            put("fileId", (fileId));
        }};
        Map map = new HashMap() {{
            put("params", (data));
        }};
        new BaseHttpRequest<ResEnv<Object>>(new BaseHttpRequest.OnSuccess<ResEnv<Object>>() {
            @Override
            public void onSuccess(ResEnv<Object> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "DelRefUploadFile", map, new TypeReference<ResEnv<Object>>() {
        }, ctx);
    }

    /***
     * 下载文件
     * @param sc
     * @param fc
     * @param uc
     * @param sUrl 下载文件地址
     * @param savePath 文件保存路径
     * @param token sessionid或者token
     * @param ctx
     */
    public static void downFile(final SuccessCallback sc,
                                final FailCallback fc,
                                final UploadingCallback uc,
                                String sUrl, String savePath, String token, Context ctx) {

        // The OnStart handler is empty, so nothing is signalled when the download begins. Success,
        // failure and progress are relayed as for uploads. This overload passes the caller's token
        // and fixes the re-download flag and the last argument to false.
        new BaseHttpRequest(new BaseHttpRequest.OnStart() {
            @Override
            public void onStart() {

            }
        }, new BaseHttpRequest.OnSuccess() {
            @Override
            public void onSuccess(Object responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, new BaseHttpRequest.OnUploading() {
            @Override
            public void onUploading(long t, long c, boolean isUploading) {
                if (null != uc)
                    uc.onUploading(t, c, isUploading);
            }
        }, sUrl, savePath, token, false, ctx, false);
    }

    /***
     * 下载文件
     * @param sc
     * @param fc
     * @param uc
     * @param sUrl 下载文件地址
     * @param savePath 文件保存路径
     * @param ctx
     */
    public static void downFile(final SuccessCallback sc,
                                final FailCallback fc,
                                final UploadingCallback uc,
                                String sUrl, String savePath, boolean isReDownload, Context ctx) {

        new BaseHttpRequest(new BaseHttpRequest.OnStart() {
            @Override
            public void onStart() {

            }
        }, new BaseHttpRequest.OnSuccess() {
            @Override
            public void onSuccess(Object responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, new BaseHttpRequest.OnUploading() {
            @Override
            public void onUploading(long t, long c, boolean isUploading) {
                if (null != uc)
                    uc.onUploading(t, c, isUploading);
            }
        }, sUrl.replaceAll("\r\n|\r|\n", ""), savePath, "", isReDownload, ctx, false);
    }

/**********************************  IUCP 流程添加辅助人 ******************************************/

    public static void randomflowAssist(final FlowNextEntity flowNextEntity, final String sendtype, final String stepAct, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // step is read from the current step of the loaded flow detail, as in flowNext. The next
        // person and stepAct go under stepmans_next and stepact_next unencoded, and sendtype is
        // sent as given.
        Map map = new HashMap() {{
            put("stepmans_next", (flowNextEntity.getNextPerson()));
            put("stepact_next", (stepAct));
            put("flowid", (flowNextEntity.getFid()));
            put("recordid", (flowNextEntity.getRid()));
            put("tableid", (flowNextEntity.getTid()));
            put("step", (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep()));
            put("sendtype", (sendtype));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "randomflowAssist", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }


    /***************************************  IUCP 随机流程 *******************************************/

    public static void randomflowNext(final FlowNextEntity flowNextEntity, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The opinion is converted first by URLEncoderUtils.toJSONString and then by
        // URLEncoderUtils.encode. It is added after the initialiser, which makes no difference
        // because HashMap has no key order.
        String encodeStr = URLEncoderUtils.encode(URLEncoderUtils.toJSONString(flowNextEntity.getOpinion()));
        Map map = new HashMap() {{
            put("recordid", (flowNextEntity.getRid()));
            put("tableid", (flowNextEntity.getTid()));
            put("step", (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep()));
            put("flowid", flowNextEntity.getFid());
            put("isEnd", (flowNextEntity.getIsEndUser()));
            // noticeman is sent raw here, while flowNext URL-encodes the same notice person. isEnd
            // carries getIsEndUser under a different key than flowNext's benduser.
            put("noticeman", (flowNextEntity.getNoticePerson()));
            put("clientVersion", "2.0");
        }};
        map.put("opinion", encodeStr);

        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "randomflowNext", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static void translation(final String tid,
                                   final String rid,
                                   final String fid,
                                   final String step,
                                   final String act,
                                   final Map<String, String> mapTableData,
                                   final SuccessCallback sc, final FailCallback fc, Context ctx) {

        // 已有记录且无修改时直接视为成功
        if (!rid.equals("0") && (mapTableData == null || mapTableData.size() == 0)) {
            // With an existing record (rid other than 0) and no edits, success is reported with a
            // new empty ResEnv instead of a server reply, so callers must not expect server fields
            // in it. rid is compared with equals, so it must not be null. A new record with rid 0
            // is always sent.
            if (null != sc)
                sc.onSuccess(new ResEnv<String>());
            return;
        }
        // Same JSON, Base64 and base64Encode chain as tabledataSave, sent as tdata together with
        // step and act.
        String encodeStr = CommonTools.encodeBASE64(JSON.toJSONString(mapTableData));
        String finalJsonStr = URLEncoderUtils.base64Encode(encodeStr);
        Map map = new HashMap() {{
            put("tid", (tid));
            put("rid", (rid));
            put("fid", (fid));
            put("step", (step));
            put("act", (act));
            put("tdata", (finalJsonStr));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "translation", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 微信绑定
     *
     * @param username   用户
     * @param password   密码
     * @param wxId       微信识别号
     * @param datasource 数据源
     */
    public static void bindWechat(final String username, final String password, final String wxId, final String datasource, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // username and password are sent exactly as given. login, by contrast, digests the
        // password before sending.
        Map map = new HashMap() {{
            put("username", (username));
            put("password", (password));
            put("wxId", (wxId));
            put("datasource", (datasource));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "bindWx", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 微信登录接口
     *
     * @param wxId            微信账号
     * @param souse           数据源
     * @param pushChannelId   Channelid
     * @param sc
     * @param fc
     * @param ctx
     */
    public static void loginByWechat(final String wxId, final String souse, final String pushChannelId, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Logs in with wxId and the data source instead of credentials. It returns the same
        // ResEnv<LoginInfoEntity> as login, so both success paths can share handling.
        Map map = new HashMap() {{
            put("souse", (souse));
            put("pushChannelId", (pushChannelId));
            put("wxId", (wxId));
            put("clientVersion", ("2.0"));
        }};
        new BaseHttpRequest<ResEnv<LoginInfoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<LoginInfoEntity>>() {
            @Override
            public void onSuccess(ResEnv<LoginInfoEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "loginWx", map, new TypeReference<ResEnv<LoginInfoEntity>>() {
        }, ctx);
    }

    /**
     * 保存pushChannelid
     *
     * @param channelId
     */
    public static void savePushChannelId(final String channelId, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("channelId", (channelId));
            // deviceType is android only when channelId is non-empty. channelId abc sends
            // deviceType android, while null or an empty string sends an empty deviceType. Note
            // the lowercase here against Android in login and loginPhone.
            put("deviceType", !TextUtils.isEmpty(channelId) ? "android" : "");
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "savePushChannelId", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }


    /**
     * 首页工作列表
     */
    public static void webgetFlowIndex(final SuccessCallback sc,
                                       final FailCallback fc, Context ctx) {
        // Only clientVersion is sent. The reply is a list of FlowCenterListEntity groups.
        Map map = new HashMap() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<FlowCenterListEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<FlowCenterListEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<FlowCenterListEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "webgetFlowIndex", map, new TypeReference<ResEnv<List<FlowCenterListEntity>>>() {
        }, ctx);
    }

    /**
     * 获取工作中心图标
     */
    public static String getFlowIcon(final String actionId) {
        Map map = new HashMap() {{
            // The action id is prefixed with flow_, so actionId 15 yields the actionFlag flow_15
            // for the clientMenuImage link.
            put("actionFlag", ("flow_" + actionId));
        }};
        return new BaseHttpRequest("clientMenuImage").getForwardUrl(map);
    }

    /**
     * 流程图
     */
    public static void getFlowMap(final String tid, final String rid, final String fid, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // rid, fid and tid are sent with clientVersion. The reply is a list of FlowMapEntity nodes
        // for the flowmap action.
        Map map = new HashMap() {{
            put("rid", (rid));
            put("fid", (fid));
            put("tid", (tid));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<FlowMapEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<FlowMapEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<FlowMapEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flowmap", map, new TypeReference<ResEnv<List<FlowMapEntity>>>() {
        }, ctx);
    }

    /**
     * 上传设备权限信息
     */
    public static void uploadPhoneInfo(final SuccessCallback sc,
                                       final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("iduDev", (CommonTools.getAndroidId(ctx)));
            // deviceInfo joins manufacturer and model with #, so manufacturer Maker and model X1
            // give Maker#X1. The permission summary is Base64-encoded by CommonTools, and appInfo
            // is the version-name string resource.
            put("deviceInfo", (Build.MANUFACTURER + "#" + Build.MODEL));
            put("osInfo", (Build.VERSION.RELEASE));
            put("appInfo", (RuntimeParams.getAppContext().getResources().getString(R.string.app_versionname)));
            put("privilegeInfo", CommonTools.encodeBASE64(CommonTools.getPermisson(RuntimeParams.getAppContext())));
        }};

        // When the CommonTools device check here returns true, the manufacturer part is replaced
        // by a fixed marker and the model is kept. This runs after the initialiser, so the put
        // overwrites the earlier deviceInfo.
        if (CommonTools.isHonorNewDevice(RuntimeParams.getAppContext())) {
            map.put("deviceInfo", "NEW_HONOR" + "#" + Build.MODEL);
        }

        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "uploadPhoneInfo", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    public static String makeSignPicUrl(final String userid) {
        // Builds a signature-image link for a user id through the selectSignPic action. No request
        // is sent here.
        Map map = new HashMap();
        map.put("userid", (userid));
        return new BaseHttpRequest("selectSignPic").getForwardUrl(map);
    }


    public static void menuInterface(final String tid, final String rid,
                                     final SuccessCallback sc,
                                     final FailCallback fc, Context ctx) {

        // Asks for the menu of one record, returned as a single TableMenuEntity. tid and rid are
        // sent raw with clientVersion.
        Map map = new HashMap() {{
            put("rid", (rid));
            put("tid", (tid));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<TableMenuEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<TableMenuEntity>>() {
            @Override
            public void onSuccess(ResEnv<TableMenuEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "menuInterface", map, new TypeReference<ResEnv<TableMenuEntity>>() {
        }, ctx);
    }

    public static String getTableMenuUrl(String url,
                                         String idName,
                                         String id,
                                         String tid,
                                         String rid) {
        // Returns an empty string unless splitting on ? yields exactly two parts. A url with no ?
        // or with more than one returns empty. Because split drops a trailing empty part, "a/b?"
        // also returns empty.
        String returnUrl = "";
        String[] urls = url.split("\\?");
        if (urls.length == 2) {
            // /t/<tid> and /r/<rid> segments are added only for non-empty values, in that order.
            String trid = "";
            if (!TextUtils.isEmpty(tid)) {
                trid += ("/t/" + tid);
            }
            if (!TextUtils.isEmpty(rid)) {
                trid += ("/r/" + rid);
            }
            returnUrl = String.format("%s/%s/%s%s?%s", urls[0], idName, id, trid, urls[1]);
        }
        return returnUrl;
    }

    public static void getAllTypeAndMenuList(final String app, final SuccessCallback sc,
                                             final FailCallback fc, Context ctx) {
        // Fetches menu categories for one app key. The reply is parsed into MenuCategoryEntity,
        // which is imported from the appplatform entity package rather than baselibrary.
        Map map = new HashMap() {{
            put("app", (app));
        }};
        new BaseHttpRequest<ResEnv<List<MenuCategoryEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<MenuCategoryEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<MenuCategoryEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getAllTypeAndMenuList", map, new TypeReference<ResEnv<List<MenuCategoryEntity>>>() {
        }, ctx);
    }

    public static String makeAlmeTixFileUrl() {
        // Passes null rather than an empty map to getForwardUrl, so no parameters are supplied
        // from here.
        return new BaseHttpRequest("handleAlmeTixFile").getForwardUrl(null);
    }

    /***
     * 授权登录
     *
     * @param seqid      请求序列号，唯一值即可
     * @param userid     用户名
     * @param validtime  时间戳
     * @param authlogin  验证标识
     * @param datasource 数据源
     * @param sc
     * @param fc
     * @param ctx
     */
    public static void appAuthLogin(final String seqid, final String userid, final String validtime,
                                    final String authlogin, final String datasource, final SuccessCallback sc,
                                    final FailCallback fc, Context ctx) {

        // All five values are sent raw and no digest is computed here, so authlogin must already
        // be in the form the server checks.
        Map map = new HashMap() {{
            put("seqid", (seqid));
            put("userid", (userid));
            put("validtime", (validtime));
            put("authlogin", (authlogin));
            put("datasource", (datasource));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "appAuthLogin", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取所有组织机构树  CommonNameAndIdEntity
     *
     * @param deptName 代码或名称名称功能为空时，获取根机构节点
     * @param idType   1代码，2名称
     */
    public static void getDeptAndEmpList(final String deptName, final String idType, final SuccessCallback sc,
                                         final FailCallback fc, Context ctx) {
        // deptName and idType are sent as given. The reply uses the same
        // List<CommonNameAndIdEntity> shape as the user, role and group lookups.
        Map map = new HashMap() {{
            put("deptName", (deptName));
            put("idType", (idType));
        }};
        new BaseHttpRequest<ResEnv<List<CommonNameAndIdEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<CommonNameAndIdEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<CommonNameAndIdEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getDeptAndEmpList", map, new TypeReference<ResEnv<List<CommonNameAndIdEntity>>>() {
        }, ctx);
    }


    /**
     * 获取流程催办信息
     *
     * @param fid
     * @param rid
     * @param sc
     * @param fc
     */
    public static void getFlowRemind(final String fid, final String rid,
                                     final SuccessCallback sc, final FailCallback fc,
                                     Context ctx) {
        // Reads existing reminders for a flow record. submitRemind below posts a new one with the
        // same fid and rid keys.
        Map map = new HashMap() {{
            put("fid", (fid));
            put("rid", (rid));
        }};
        new BaseHttpRequest<ResEnv<List<FlowRemindEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<FlowRemindEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<FlowRemindEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getFlowRemind", map, new TypeReference<ResEnv<List<FlowRemindEntity>>>() {
        }, ctx);
    }

    /**
     * 提交流程催办信息
     *
     * @param fid
     * @param rid
     * @param remindContent
     * @param sc
     * @param fc
     */
    public static void submitRemind(final String fid, final String rid,
                                    final String remindContent, final SuccessCallback sc,
                                    final FailCallback fc, Context ctx) {
        // remindContent is sent raw, without the encoding that the flow opinion methods apply to
        // free text.
        Map map = new HashMap() {{
            put("fid", (fid));
            put("rid", (rid));
            put("remindContent", (remindContent));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "submitRemind", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取表单可查询字段
     *
     * @param tid
     * @param sc
     * @param fc
     */
    public static void getFieldsForQuery(final String tid,
                                         final SuccessCallback sc,
                                         final FailCallback fc,
                                         Context ctx) {
        // Only tid is sent, to getFields4Query. The reply reuses TableRecordEntity, the same type
        // that describes a record's fields.
        Map map = new HashMap() {{
            put("tid", (tid));
        }};
        new BaseHttpRequest<ResEnv<List<TableRecordEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<TableRecordEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<TableRecordEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getFields4Query", map, new TypeReference<ResEnv<List<TableRecordEntity>>>() {
        }, ctx);
    }

    /**
     * 默认上传方式
     *
     * @param businessType 业务类型
     */

    public static void uploadFileToPath(final String businessType,
                                        final String path,
                                        final SuccessCallback sc,
                                        final FailCallback fc,
                                        final UploadingCallback uc,
                                        Context ctx) {
        // Only businessType is sent as form data. The file goes under UploadFile, as in
        // uploadTableFile.
        Map map = new HashMap() {{
            put("businessType", (businessType));

        }};
        new BaseHttpRequest(new BaseHttpRequest.OnSuccess() {
            @Override
            public void onSuccess(Object responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, new BaseHttpRequest.OnUploading() {
            @Override
            public void onUploading(long t, long c, boolean isUploading) {
                if (null != uc)
                    uc.onUploading(t, c, isUploading);
            }
        }, "uploadFileToPath", map, path, "UploadFile", new TypeReference<ResEnv<String>>() {
        }, ctx);
    }



    /*
     * 下载类型文件
     * @param businessType
     * @param filePath
     */
    public static String makeDownTableFileUrl(final String businessType, final String filePath) {
        // Overloads makeDownTableFileUrl(fid) but builds a getFileFromPath link from a business
        // type and a server-side path instead of a file id.
        HashMap map = new HashMap() {{
            put("businessType", (businessType));
            put("filePath", (filePath));
        }};
        return new BaseHttpRequest("getFileFromPath").getForwardUrl(map);
    }


    /**
     * 移动端流程下一步
     *
     * @param flowNextEntity 表单信息，必需
     * @param mapTableData   表单数据
     * @param sc
     * @param fc
     */
    public static void mobileFlowNext(final FlowNextEntity flowNextEntity, final Map<String, String> mapTableData, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The form data is encoded up front with the same chain as tabledataSave. Unlike
        // tabledataSave, an empty map is not rejected here: it is encoded and sent.
        String finalJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(JSON.toJSONString(mapTableData)));
        Map map = new HashMap() {{
            // The keys are camel case (flowId, nextStep, nextMan), while flowNext uses lowercase
            // names for the same values. Keys must follow the action they are sent to.
            put("flowId", (flowNextEntity.getFid()));
            put("recordId", (flowNextEntity.getRid()));
            put("tableId", (flowNextEntity.getTid()));
            // act and step come from the current step of the loaded flow detail, so that detail
            // must be present, as in flowNext.
            put("act", (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStepact().getName()));
            put("step", (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep()));
            put("nextStep", (flowNextEntity.getNextStep()));
            put("condition", (flowNextEntity.getIsAgree())); //是否同意
            put("opinion", URLEncoderUtils.encode(flowNextEntity.getOpinion()));  //流程意见
            put("nextMan", URLEncoderUtils.encode(flowNextEntity.getNextPerson()));
            put("noticeMan", URLEncoderUtils.encode(flowNextEntity.getNoticePerson()));
            // client is a fixed Integer, also sent by mobileFlowSave. picid is read from getPicId
            // and sent unencoded.
            put("client", (3));
            put("jsonStr", finalJsonStr);
            put("picid", (flowNextEntity.getPicId()));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "mobileFlowNext", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 移动端流程暂存
     *
     * @param tid          表单ID
     * @param rid          表单记录ID
     * @param fid          流程ID
     * @param mapTableData
     * @param sc
     * @param fc
     */
    public static void mobileFlowSave(final String tid, final String rid, final String fid, final String step, final String act, final Map<String, String> mapTableData, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Takes step and act directly rather than through a FlowNextEntity, so it can save without
        // a loaded flow detail. There is no check for an empty map.
        String finalJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(JSON.toJSONString(mapTableData)));
        Map map = new HashMap() {{
            put("flowId", (fid));
            put("recordId", (rid));
            put("tableId", (tid));
            put("act", (act));
            put("step", (step));
            put("client", (3));//终端类型
            put("jsonStr", (finalJsonStr));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "mobileFlowSave", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 移动端流程校验
     *
     * @param tid          表单ID
     * @param rid          表单记录ID
     * @param fid          流程ID
     * @param mapTableData
     * @param sc
     * @param fc
     */
    public static void mobileFlowCheck(final String tid, final String rid, final String fid, final String step, final Map<String, String> mapTableData, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Uses lowercase fid, rid, tid and jsonstr for what mobileFlowSave sends as flowId,
        // recordId, tableId and jsonStr, and sends no client value.
        String finalJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(JSON.toJSONString(mapTableData)));
        Map map = new HashMap() {{
            put("fid", (fid));
            put("rid", (rid));
            put("tid", (tid));
            put("step", (step));
            put("jsonstr", (finalJsonStr));
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "mobileFlowCheck", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 移动端获取预加载图片
     *
     * @param sc
     * @param fc
     */
    public static void getMobileLoadPic(final SuccessCallback sc, final FailCallback fc, Context ctx) {

        // Passes null as the parameter map. getAppPlatformMenuList, getVersionInfo and
        // getEnvAddList do the same.
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getMobileLoadPic", null, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取打印历史表单数据
     */
    public static void getPrintData(final String tableid, final String recordids, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // recordids is one string sent raw, so any list format is up to the caller. tableid names
        // the table to print from.
        Map map = new HashMap() {{
            put("tableid", (tableid));
            put("recordids", (recordids));
        }};
        new BaseHttpRequest<>(new BaseHttpRequest.OnSuccess<ResEnv<List<TableRecordEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<TableRecordEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getPrintData", map, new TypeReference<ResEnv<TableListEntity>>() {
        }, ctx);
    }

    /**
     * 流程归档信息提示
     *
     * @param tableid
     * @param recordid
     * @param receiver
     * @param remark
     * @param sc
     * @param fc
     * @param ctx
     */
    public static void sendFlowMessage(final String tableid, final String recordid, final String receiver, final String remark, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // remark is converted by toJSONString and then encode, the same as the opinion in
        // randomflowNext. receiver and the ids are sent raw.
        String opinion = URLEncoderUtils.encode(URLEncoderUtils.toJSONString(remark));
        Map map = new HashMap() {{
            put("tableid", (tableid));
            put("receiver", (receiver));
            put("recordid", (recordid));
            put("remark", (opinion));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "sendFlowMessage", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /***
     * 获取app工作台菜单列表
     *
     * @param sc
     * @param fc
     * @param ctx
     */
    public static void getAppPlatformMenuList(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // No parameters are sent. The reply is parsed as a list of AppPlatformMenuEntity.
        new BaseHttpRequest<ResEnv<List<AppPlatformMenuEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<AppPlatformMenuEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<AppPlatformMenuEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getAppPlatformMenuList", null, new TypeReference<ResEnv<List<AppPlatformMenuEntity>>>() {
        }, ctx);
    }

    public static void sendVerificationCode(final String phoneNumber, final SuccessCallback sc,
                                            final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("phoneNumber", phoneNumber);
            // The data source comes from AppParamsOperator's stored id, not from an argument, so
            // one must already be saved. findPwd reads it the same way.
            put("dataSource", AppParamsOperator.getInstance().getDatasourceid());
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "sendVerificationCode", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 校验验证码
     * @param smsToken
     * @param smsCode
     * @param password
     * @param phoneNumber
     * @param sc
     * @param fc
     * @param ctx
     */
    public static void findPwd(final String smsToken, final String smsCode, final String password, final String phoneNumber,
                               final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            // password is sent as given, with no digest, to checkVerificationCode together with
            // smsToken, smsCode and phoneNumber.
            put("password", password);
            put("smsToken", smsToken);
            put("smsCode", smsCode);
            put("phoneNumber", phoneNumber);
            put("dataSource", AppParamsOperator.getInstance().getDatasourceid());
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "checkVerificationCode", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }
    /**
     * 获取导航栏数据
     *
     * @param parentid
     */
    public static void getAppMenuList(final String parentid,
                                      final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // parentid selects which level of navigation entries is returned, as a list of
        // BottomEntity.
        Map map = new HashMap() {{
            put("parentid", (parentid));
        }};
        new BaseHttpRequest<ResEnv<List<BottomEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<BottomEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<BottomEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getAppMenuList", map, new TypeReference<ResEnv<List<BottomEntity>>>() {
        }, ctx);
    }
    /**
     * 手机登录
     * @param sc      sc
     * @param fc      fc
     */
    public static void loginPhone(final String phone, final String smsCode, final String dataSource, final String token,
                                  final SuccessCallback sc,
                                  final FailCallback fc,
                                  final Context ctx) {

        // Sends the data source under souse, as login does, plus deviceType and the Android id. No
        // clientVersion is sent here, unlike login.
        Map map = new HashMap() {{
            put("phone", (phone));
            put("smsCode", (smsCode));
            put("souse", (dataSource));
            put("smsToken", (token));
            put("deviceType", ("Android"));
            put("deviceID", (CommonTools.getAndroidId(ctx)));
        }};
        new BaseHttpRequest<ResEnv<LoginInfoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<LoginInfoEntity>>() {
            @Override
            public void onSuccess(ResEnv<LoginInfoEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "loginPhone", map, new TypeReference<ResEnv<LoginInfoEntity>>() {
        }, ctx);
    }
    /**
     * 行政区划
     */

    public static void getTree(final String tableid,
                               final String field,
                               final String code,
                               final String value,
                               final SuccessCallback sc,
                               final FailCallback fc,
                               final Context ctx) {
        // All four values are sent raw. The reply is a list of SelectTreeEntity nodes for the
        // getTree action.
        Map map = new HashMap() {{
            put("tableid", (tableid));
            put("field", (field));
            put("code", (code));
            put("value", (value));
        }};
        new BaseHttpRequest<ResEnv<List<SelectTreeEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<SelectTreeEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<SelectTreeEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getTree", map, new TypeReference<ResEnv<List<SelectTreeEntity>>>() {
        }, ctx);
    }


    /**
     * 查询传阅记录
     *
     * @param table    必须
     * @param recordId 必须
     * @param sc       接口成功回掉，返回值见 CirculatedRecordEntity
     * @param fc       回调，返回服务端返回的msg
     */
    public static void getCirculatedRecord(
            final String table, final String recordId, final String sender, final String beginTime,
            final SuccessCallback sc,
            final FailCallback fc, Context ctx) {
        // sender and beginTime are put even when null, next to the required table and recordId.
        Map map = new HashMap() {{
            put("table", (table));
            put("recordId", (recordId));
            put("sender", (sender));
            put("beginTime", (beginTime));
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<CirculatedRecordEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<CirculatedRecordEntity>>() {
            @Override
            public void onSuccess(ResEnv<CirculatedRecordEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getCirculatedRecord", map, new TypeReference<ResEnv<CirculatedRecordEntity>>() {
        }, ctx);
    }


    /**
     * 获取常用语
     */
    public static void getUserPhrase(final SuccessCallback sc,
                                     final FailCallback fc, Context ctx) {
        // Only clientVersion is sent. The reply is a list of plain strings.
        Map map = new HashMap() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<String>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<String>>>() {
            @Override
            public void onSuccess(ResEnv<List<String>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getUserPhrase", map, new TypeReference<ResEnv<List<String>>>() {
        }, ctx);
    }

    /**
     * @param keywords 关键词
     */
    public static void elasticSearch(final String index_name, final String keywords, final int page, final String selecttime,
                                     final SuccessCallback sc, final FailCallback fc, Context ctx) {
        Map map = new HashMap() {{
            put("index_name", (index_name));
            put("keywords", (keywords));
            // Page size is fixed at 10, and tableid and custom_time are always empty strings. Only
            // index_name, keywords, page and selecttime vary, and the request goes to
            // getEsSearchData.
            put("size", (10));//每页大小
            put("tableid", (""));
            put("page", (page));
            put("selecttime", (selecttime));
            put("custom_time", (""));
        }};
        new BaseHttpRequest<ResEnv<List<SearchResultEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<SearchResultEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<SearchResultEntity>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getEsSearchData", map, new TypeReference<ResEnv<List<SearchResultEntity>>>() {
        }, ctx);
    }

    /**
     * 流程中心
     *
     * @param flowId   流程Id
     * @param recordId 记录id
     * @param tableId  表单id
     * @param type     类型
     * @param jsonMap  json数据
     * @param sc
     * @param fc
     */
    public static void flowCenter(final String flowId, final String recordId, final String tableId,
                                  final String type, final Map<String, ?> jsonMap,
                                  final SuccessCallback sc,
                                  final FailCallback fc,
                                  Context ctx) {
        // A null jsonMap sends an empty jsonData. Otherwise the map is encoded like
        // tabledataSave's data, and because it is Map<String, ?>, values of any type are
        // serialised by fastjson.
        String jsonData = jsonMap != null ? URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(JSON.toJSONString(jsonMap))) : "";

        Map map = new HashMap() {{
            put("flowId", (flowId));
            put("recordId", (recordId));
            put("tableId", (tableId));
            put("type", (type));
            put("jsonData", jsonData);
        }};
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "flowCenter", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 版本信息
     */
    public static void getVersionInfo(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // No parameters are sent. The reply is parsed as a ResEnv holding one EncrptEntity.
        new BaseHttpRequest<ResEnv<EncrptEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<EncrptEntity>>() {
            @Override
            public void onSuccess(ResEnv<EncrptEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getVersionInfo", null, new TypeReference<ResEnv<EncrptEntity>>() {
        }, ctx);
    }

    /***
     * 判断URL地址是否联通
     *
     * @param urlString
     */
    public static boolean isServiceReachable(String urlString) {
        try {
            // A malformed urlString throws here and ends in false through the catch. On Android,
            // calling this on the main thread throws NetworkOnMainThreadException, which is also
            // caught and gives false.
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // At worst the check waits about 10 s to connect plus 5 s for the response, 15 s in
            // total.
            connection.setConnectTimeout(10000); // 连接超时时间（毫秒）
            connection.setReadTimeout(5000); // 读取超时时间（毫秒）
            // HEAD asks for headers only, so no body is downloaded. A server answering HEAD with
            // 405 is reported as unreachable.
            connection.setRequestMethod("HEAD"); // 发送HEAD请求，速度较快

            // HttpURLConnection follows same-protocol redirects by default, so this is the final
            // response's code. A 204, a 3xx that is not followed, or any error status returns
            // false.
            int responseCode = connection.getResponseCode();
            XlogUtils.v("网络校验结果：", "校验码：" + responseCode);
            // 仅响应码为200时认为服务可达
            return responseCode == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            XlogUtils.logW("网络校验结果：", "校验失败", e);
        }
        return false;
    }


    /**
     * 获取分享信息
     */
    public static void getShareInfo(final String shareType, final String flowId, final String recordId, final String tableId,
                                    final String msgId, final String conUrl,
                                    final SuccessCallback sc,
                                    final FailCallback fc,
                                    Context ctx) {

        // All six values are sent raw. The reply is a single ShareInfoEntity for the given share
        // type.
        Map map = new HashMap() {{
            put("shareType", (shareType));
            put("flowId", (flowId));
            put("recordId", (recordId));
            put("tableId", (tableId));
            put("msgId", (msgId));
            put("conUrl", (conUrl));
        }};
        new BaseHttpRequest<ResEnv<ShareInfoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<ShareInfoEntity>>() {
            @Override
            public void onSuccess(ResEnv<ShareInfoEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getShareInfo", map, new TypeReference<ResEnv<ShareInfoEntity>>() {
        }, ctx);
    }


    /**
     * 获取公网访问地址
     */
    public static void getEnvAddList(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Requests the getEnvAddrList action with a null map and a null Context. The reply is a
        // list of EnvEntity addresses.
        new BaseHttpRequest<ResEnv<List<EnvEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<EnvEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<EnvEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getEnvAddrList", null, new TypeReference<ResEnv<List<EnvEntity>>>() {
        }, null);
    }


    /***
     * 获取流程签署专用列表
     *
     * @param tableId 为必填字段
     * @param recordId 为必填字段
     * @param fieldId 为必填字段
     */
    public static void getFlowDataList(final String tableId, final String fieldId, final String recordId, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The signature order is tableId, fieldId, recordId, while the keys are put as tableId,
        // recordId, fieldId. Callers must pass fieldId second.
        Map map = new HashMap() {{
            put("tableId", (tableId));
            put("recordId", (recordId));
            put("fieldId", (fieldId));
        }};
        new BaseHttpRequest<ResEnv<List<FlowDataEntity>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<FlowDataEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<FlowDataEntity>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "mobileGetFlowData", map, new TypeReference<ResEnv<List<FlowDataEntity>>>() {
        }, ctx);
    }

    public static void uploadUseractionStat(String jsonDataString, final SuccessCallback sc, final FailCallback fc) {
        // jsonDataString must already be JSON. It is not serialised again but goes straight into
        // the CommonTools Base64 and base64Encode steps, and the result is sent as actArray.
        String encodeBase64String = CommonTools.encodeBASE64(jsonDataString);
        String final_jsonStr = URLEncoderUtils.base64Encode(encodeBase64String);
        Map map = new HashMap();
        map.put("actArray", final_jsonStr);
        new BaseHttpRequest<ResEnv<String>>(new BaseHttpRequest.OnSuccess<ResEnv<String>>() {
            @Override
            public void onSuccess(ResEnv<String> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "uploadUserActStatInfo", map, new TypeReference<ResEnv<String>>() {
        }, null);
    }


    /**
     * 获取返回关系关联配置
     */
    public static void getSmreRelationConfig(Context context, String tid, String rid, String enfield, final SuccessCallback sc, final FailCallback fc) {
        // Context is the first parameter in this signature, unlike the other methods, which take
        // it last.
        Map map = new HashMap();
        map.put("tableid", tid);
        map.put("recordid", rid);
        map.put("enfield", enfield);
        new BaseHttpRequest<ResEnv<List<SmreRelationConfig>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<SmreRelationConfig>>>() {
            @Override
            public void onSuccess(ResEnv<List<SmreRelationConfig>> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "relationConfig", map, new TypeReference<ResEnv<List<SmreRelationConfig>>>() {
        }, context);
    }

    /**
     * @param page    页码，传0代表全查。其它从1开始逐页加载
     * @param type    1来文，2去文
     * @param showid  表单显示域
     * @param search  搜索关键词
     * @param sc
     * @param fc
     * @param ctx
     */
    public static void getSmreRelationDataList(final int page, String type, String tableid, final String showid,
                                               final String search, final SuccessCallback sc, final FailCallback fc, Context ctx) {

        // type and tableid are not declared final but are never reassigned, so the initialiser may
        // read them as effectively final. Assigning to them would stop this from compiling.
        Map map = new HashMap() {{
            put("type", (type));
            put("tableid", (tableid));
            put("showid", (showid));
            put("search", (search));
            put("page", (page));
        }};

        new BaseHttpRequest<ResEnv<SmreRelationEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<SmreRelationEntity>>() {
            @Override
            public void onSuccess(ResEnv<SmreRelationEntity> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "relationData", map, new TypeReference<ResEnv<SmreRelationEntity>>() {
        }, ctx);
    }

    /**
     * 获取返回关系展示
     *
     * @param enfield
     * @param sc
     * @param fc
     */
    public static void getSmreRelationShow(String tableid, String recordid, final String enfield,
                                           final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Returns the relation entries shown for one field of a record, as a list of
        // SmreRelationShowData.
        Map map = new HashMap() {{
            put("tableid", (tableid));
            put("recordid", (recordid));
            put("enfield", (enfield));
        }};
        new BaseHttpRequest<ResEnv<List<SmreRelationShowData>>>(new BaseHttpRequest.OnSuccess<ResEnv<List<SmreRelationShowData>>>() {
            @Override
            public void onSuccess(ResEnv<List<SmreRelationShowData>> response) {
                if (null != sc)
                    sc.onSuccess(response);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "relationShow", map, new TypeReference<ResEnv<List<SmreRelationShowData>>>() {
        }, ctx);
    }


    /*
     * 以下为IUCP接口
     */


    /**
     * 判断系统类型 iucp/smre
     *
     * @param sc :
     * @param fc :
     */
    public static void isIUCP(final SuccessCallback sc,
                              final FailCallback fc,
                              Context ctx) {
        // Builds a full URL from the RuntimeParams protocol, host and port plus a fixed API path,
        // bypassing the action-name routing used above. The reply is parsed as
        // IucpBaseEntity<Object> rather than ResEnv.
        String url = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort() + "/api/system/DataSource/list";
        Map map = new HashMap() {{
            // dbType is a fixed value sent with the GET.
            put("dbType", "MySql");
        }};
        new BaseHttpRequest<IucpBaseEntity<Object>>(new BaseHttpRequest.OnSuccess<IucpBaseEntity<Object>>() {
            @Override
            public void onSuccess(IucpBaseEntity<Object> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.GET, url, map, new TypeReference<IucpBaseEntity<Object>>() {
        }, ctx);
    }


    /**
     * 获取新版IUCP入口地址信息
     *
     * @param sc :
     * @param fc :
     */
    public static void getIucpMobileUrl(final SuccessCallback sc,
                                        final FailCallback fc,
                                        Context ctx) {
        String url = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort() + "/api/oauth/mobile";
        // An empty anonymous HashMap, so the GET carries no parameters.
        Map map = new HashMap() {

        };
        // The reply is parsed straight into IucpMobileUrl, with no envelope type around it.
        new BaseHttpRequest<IucpMobileUrl>(new BaseHttpRequest.OnSuccess<IucpMobileUrl>() {
            @Override
            public void onSuccess(IucpMobileUrl responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }

        }, HttpRequest.HttpMethod.GET, url, map, new TypeReference<IucpMobileUrl>() {
        }, ctx);
    }


    /**
     * 新的IUCP Login接口
     *
     * @param iucpInFo :
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */
    public static void newLoginIUCP(IucpInfo iucpInFo,
                                    final SuccessCallback sc,
                                    final FailCallback fc,
                                    Context ctx) {
        // A null IucpInfo returns silently and neither callback fires. loginIUCP, currentUserIUCP,
        // socketLoginIUCP, getImreplyMessageList and getIucpUsername have the same early return.
        if (iucpInFo == null) {
            return;
        }
        // accountInfo must be non-null, since its getters run inside the initialiser. The login
        // URL comes whole from getLoginUrl, and the password is sent exactly as stored in
        // accountInfo.
        IucpInfo.AccountInfo accountInfo = iucpInFo.getAccountInfo();
        String url = iucpInFo.getLoginUrl();
        Map map = new HashMap() {{
            put("thirdSource", iucpInFo.getThirdSource());
            put("userName", accountInfo.getUser());
            put("password", accountInfo.getPwd());
            put("thirdUserid", accountInfo.getUserId());
            put("terminal", "3");
        }};
        new BaseHttpRequest<IucpLoginEntity<NewIucpTokenEntity>>(new BaseHttpRequest.OnSuccess<IucpLoginEntity<NewIucpTokenEntity>>() {
            @Override
            public void onSuccess(IucpLoginEntity<NewIucpTokenEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.POST, url, map, new TypeReference<IucpLoginEntity<NewIucpTokenEntity>>() {
        }, null);
    }

    /**
     * 【聚合接口】IUCP Login
     *
     * @param iucpInFo :
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */
    public static void loginIUCP(IucpInfo iucpInFo,
                                 final SuccessCallback sc,
                                 final FailCallback fc,
                                 Context ctx) {
        if (iucpInFo == null) {
            return;
        }
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        // rnum lies between 0.000001 and just under 0.999999. nextDouble is in [0, 1), scaled by
        // about 0.999998 and shifted by 0.000001. A draw of 0.5 gives 0.5, formatted below as
        // 0.500000.
        double rnum = new Random().nextDouble() * 0.9999979999999999 + 1e-06;
        // No scheme is added. The URL is getIpSer, a colon, getPortSer and the path, so everything
        // before the port comes from getIpSer.
        String url = iucpInFo.getIpSer() + ":" + iucpInFo.getPortSer() + "/api/oauth/Login";
        // Unlike login, which hashes handlePwd of the Base64 form, this hashes the password kept
        // by AppParamsOperator directly.
        String password = (EncryptUtils.encryptMD5ToString(AppParamsOperator.getInstance().getPassword())).toLowerCase();//先MD5再转小写
        // eompCode is the logged-in user id when RuntimeParams holds one with a non-empty id, and
        // an empty string otherwise. It is added after the initialiser.
        String eompCode = loginInfoEntity != null && !StringUtils.isEmpty(loginInfoEntity.getUserid()) ? loginInfoEntity.getUserid() : "";
        Map map = new HashMap() {{
            put("client_id", iucpInFo.getClientId());
            put("client_secret", iucpInFo.getClientSec());
            put("scope", "all");
            put("grant_type", "password");
            put("account", iucpInFo.getAcc());
            put("password", password);
            // timestamp carries rnum with six decimals. code is always empty, and the grant, scope
            // and origin values are fixed.
            put("timestamp", "" + String.format("%.6f", rnum));
            put("code", "");
            put("deviceFlag", "App");
            put("origin", "password");
        }};
        map.put("eompCode", eompCode);
        new BaseHttpRequest<IucpLoginEntity<IucpTokenEntity>>(new BaseHttpRequest.OnSuccess<IucpLoginEntity<IucpTokenEntity>>() {
            @Override
            public void onSuccess(IucpLoginEntity<IucpTokenEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.POST, url, map, new TypeReference<IucpLoginEntity<IucpTokenEntity>>() {
        }, null);
    }

    /**
     * 获取登录的用户
     *
     * @param iucpInFo :
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */
    public static void currentUserIUCP(IucpInfo iucpInFo,
                                       final SuccessCallback sc,
                                       final FailCallback fc,
                                       Context ctx) {
        if (iucpInFo == null) {
            return;
        }
        // type=app is part of the URL string and the map is empty, so the GET carries only that
        // query value.
        String url = iucpInFo.getIpSer() + ":" + iucpInFo.getPortSer() + "/api/oauth/CurrentUser?type=app";
        Map params = new HashMap() {
        };
        new BaseHttpRequest<IucpLoginEntity<IucpInfoEntity>>(new BaseHttpRequest.OnSuccess<IucpLoginEntity<IucpInfoEntity>>() {
            @Override
            public void onSuccess(IucpLoginEntity<IucpInfoEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.GET, url, params, new TypeReference<IucpLoginEntity<IucpInfoEntity>>() {
        }, null);
    }

    /**
     * 获取个人的socket登录信息
     *
     * @param iucpInFo :
     * @param userId   :
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */
    public static void socketLoginIUCP(IucpInfo iucpInFo, String userId,
                                       final SuccessCallback sc,
                                       final FailCallback fc,
                                       Context ctx) {
        if (iucpInFo == null) {
            return;
        }
        // Posts userId with the same fixed terminal value that newLoginIUCP sends, to the
        // socketLogin path on the IucpInfo host.
        String url = iucpInFo.getIpSer() + ":" + iucpInFo.getPortSer() + "/api/im/socketLogin";
        Map map = new HashMap() {{
            put("userId", userId);
            put("terminal", "3");
        }};
        new BaseHttpRequest<IucpLoginEntity<SocketLoginEntity>>(new BaseHttpRequest.OnSuccess<IucpLoginEntity<SocketLoginEntity>>() {
            @Override
            public void onSuccess(IucpLoginEntity<SocketLoginEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.POST, url, map, new TypeReference<IucpLoginEntity<SocketLoginEntity>>() {
        }, null);

    }

    /**
     * 【聚合接口】IUCP获取群组和个人聊天消息列表
     *
     * @param iucpInFo :
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */

    public static void getImreplyMessageList(IucpInfo iucpInFo,
                                             final SuccessCallback sc,
                                             final FailCallback fc,
                                             Context ctx) {
        if (iucpInFo == null) {
            return;
        }
        // A GET with an empty map. Unlike the IUCP login calls, this one forwards ctx to
        // BaseHttpRequest.
        String url = iucpInFo.getIpSer() + ":" + iucpInFo.getPortSer() + "/api/message/imreply";
        Map map = new HashMap();
        new BaseHttpRequest<IucpLoginEntity<ImreplyMessageData>>(new BaseHttpRequest.OnSuccess<IucpLoginEntity<ImreplyMessageData>>() {
            @Override
            public void onSuccess(IucpLoginEntity<ImreplyMessageData> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.GET, url, map, new TypeReference<IucpLoginEntity<ImreplyMessageData>>() {
        }, ctx);
    }

    /**
     * 【聚合接口】获取id
     *
     * @param iucpInFo :
     * @param aliasname:
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */
    public static void getNewIucpUsername(IucpInfo iucpInFo,
                                          String aliasname,
                                          String finalUserId,
                                          final SuccessCallback sc,
                                          final FailCallback fc,
                                          Context ctx) {
        // The target is iucpInFo.getUserUrl(). There is no null check on iucpInFo here, unlike the
        // neighbouring methods, so it must be non-null.
        String url = iucpInFo.getUserUrl();
        Map map = new HashMap() {{
            put("userId", finalUserId);
            put("userName", aliasname);
            put("thirdSource", iucpInFo.getThirdSource());
        }};
        new BaseHttpRequest<IucpLoginEntity<NewIucpUsername>>(new BaseHttpRequest.OnSuccess<IucpLoginEntity<NewIucpUsername>>() {
            @Override
            public void onSuccess(IucpLoginEntity<NewIucpUsername> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.GET, url, map, new TypeReference<IucpLoginEntity<NewIucpUsername>>() {
        }, ctx);
    }

    /**
     * 获取id
     *
     * @param iucpInFo :
     * @param aliasname:
     * @param sc       :
     * @param fc       :
     * @param ctx      :
     */
    public static void getIucpUsername(IucpInfo iucpInFo,
                                       String aliasname,
                                       final SuccessCallback sc,
                                       final FailCallback fc,
                                       Context ctx) {
        if (iucpInFo == null) {
            return;
        }
        String url = iucpInFo.getIpSer() + ":" + iucpInFo.getPortSer() + "/api/permission/sys/user/get_by_username";
        Map map = new HashMap() {{
            put("username", aliasname);
        }};
        // The reply is parsed straight into IucpUsername, with no IucpLoginEntity wrapper as in
        // getNewIucpUsername.
        new BaseHttpRequest<IucpUsername>(new BaseHttpRequest.OnSuccess<IucpUsername>() {
            @Override
            public void onSuccess(IucpUsername responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.GET, url, map, new TypeReference<IucpUsername>() {
        }, ctx);
    }


    /**
     * @param account    账号
     * @param token      token 必须
     * @param datasource 数据源 必须
     * @param sc         成功回调 数据为 LoginInfoEntity
     * @param fc         失败回调，可能为接口返回的errMsg
     * @param ctx        ctx
     */
    public static void getTokenToLogin(String account, String token, String datasource,
                                       final SuccessCallback sc,
                                       final FailCallback fc, Context ctx) {
        // Exchanges a token and data source for the same ResEnv<LoginInfoEntity> that login
        // returns. Only these two keys are sent.
        Map map = new HashMap() {{
            put("token", token);
            put("datasource", datasource);
        }};
        new BaseHttpRequest<ResEnv<LoginInfoEntity>>(new BaseHttpRequest.OnSuccess<ResEnv<LoginInfoEntity>>() {
            @Override
            public void onSuccess(ResEnv<LoginInfoEntity> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, "getTokenToLogin", map, new TypeReference<ResEnv<LoginInfoEntity>>() {
        }, ctx);
    }

    /**
     * 根据url访问GET获取内容
     * @param url :请求地址
     * @param sc  :
     * @param fc  :
     */
    public static void requestData(String url,
                                                final SuccessCallback sc,
                                                final FailCallback fc,
                                                Context ctx) {
        // Fetches any given URL with GET and an empty map. The body is parsed as ResEnv<Object>,
        // so its data arrives as the generic JSONObject or JSONArray structures fastjson builds
        // for Object.
        Map bodyParams = new HashMap() {};
        new BaseHttpRequest<ResEnv<Object>>(new BaseHttpRequest.OnSuccess<ResEnv<Object>>() {
            @Override
            public void onSuccess(ResEnv<Object> responseInfo) {
                if (null != sc)
                    sc.onSuccess(responseInfo);
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String msg) {
                if (null != fc)
                    fc.onFail(msg);
            }
        }, HttpRequest.HttpMethod.GET, url, bodyParams, new TypeReference<ResEnv<Object>>() {
        }, ctx);
    }

}
