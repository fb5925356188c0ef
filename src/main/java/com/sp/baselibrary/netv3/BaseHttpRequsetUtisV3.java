/*
 * Builds the parameter map for each server action, passes it with an action name to
 * RequestUtils.request, and hands the resulting string Observable to a NetworkTransformUtils
 * converter together with a fastjson TypeReference that names the expected response type. Every
 * method is static and none of them writes a shared field, so nothing in this class enforces an
 * order between calls. Structured payloads such as form data, filter conditions and screen
 * settings are serialized to JSON and wrapped in two encoders before they are sent. Some keys are
 * added only when an optional argument is non-empty. Several methods read device data or global
 * app state instead of taking those values as arguments.
 */
package com.sp.baselibrary.netv3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.EncryptUtils;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.AnnotationEntity;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.CollectEntity;
import com.sp.baselibrary.entity.EncrptEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.FavoritesEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.FlowRemindEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.MentionUserEntity;
import com.sp.baselibrary.entity.RefUploadFileTablesEntity;
import com.sp.baselibrary.entity.RegionChoiceDataEntity;
import com.sp.baselibrary.entity.RegionChoiceDataWhereEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.entity.ReportTabEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.entity.TableActionEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.TicketRecognitionDetail;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.entity.UpdateInfoEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.liveTrack.entity.TrajectoryDetailEntity;
import com.sp.baselibrary.liveTrack.entity.UploadTrajectoryEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.URLEncoderUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static request builders and declares no fields, so no instance is needed and calls do
 * not depend on one another.
 */
public class BaseHttpRequsetUtisV3 {
    /**
     * 上传手机信息
     */
    public static Observable<ResEnv<Object>> uploadPhoneInfo() {

        // Double-brace initialization: an anonymous HashMap subclass whose instance initializer
        // runs the put calls when the map is built. Every value is therefore read when this method
        // is called, not when the returned Observable is subscribed.
        Map map = new HashMap() {
            {
                put("iduDev", CommonTools.getAndroidId(null)); //设备id
                // Manufacturer and model are joined with a single '#'. For example, maker "A" and
                // model "B1" give "A#B1".
                put("deviceInfo", android.os.Build.MANUFACTURER + "#" + android.os.Build.MODEL);  //应该为"手机厂商#手机型号"
                put("osInfo", android.os.Build.VERSION.RELEASE);  //操作系统信息
                // The version name comes from the app's string resources through
                // RuntimeParams.getAppContext(), so this call needs that context to be available.
                put("appInfo", RuntimeParams.getAppContext().getResources().getString(R.string.app_versionname)); //应用信息
                // The permission description from CommonTools.getPermisson is sent after
                // CommonTools.encodeBASE64, not as plain text.
                put("privilegeInfo", CommonTools.encodeBASE64(CommonTools.getPermisson(RuntimeParams.getAppContext())));//权限
            }
        };

        // RequestUtils receives the action name and the map. The returned Observable emits the raw
        // response string that the converter below maps to ResEnv<Object>.
        Observable<String> observable = RequestUtils.request("uploadPhoneInfo", map);
        // The anonymous TypeReference subclass keeps the full generic type ResEnv<Object> at
        // runtime. fastjson needs this because a plain class literal would lose the type argument.
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 保存推送唯一id
     */
    public static Observable<ResEnv<String>> savePushChannelId(final String channelId) {

        Map map = new HashMap() {
            {
                put("channelId", channelId);
                // deviceType is "android" only when channelId is non-empty. For example,
                // savePushChannelId("") and savePushChannelId(null) both send deviceType "".
                put("deviceType", TextUtils.isEmpty(channelId) ? "" : "android");
                // clientVersion is a fixed literal "2.0" here and in many methods below. Changing
                // it in one place leaves the others sending the old value.
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("savePushChannelId", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<String>>() {
        });
    }

    /**
     * 获取服务器版本
     */
    public static Observable<ResEnv<EncrptEntity>> getVersionInfo() {

        // null is passed instead of a map. getFavoritesList and allTrajectory send an empty map
        // instead, and RequestUtils decides whether the two are treated alike.
        Observable<String> observable = RequestUtils.request("getVersionInfo", null);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<EncrptEntity>>() {
        });
    }

    /**
     * 登录  ％
     *
     * @param userName 用户名
     * @param password 密码
     * @param dataSource
     * @param ctx
     * @return
     */
    public static Observable<ResEnv<LoginInfoEntity>> login(final String userName, final String password, final String dataSource, final Context ctx) {
        Map map = new HashMap() {
            {
                put("user", userName);
                // The password is first BASE64-encoded, then passed through CommonTools.handlePwd,
                // and that result is hashed into an MD5 hex string. Only the digest is put in the
                // map, and reordering or dropping any of the three steps changes the value that is
                // sent.
                put("pwd", EncryptUtils.encryptMD5ToString(CommonTools.handlePwd(CommonTools.encodeBASE64(password))));
                // The data source goes under the key "souse", the same spelling loginPhone uses
                // and the readDBSouse action name carries.
                put("souse", dataSource);
                // The device id is derived from the ctx given here, while uploadPhoneInfo passes
                // null to CommonTools.getAndroidId.
                put("deviceID", CommonTools.getAndroidId(ctx));
                put("deviceType", "Android");
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("Login", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<LoginInfoEntity>>() {
        });
    }

    /**
     * 手机号登录
     *
     * @param phone      手机号
     * @param smsCode    验证码
     * @param dataSource 当前环境参数
     * @param ctx
     * @return
     */
    public static Observable<ResEnv<LoginInfoEntity>> loginPhone(final String phone, final String smsCode, final String dataSource, final String token, final Context ctx) {
        Map map = new HashMap() {
            {
                put("phone", phone);
                put("smsCode", smsCode);
                put("souse", dataSource);
                // The token is forwarded unchanged. Nothing here checks phone, smsCode or token
                // for null or empty values before the request is built.
                put("smsToken", token);
                put("deviceID", CommonTools.getAndroidId(ctx));
            }
        };

        Observable<String> observable = RequestUtils.request("loginPhone", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<LoginInfoEntity>>() {
        });
    }

    /**
     * 应用菜单管理
     *
     * @param parentid 父菜单ID 种菜单一般为0 子菜单的parentid为父菜单的id
     */
    public static Observable<List<BottomEntity>> getAppMenuList(final String parentid) {

        Map map = new HashMap() {
            {
                put("parentid", parentid);
            }
        };

        Observable<String> observable = RequestUtils.request("getAppMenuList", map);
        // convertPager takes the element class as well as the envelope TypeReference and returns
        // Observable<List<BottomEntity>>. Callers get the list without a ResEnv wrapper.
        return NetworkTransformUtils.convertPager(observable, BottomEntity.class, new TypeReference<ResEnv<List<BottomEntity>>>() {
        });
    }

    public static Observable<ResEnv<UpdateInfoEntity>> checkNeedUpdate(final String appName) {

        Map map = new HashMap() {
            {
                // The installed build's version code, read through CommonTools.getVersionCode on
                // the application context, is sent alongside appName.
                put("versionCode", CommonTools.getVersionCode(RuntimeParams.getAppContext()));
                put("appName", appName);
            }
        };

        // The action name carries a _g2 suffix, as TableDataList_g2 does further down.
        Observable<String> observable = RequestUtils.request("checkNeedUpdate_g2", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<UpdateInfoEntity>>() {
        });
    }

    /**
     * 收件箱列表
     *
     * @param page       当前页
     * @param s_search   搜索内容
     * @param status     状态  -1 待办事项 0 全部 1 未读流程 2 未读通知
     * @param ordinal    类型  0 流程 1 通知 9 流程与通知
     * @return
     */
    public static Observable<ResEnv<List<MailEntity>>> inboxlist(final int page, final String s_search, final int status, final int ordinal) {
        Map map = new HashMap() {
            {
                put("page", page);
                // Java parameter names differ from the wire keys. s_search is sent under "s" and
                // ordinal under "msgClass", so renaming the parameters does not change the
                // request.
                put("s", s_search);
                put("status", status);
                put("msgClass", ordinal);
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("inboxlist", map);
        // convertResEnvPager keeps the ResEnv envelope around the list, unlike convertPager, whose
        // return type is the bare list.
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<MailEntity>>>() {
        });
    }

    /**
     * 审批流程列表
     *
     * @param request    请求数据的参数类
     */
    public static Observable<ResEnv<List<FlowListEntity>>> webgetFlowListV2(final FlowListEntity.Request request) {

        Map map = new HashMap() {
            {
                // All request getters run while the map is built. A null request throws
                // NullPointerException from this method before any Observable exists.
                put("page", request.getPage());
                put("type", request.getType());
                put("fid", request.getFid());
                put("opStartTime", request.getOpStartTime());
                // The opEndTime key is filled from getOpEndtime, with a lower-case t, which is the
                // getter name on the request class.
                put("opEndTime", request.getOpEndtime());
                put("s_search", request.getS_search());
                // The condition string is wrapped twice: first by CommonTools.encodeBASE64, then
                // by URLEncoderUtils.base64Encode. getFlowListCount, mobileFlowCheck,
                // mobileFlowNext, mobileFlowSave, tabledataSave and setUserDefFoldScreen use the
                // same pair in the same order.
                put("condition", URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(request.getCondition())));
                put("msgSender", request.getMsgSender());
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("webgetFlowListV2", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<FlowListEntity>>>() {
        });
    }

    /**
     * Requests the schedule for the current day and the stored user, and returns the converted
     * response as a String.
     */
    public static Observable<String> getScheduleList() {

        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens. They are taken from the device clock in the default time zone, and the
        // formatter is created fresh for each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(Calendar.getInstance().getTime());

        Map map = new HashMap() {
            {
                // The user name is read from the AppParamsOperator singleton at call time rather
                // than passed in.
                put("user", AppParamsOperator.getInstance().getUsername());
                // date is effectively final, which lets the anonymous map initializer capture it.
                put("date", date);
            }
        };

        Observable<String> observable = RequestUtils.request("getScheduleList", map);
        // No TypeReference is supplied, so the result type stays String instead of a ResEnv.
        return NetworkTransformUtils.convertBaseString(observable);
    }


    /**
     * 审批详情-流程评论列表
     *
     * @param tid uuid
     * @param rid rid
     * @param fid fid
     */
    public static Observable<ResEnv<List<AnnotationEntity>>> flowAnnotationList(String tid, String rid, String fid) {
        Map map = new HashMap() {
            {
                // tid, rid and fid are sent under the same short keys by all four flowAnnotation
                // methods.
                put("tid", tid);
                put("rid", rid);
                put("fid", fid);
            }
        };

        Observable<String> observable = RequestUtils.request("flowAnnotationList", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<AnnotationEntity>>>() {
        });
    }
    /**
     * 审批详情-流程评论可@的用户列表
     *
     * @param tid uuid
     * @param rid rid
     * @param fid fid
     */
    public static Observable<ResEnv<List<MentionUserEntity>>> flowAnnotationAtUsers(String tid, String rid, String fid) {
        Map map = new HashMap() {
            {
                put("tid", tid);
                put("rid", rid);
                put("fid", fid);
            }
        };

        Observable<String> observable = RequestUtils.request("flowAnnotationAtUsers", map);
        // The response keeps its ResEnv envelope and holds the users that can be mentioned for
        // this record.
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<MentionUserEntity>>>() {
        });
    }

    /**
     * 审批详情-流程评论新增
     *
     * @param tid uuid
     * @param rid rid
     * @param fid fid
     * @param content 评论内容
     * @param mentionUsers 要@的用户列表（未提交）
     */
    public static Observable<ResEnv<Object>> flowAnnotationAdd(String tid, String rid, String fid, String content,
                                                               List<MentionUserEntity> mentionUsers) {
        Map map = new HashMap() {
            {
                put("tid", tid);
                put("rid", rid);
                put("fid", fid);
                // Only the comment text goes through URLEncoderUtils.encode; tid, rid and fid are
                // sent as given.
                put("content", URLEncoderUtils.encode(content));
            }
        };

        Observable<String> observable = RequestUtils.request("flowAnnotationAdd", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 审批详情-流程评论删除
     *
     * @param tid uuid
     * @param rid rid
     * @param fid fid
     * @param id 评论的id
     */
    public static Observable<ResEnv<Object>> flowAnnotationDelete(String tid, String rid, String fid, String id) {
        Map map = new HashMap() {
            {
                put("tid", tid);
                put("rid", rid);
                put("fid", fid);
                // id selects which comment to remove; the flow identifiers are sent along with it.
                put("id", id);
            }
        };

        Observable<String> observable = RequestUtils.request("flowAnnotationDelete", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 查询表单数据列表
     *
     * @param request    请求数据的参数
     */
    public static Observable<ResEnv<TableListEntity>> queryTableList(final TableListEntity.Request request) {
        // Defaults are written back into the caller's request object. After this call, an empty
        // orderfield reads "id", orderby reads "desc", ispower reads "0" and page reads "0", and
        // the caller sees these changes.
        if (TextUtils.isEmpty(request.getOrderfield())) {
            request.setOrderfield("id");
        }
        if (TextUtils.isEmpty(request.getOrderby())) {
            request.setOrderby("desc");
        }
        if (TextUtils.isEmpty(request.getIspower())){
            request.setIspower("0");
        }

        // page is a String here, so both null and "" are replaced by "0".
        if (TextUtils.isEmpty(request.getPage())){
            request.setPage("0");
        }

        Map map = new HashMap() {
            {
                put("tableid", request.getTableid());
                put("page", request.getPage());
                put("viewfield", request.getViewfield());
                put("orderfield", request.getOrderfield());
                put("orderby", request.getOrderby());
                put("ispower", request.getIspower());
                put("searchValue", request.getSearchValue());
                // Unlike the flow list methods, condition is sent exactly as the request holds it,
                // with no BASE64 wrapping.
                put("condition", request.getCondition());
                // countPerPage gets no default. If it is null, the key is still present with a
                // null value, because HashMap accepts null values.
                put("countPerPage",request.getCountPerPage());
            }
        };

        Observable<String> observable = RequestUtils.request("TableDataList_g2", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<TableListEntity>>() {
        });
    }

    /**
     * 获取待办流程数量
     *
     * @param request    请求的参数
     */

    public static Observable<ResEnv<ToDoEntity>> getFlowListCount(final FlowListEntity.Request request) {

        Map map = new HashMap() {
            {
                // Uses the same keys and the same condition encoding as webgetFlowListV2, except
                // that page is not sent.
                put("type", request.getType());
                put("fid", request.getFid());
                put("opStartTime", request.getOpStartTime());
                put("opEndTime", request.getOpEndtime());
                put("s_search", request.getS_search());
                put("condition", URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(request.getCondition())));
                put("msgSender", request.getMsgSender());
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("getFlowListCount", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<ToDoEntity>>() {
        });

    }

    /**
     * 获取流程详情  ---带参数的
     *
     * @param fid      流程ID
     * @param rid      记录ID
     * @param tid      表单ID
     * @param passv    扫码跳转审批详情 所需参数
     * @param subpassv 同上
     */
    public static Observable<ResEnv<FlowDetailEntity>> getFlowDetailWithPar(final String fid, final String rid, final String tid, final String passv, final String subpassv) {

        Map map = new HashMap() {
            {
                // This action uses the long keys recordid, flowid and tableid, where most flow
                // methods use rid, fid and tid. passv and subpassv are put even when null or
                // empty, unlike getTableRecord, which leaves them out.
                put("recordid", rid);
                put("flowid", fid);
                put("tableid", tid);
                put("subpassv", subpassv);
                put("passv", passv);

            }
        };

        Observable<String> observable = RequestUtils.request("getFlowDetail", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<FlowDetailEntity>>() {
        });
    }

    /**
     * 验证子表重复值
     *
     * @param fid 流程ID
     * @param rid 记录ID
     * @param tid 表单ID
     * @param step 判断步骤
     * @param mapTableData 子表数据
     */
    public static Observable<ResEnv<String>> mobileFlowCheck(final String tid, final String rid, final String fid, final String step, final Map<String, String> mapTableData) {

        // The sub-table map is serialized by fastjson and then wrapped by the two encoders. The
        // result is sent under the lower-case key "jsonstr", while mobileFlowNext and
        // mobileFlowSave use "jsonStr".
        final String finalJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(JSON.toJSONString(mapTableData)));

        // The parameters come in the order tid, rid, fid, the reverse of the keys put below, so
        // callers must pass identifiers positionally in that order.
        Observable<String> observable = RequestUtils.request("mobileFlowCheck", new HashMap() {
            {
                put("fid", fid);
                put("rid", rid);
                put("tid", tid);
                put("step", step);
                put("jsonstr", finalJsonStr);

            }
        });
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<String>>() {
        });
    }


    /**
     * 重置流程
     *
     * @param fid 流程ID
     * @param rid 记录ID
     * @param tid 表单ID
     */
    public static Observable<ResEnv<Object>> mobileFlowReset(final String tid, final String rid, final String fid) {

        // Takes its identifiers in the same tid, rid, fid order as mobileFlowCheck.
        Observable<String> observable = RequestUtils.request("mobileFlowReset", new HashMap() {
            {
                put("fid", fid);
                put("rid", rid);
                put("tid", tid);
            }
        });
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 流程 撤回
     *
     * @param flowRevokeEntity 撤回所需的数据  --- **参考FlowNextEntity
     */
    public static Observable<ResEnv<String>> flowRevoke(final FlowNextEntity flowRevokeEntity) {
        Map map = new HashMap() {
            {
                put("flowid", flowRevokeEntity.getFid());
                // Step, receiver and last id come from the revoke branch of the nested detail
                // entity. If getFlowDetailEntity(), getFlowStepInfo() or getRevoke() returns null,
                // the initializer throws NullPointerException from this method.
                put("flowstep", flowRevokeEntity.getFlowDetailEntity().getFlowStepInfo().getRevoke().getFstep());
                put("tableid", flowRevokeEntity.getTid());
                put("recordid", flowRevokeEntity.getRid());
                put("receiver", flowRevokeEntity.getFlowDetailEntity().getFlowStepInfo().getRevoke().getReceiver());
                put("lastid", flowRevokeEntity.getFlowDetailEntity().getFlowStepInfo().getRevoke().getLastid());
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("flowRevoke", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<String>>() {
        });
    }


    /**
     * 流程 步骤执行
     *
     * @param flowNextEntity     流程next接口所需数据
     * @param mapTableData       表单数据
     * @param isSinpic           是否签名
     * @param selectUrgencyLevel 紧急程度 4:一般 2:紧急 0:特急
     * @param fup_flag           公文发送 1：保文 2：纸文 3：电子公文交换系统
     */

    public static Observable<ResEnv<TableEntity>> mobileFlowNext(final FlowNextEntity flowNextEntity,
                                                                 final Map<String, String> mapTableData,
                                                                 boolean isSinpic,
                                                                 String selectUrgencyLevel,
                                                                 String fup_flag) {
        // fastjson turns the form map into the single JSON string that is both logged and encoded.
        String s = JSON.toJSONString(mapTableData);
        LogUtils.i("保存流程数据：" + s);
        final String finalJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(s));
        // The opinion object becomes JSON through URLEncoderUtils.toJSONString and is then
        // URL-encoded. It is computed even when isSinpic later replaces it with "".
        final String opinion = URLEncoderUtils.encode(URLEncoderUtils.toJSONString(flowNextEntity.getOpinion()));


        // Typed HashMap<String, Object> so the branches below can add or replace keys after
        // construction.
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put("flowId", flowNextEntity.getFid());
                put("recordId", flowNextEntity.getRid());
                put("tableId", flowNextEntity.getTid());
                // act and step come from the current step of the flow detail. A null anywhere in
                // that chain throws NullPointerException here.
                put("act", flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStepact().getName());
                put("step", flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep());
                put("nextStep", flowNextEntity.getNextStep());
                // The agree flag travels under the key "condition", not under a name of its own.
                put("condition", flowNextEntity.getIsAgree());
                put("nextMan", URLEncoderUtils.encode(flowNextEntity.getNextPerson()));
                put("noticeMan", URLEncoderUtils.encode(flowNextEntity.getNoticePerson()));
                // client is the integer 3, the same value mobileFlowSave sends.
                put("client", 3);
                put("jsonStr", finalJsonStr);
                // The branches below always overwrite this entry, so they decide the final picid.
                put("picid", flowNextEntity.getPicId());
            }
        };

        // Signed and unsigned submissions are exclusive. With isSinpic false and some opinion, the
        // request carries opinion=encoded JSON and picid="". With isSinpic true and picId "p1", it
        // carries opinion="" and picid="p1".
        if (!isSinpic) {
            map.put("opinion", opinion);
            map.put("picid", "");
        } else {
            map.put("opinion", "");
            // A null or empty picture id is sent as "", never as null.
            map.put("picid", ("".equals(flowNextEntity.getPicId()) || TextUtils.isEmpty(flowNextEntity.getPicId())) ? "" : flowNextEntity.getPicId());
        }

        // sendStatus is added only for a non-empty urgency level; otherwise the key is left out
        // entirely rather than sent empty.
        if (!StringUtils.isEmpty(selectUrgencyLevel)) {
            map.put("sendStatus", selectUrgencyLevel);
        }

        // fup_flag follows the same rule and is absent unless non-empty.
        if (!StringUtils.isEmpty(fup_flag)) {
            map.put("fup_flag", fup_flag);
        }

        Observable<String> observable = RequestUtils.request("mobileFlowNext", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<TableEntity>>() {
        });
    }





    /**
     * 流程 加签
     */
    public static Observable<ResEnv<TableEntity>> flowAddSign(final FlowNextEntity flowNextEntity,
                                                               String addSignUserId,
                                                               int addSignType,
                                                               String addSignReason,
                                                               String nextPerson,
                                                               String noticePerson,
                                                               String opinion){
        // These base fields are sent for every add-sign type. addSignReason is URL-encoded, and
        // the step is read from the same detail chain as mobileFlowNext.
        HashMap<String, Object> map =  new HashMap<String, Object>() {
            {
                put("flowId", flowNextEntity.getFid());
                put("recordId", flowNextEntity.getRid());
                put("tableId", flowNextEntity.getTid());
                put("step", flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep());
                put("addSignUserId", addSignUserId);
                put("addSignType", addSignType);
                put("addSignReason", URLEncoderUtils.encode(addSignReason));
            }
        };
        // Only addSignType 1 also carries opinion, next step, next person and notice person. For
        // example, type 1 with an empty opinion sends opinion "", while type 2 sends no opinion
        // key at all.
        if (addSignType == 1){
            // An empty opinion is sent as "" instead of being passed to the encoder.
            map.put("opinion", StringUtils.isEmpty(opinion) ? "" : URLEncoderUtils.encode(opinion));
            map.put("nextStep", flowNextEntity.getNextStep());
            map.put("nextMan", URLEncoderUtils.encode(nextPerson));
            map.put("noticeMan", URLEncoderUtils.encode(noticePerson));
        }
        Observable<String> observable = RequestUtils.request("flowAddSign", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<TableEntity>>() {
        });
    }

    /**
     * 流程 执行加签
     */
    public static Observable<ResEnv<TableEntity>> flowDoAddSign(final FlowNextEntity flowNextEntity,
                                                                String opinion){
        HashMap<String, Object> map =  new HashMap<String, Object>() {
            {
                put("flowId", flowNextEntity.getFid());
                put("recordId", flowNextEntity.getRid());
                put("tableId", flowNextEntity.getTid());
                put("step", flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep());
                // The map holds only the identifiers, the current step and the opinion; an empty
                // opinion becomes "".
                put("opinion", StringUtils.isEmpty(opinion) ? "" : URLEncoderUtils.encode(opinion));
            }
        };
        Observable<String> observable = RequestUtils.request("flowDoAddSign", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<TableEntity>>() {
        });
    }

    /**
     * 保存流程中的子表数据
     *
     * @param tid          表单ID
     * @param rid          记录ID
     * @param fid          流程ID
     * @param step         流程步骤
     * @param act          流转操作ID
     * @param mapTableData 子表数据
     */
    public static Observable<ResEnv<String>> mobileFlowSave(final String tid, final String rid, final String fid, final String step, final String act, final Map<String, String> mapTableData) {
        final String s = JSON.toJSONString(mapTableData);
        LogUtils.i("okhttp(保存流程数据)：" + s);
        // Uses the same serialization and double encoding as mobileFlowNext. Here the caller
        // supplies step and act directly instead of having them read from a FlowDetailEntity, and
        // no opinion or picture is sent.
        final String finalJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(s));

        Observable<String> observable = RequestUtils.request("mobileFlowSave", new HashMap<String, Object>() {
            {
                put("flowId", fid);
                put("recordId", rid);
                put("tableId", tid);
                put("act", act);
                put("step", step);
                put("client", 3);
                put("jsonStr", finalJsonStr);
            }
        });
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<String>>() {
        });
    }

    /**
     * 获取流程提醒信息
     *
     * @param fid 流程ID
     * @param rid 记录ID
     */
    public static Observable<List<FlowRemindEntity>> getFlowRemind(final String fid, final String rid) {

        Observable<String> observable = RequestUtils.request("getFlowRemind", new HashMap<String, Object>() {
            {
                put("fid", fid);
                put("rid", rid);
            }
        });

        // convertPager returns the reminders as a bare list, without the ResEnv envelope.
        return NetworkTransformUtils.convertPager(observable,
                FlowRemindEntity.class, new TypeReference<ResEnv<List<FlowRemindEntity>>>() {
                });
    }

    /**
     * 流程 驳回
     *
     * @param flowBackEntity 驳回所需的数据  --- 参考FlowNextEntity
     * @param isNeedBack     是否需要回传 1：需要
     */

    public static Observable<ResEnv<String>> flowBack(final FlowNextEntity flowBackEntity, final String isNeedBack) {
        Map map = new HashMap() {
            {
                put("flowid", flowBackEntity.getFid());
                put("recordid", flowBackEntity.getRid());
                put("tableid", flowBackEntity.getTid());
                // The current step is read from the detail chain. The return target reuses the
                // nextStep and nextPerson fields of FlowNextEntity as backstep and backman.
                put("step", flowBackEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep());
                put("backstep", flowBackEntity.getNextStep());
                // backreason is the opinion as JSON from URLEncoderUtils.toJSONString. Unlike in
                // mobileFlowNext, it is not passed through URLEncoderUtils.encode afterwards.
                put("backreason", URLEncoderUtils.toJSONString(flowBackEntity.getOpinion()));
                put("backman", flowBackEntity.getNextPerson());
                // The check runs inside the initializer, so isNeedBack is sent only when
                // non-empty. For example, "1" adds the key, while "" or null leaves it out.
                if (!TextUtils.isEmpty(isNeedBack)) {
                    put("isNeedBack", isNeedBack);
                }
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("flowBack", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<String>>() {
        });
    }

    /**
     * 获取表单历史数据
     *
     * @param tid             表单ID
     * @param rid             记录ID
     * @param isOnlyOneTable  是否只获取一个表单的数据 如果是点击流程流转记录进入的获取历史数据 只获取主表数据  只传1 默认不传 true:只获取一个表单 false:获取所有表单数据 参与流转表单
     * @param passv           扫码跳转审批详情 所需参数  没有字段时请传空
     * @param subpassv        同上                  没有字段时请传空
     */
    public static Observable<ResEnv<List<TableRecordEntity>>> getTableRecord(final String tid, final String rid, final boolean isOnlyOneTable, final String passv, final String subpassv) {
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put("tid", tid);
                put("rid", rid);
                // isOnlyOneTable is boxed to a Boolean and always sent, whether true or false.
                put("isOnlyOneTable", isOnlyOneTable);
            }
        };
        // passv and subpassv are added only when non-empty, so a missing value removes the key
        // instead of sending it blank.
        if (!TextUtils.isEmpty(passv)) {
            map.put("passv", passv);
        }
        if (!TextUtils.isEmpty(subpassv)) {
            map.put("subpassv", subpassv);
        }

        Observable<String> observable = RequestUtils.request("getTableRecord", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<TableRecordEntity>>>() {
        });

    }

    /**
     * 获取表单操作
     *
     * @param tid   表单ID
     * @param rid   记录ID
     */
    public static Observable<ResEnv<TableActionEntity>> getMobileAction(final String tid, final String rid) {

        Observable<String> observable = RequestUtils.request("getMobileAction", new HashMap<String, Object>() {
            {
                put("tid", tid);
                put("rid", rid);
                put("clientVersion", "2.0");
            }
        });

        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<TableActionEntity>>() {
        });
    }

    /**
     * 查询表单可以查询的列
     *
     * @param tid 表单ID
     */
    public static Observable<List<TableRecordEntity>> getFieldsForQuery(final String tid) {
        // The action name is getFields4Query, with a digit, although the method is named
        // getFieldsForQuery.
        Observable<String> observable = RequestUtils.request("getFields4Query", new HashMap<String, Object>() {
            {
                put("tid", tid);
            }
        });

        return NetworkTransformUtils.convertPager(observable,
                TableRecordEntity.class, new TypeReference<ResEnv<List<TableRecordEntity>>>() {
                });
    }

    /**
     * 报表数据，点击主页报表，获取一级数据
     *
     * @param type 报表类型 "list","pie","bar"...
     * @param id   报表id
     * @param mode 报表模式，点击切换方式（ie:列表-饼图），空（ie手机上使用的列表模式）
     */
    public static Observable<ResEnv<ReportTabEntity>> reportMainInterface(String type, int id, String mode) {
        Map map = new HashMap() {
            {
                put("type", type);
                // id is an int autoboxed to Integer. mode is put even when null or empty.
                put("id", id);
                put("mode", mode);
            }
        };

        Observable<String> observable = RequestUtils.request("reportMainInterface", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<ReportTabEntity>>() {
        });
    }

    /**
     * 报表数据，图标，列表等，最终显示的数据
     *
     * @param type     报表类型 "list","pie","bar"...
     * @param reportId 一级数据的指标
     * @param pageId   段数据 含分页的列表从0开始
     * @param mode     模式 当前的模式 当列表-饼图切换-饼图的方式时有效  可空，ie手机上默认 "list"
     */
    public static Observable<ResEnv<List<ReportEntity>>> reportPageMainInterface(String type, int reportId, int pageId, String mode, final Map<String, String> argMap) {
        // argMap is serialized to JSON and BASE64-encoded with android.util.Base64 NO_WRAP, so the
        // result has no line breaks; this path skips the CommonTools and URLEncoderUtils pair. For
        // example, an empty argMap gives "{}" and then "e30=".
        final String argStr = JSON.toJSONString(argMap);
        // getBytes() without an argument uses the platform default charset, which on Android is
        // UTF-8.
        final String argStrBase64 = Base64.encodeToString(argStr.getBytes(), Base64.NO_WRAP);
        Map map = new HashMap() {
            {
                put("type", type);
                put("reportId", reportId);
                put("pageId", pageId);
                put("argStr", argStrBase64);
                put("mode", mode);
            }
        };

        Observable<String> observable = RequestUtils.request("reportPageMainInterface", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<ReportEntity>>>() {
        });
    }

    /**
     * Calls the same action as reportPageMainInterface, but builds argStr from two merged maps and
     * also sends code and needOptions.
     */
    public static Observable<ResEnv<List<ReportEntity>>> reportPageMainInterfaceV2(String type, int reportId, int pageId, String mode, Map<String, String> argParent, final Map<String, String> argChild, final String code, final String needOptions) {

        Map<String, String> paramsMap = new HashMap<>();
        // argParent is copied first and must not be null, since HashMap.putAll(null) throws
        // NullPointerException.
        paramsMap.putAll(argParent);
        //查询条件
        if (argChild != null) {
            // argChild is applied second, so its entries override parent entries with the same
            // key. For example, parent {a=1} and child {a=2, b=3} give {a=2, b=3}.
            paramsMap.putAll(argChild);
        }
        final String argStr = JSON.toJSONString(paramsMap);
        // The merged filter JSON is logged before it is encoded, in the same NO_WRAP form as the
        // other report call.
        LogUtils.d("过滤条件：" + argStr);
        final String argStrBase64 = Base64.encodeToString(argStr.getBytes(), Base64.NO_WRAP);
        Map map = new HashMap() {
            {
                put("type", type);
                put("reportId", reportId);
                put("pageId", pageId);
                put("argStr", argStrBase64);
                put("mode", mode);
                // code and needOptions are put even when null.
                put("code", code);
                put("needOptions", needOptions);
            }
        };

        Observable<String> observable = RequestUtils.request("reportPageMainInterface", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<ReportEntity>>>() {
        });
    }


    /**
     * 获取联系人信息
     *
     * @param eNum ENUM
     * @return object
     */
    public static Observable<ResEnv<UserEntity>> contactDetail(final String eNum) {
        Map map = new HashMap() {
            {
                // The key is "Enum" with a capital E, unlike the lower-case "enum" used by the
                // trajectory methods.
                put("Enum", eNum);
                put("clientVersion", "2.0");
            }
        };

        Observable<String> observable = RequestUtils.request("contactDetail", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<UserEntity>>() {
        });
    }

    /**
     * 地区选择 查询区域选择设置
     *
     * @param rcw
     */
    public static Observable<ResEnv<List<RegionChoiceDataEntity>>> regionChoice(RegionChoiceDataWhereEntity rcw, String code) {
        Map map = new HashMap() {
            {
                // rcw must not be null. Its four fields are put as they are, nulls included.
                put("where", rcw.getWhere());
                put("treeBLevel", rcw.getTreeBLevel());
                put("treeELevel", rcw.getTreeELevel());
                put("treeWhere", rcw.getTreeWhere());
            }
        };
        // code is added only when non-empty.
        if (!TextUtils.isEmpty(code))
            map.put("code", code);
        Observable<String> observable = RequestUtils.request("RegionChoice", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<RegionChoiceDataEntity>>>() {
        });
    }

    /**
     * 保存表单数据
     *
     * @param tid          表单ID
     * @param rid          记录ID
     * @param mapTableData 表单数据
     */
    public static Observable<ResEnv<String>> tabledataSave(final String tid, final String rid, final Map<String, String> mapTableData) {

        // A null or empty map never reaches the network. Instead, the method returns an Observable
        // that fails as soon as it is subscribed.
        if (mapTableData == null || mapTableData.size() == 0) {
            return Observable.create(new ObservableOnSubscribe<ResEnv<String>>() {
                @Override
                public void subscribe(ObservableEmitter<ResEnv<String>> e) throws Exception {
                    // RxJava 2 delivers an exception thrown inside ObservableOnSubscribe.subscribe
                    // to the subscriber's onError. Callers therefore receive ResponseException
                    // with code 3001 as an error event.
                    throw new ResponseException(3001, "未修改过内容，无需暂存");
                }
            });
        }

        // Only non-empty maps get here. fastjson turns them into the JSON that is logged and then
        // encoded.
        final String s = JSON.toJSONString(mapTableData);
        LogUtils.i("okhttp:保存表单：" + s);

        //需要把表单数据转成base64
        final String nowJsonStr = URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(s));

        Observable<String> observable = RequestUtils.request("tabledataSave", new HashMap<String, Object>() {
            {
                put("tid", tid);
                put("rid", rid);
                // The encoded form data travels under the key "tdata", not under jsonStr as in the
                // flow methods.
                put("tdata", nowJsonStr);
                put("clientVersion", "2.0");
            }
        });

        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<String>>() {
        });

    }

    /**
     * 手机端环境列表
     */
    public static Observable<ResEnv<List<EnvEntity>>> getEnvAddList() {
        // The action is getEnvAddrList, although the method is named getEnvAddList; null is sent
        // as the parameter map.
        Observable<String> observable = RequestUtils.request("getEnvAddrList", null);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<EnvEntity>>>() {
        });
    }

    /**
     * 读取数据库名称
     */
    public static Observable<ResEnv<List<ServerDBEntity>>> readDBSource() {
        Map map = new HashMap() {
            {
                put("clientVersion", "2.0");
            }
        };
        // The action name is spelled readDBSouse, and the only parameter is clientVersion.
        Observable<String> observable = RequestUtils.request("readDBSouse", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<ServerDBEntity>>>() {
        });
    }

    /**
     * 读取数据库名称
     */
    public static Observable<ResEnv<List<ServerDBEntity>>> readDBSource(final String addr) {
        Map map = new HashMap() {
            {
                put("clientVersion", "2.0");
            }
        };
        // This overload passes addr as an extra first argument to RequestUtils.request and
        // otherwise matches the no-argument version.
        Observable<String> observable = RequestUtils.request(addr, "readDBSouse", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<ServerDBEntity>>>() {
        });
    }

    // 获取发票识别结果
    public static Observable<ResEnv<Map>> ticketRecognition(String fileId) {
        Map map = new HashMap() {
            {
                put("fileId", fileId);
            }
        };
        Observable<String> observable = RequestUtils.request("ticketRecognition", map);
        // The payload type is a raw Map, so its entries carry no declared types and callers must
        // cast them.
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Map>>() {
        });
    }

    // 获取发票识别详情
    public static Observable<ResEnv<TicketRecognitionDetail>> ticketRecognitionDetail(String invoiceNumber) {
        Map map = new HashMap() {
            {
                // The key InvoiceNumber starts with a capital I, here and in
                // ticketRecognitionDeleteTicket.
                put("InvoiceNumber", invoiceNumber);
            }
        };
        Observable<String> observable = RequestUtils.request("ticketRecognitionDetail", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<TicketRecognitionDetail>>() {
        });
    }

    // 删除发票
    public static Observable<ResEnv<Object>> ticketRecognitionDeleteTicket(String fileId, String invoiceNumber) {
        Map map = new HashMap() {
            {
                put("fileId", fileId);
                put("InvoiceNumber", invoiceNumber);
            }
        };
        Observable<String> observable = RequestUtils.request("ticketRecognitionDeleteTicket", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 获取IUCP token
     * @param userid 用户账号
     * @return
     */
    public static Observable<ResEnv<IucpTokenEntity>> getIUCPToken(String userid){
        Map map = new HashMap(){
            {
                put("userid", userid);
            }
        };

        Observable<String> observable = RequestUtils.request("getIUCPToken", map);
        // The userid is sent as given, and the envelope is converted to ResEnv<IucpTokenEntity>.
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<IucpTokenEntity>>() {
        });
    }

    /**
     * 获取关联列表涉及表单列表
     * @param tid 表id
     * @param enfield 关联字段的ENFIELD
     * @return
     */
    public static Observable<ResEnv<List<RefUploadFileTablesEntity>>> getRefUploadFileTables(String tid,String enfield){
        Map map = new HashMap(){
            {
                put("tid", tid);
                // enfield is sent as given, next to the table id.
                put("enfield", enfield);
            }
        };

        Observable<String> observable = RequestUtils.request("getRefUploadFileTables", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<RefUploadFileTablesEntity>>>() {
        });
    }

    public static Observable<ResEnv<TableListEntity>> getRefUploadTableList(String search, int page, final RefUploadFileTablesEntity selectTable){
        // The query fields go into params0, and that map is itself put under the single key
        // "params". getRefUploadFileList uses the same nested shape.
        final HashMap params0 = new HashMap() {
            {
                // selectTable must not be null. Its tid goes under "selected" and its showfield
                // under "showField".
                put("selected", selectTable.getTid());
                // page stays an Integer in the nested map, whereas getCustList sends page as a
                // String.
                put("page", page);
                put("showField", selectTable.getShowfield());
                put("search", search);
            }
        };
        Map map = new HashMap(){
            {
                put("params", params0);
            }
        };

        Observable<String> observable = RequestUtils.request("getRefUploadTableList", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<TableListEntity>>() {
        });
    }

    public static Observable<ResEnv<TableRecordEntity.Field>> getRefUploadFileList(String ftid,String frid,String tid,String rid,String enfield){
        final HashMap params0 = new HashMap() {
            {
                put("ftid", ftid);
                put("frid", frid);
                put("tid", tid);
                put("rid", rid);
                // All five identifiers are nested under "params", as in getRefUploadTableList.
                put("enfield", enfield);
            }
        };
        Map map = new HashMap(){
            {
                put("params", params0);
            }
        };

        Observable<String> observable = RequestUtils.request("getRefUploadFileList", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<TableRecordEntity.Field>>() {
        });
    }

    /**
     * 收藏列表
     *
     * @param page       当前页  首次传0
     * @param s_search   搜索内容，首次传空
     * @param myclass    分类ID，首次传空 跳二级界面携带的是当前的分类ID
     */
    public static Observable<ResEnv<List<CollectEntity>>> getCollectedList(String s_search, int page, String myclass) {
        // Parameters arrive as s_search, page, myclass, which differs from the order of the doc
        // above.
        Map map = new HashMap() {
            {
                put("s_search", s_search);
                put("page", page);
                put("myclass", myclass);
            }
        };

        // The action is named myCollect.
        Observable<String> observable = RequestUtils.request("myCollect", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<CollectEntity>>>() {
        });
    }

    /**
     * 新增收藏
     *
     * @param myclass     分类ID，首次传空 跳二级界面携带的是当前的分类ID
     * @param type        类型 1应用 2流程 3表单
     * @param data        具体数据 参考引用入口
     * @param title       标题，可以和data 里的一样:(首次传空)主页跳转过来的应用和流程携带的是菜单名称
     */
    public static Observable<ResEnv<CollectEntity>> addCollect(final String type, final HashMap<String, String> data, final String title, final String myclass) {
        Map map = new HashMap() {
            {
                put("type", type);
                // data is nested as a map value rather than encoded or flattened into the
                // top-level keys.
                put("data", data);
                put("title", title);
                put("myclass", myclass);
            }
        };

        Observable<String> observable = RequestUtils.request("addCollect", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<CollectEntity>>() {
        });
    }

    /**
     * 删除收藏
     *
     * @param collectId  收藏id
     */
    public static Observable<ResEnv<Object>> delCollect(final Integer collectId) {
        Map map = new HashMap() {
            {
                // collectId is an Integer, so a null id is put as a null value rather than
                // rejected.
                put("id", collectId);
            }
        };

        Observable<String> observable = RequestUtils.request("delCollect", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 获取个人索引列表
     */
    public static Observable<ResEnv<List<FavoritesEntity>>> getFavoritesList() {
        // An anonymous subclass with no initializer, so an empty map is sent instead of null.
        Map map = new HashMap() {
        };

        // The action is named myCollectClass.
        Observable<String> observable = RequestUtils.request("myCollectClass", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<List<FavoritesEntity>>>() {
        });
    }


    /**
     * 设置个人信息(设置是否为折叠屏)
     *
     * @param userId 用户id
     * @param foldable 是否为折叠屏0：是1：否，必填
     */
    public static Observable<ResEnv<Object>> setUserFoldable(String userId, String foldable){
        Map map = new HashMap(){
            {
                put("userId", userId);
                // foldable is sent exactly as the caller passes it; nothing here checks it against
                // the documented values.
                put("foldable", foldable);
            }
        };

        Observable<String> observable = RequestUtils.request("setUserFoldable", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 设置个人信息(保存APP设置的折叠屏下的提醒，APP就只用当前用户的)
     *
     * @param userId 用户id
     * @param defFoldScreen 默认折叠屏设置，必填
     */
    public static Observable<ResEnv<Object>> setUserDefFoldScreen(String userId, String defFoldScreen){
        Map map = new HashMap(){
            {
                put("userId", userId);
                // defFoldScreen gets the same double encoding as form data, while userId is sent
                // as given.
                put("defFoldScreen", URLEncoderUtils.base64Encode(CommonTools.encodeBASE64(defFoldScreen)));
            }
        };

        Observable<String> observable = RequestUtils.request("setUserDefFoldScreen", map);
        return NetworkTransformUtils.convertResEnvPager(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

    /**
     * 上报轨迹
     * @param data
     * @return
     */
    public static Observable<ResEnv> saveTrajectory(final List<UploadTrajectoryEntity> data){
        Map map = new HashMap(){
            {
                // The point list is put as a List value, and serializing it is left to
                // RequestUtils.
                put("points", data);
            }
        };

        Observable<String> observable = RequestUtils.request("saveTrajectory", map);
        // TypeReference<ResEnv> is raw, so the payload inside the envelope has no declared type.
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv>() {
        });
    }


    /**
     * Fetches all trajectories with an empty parameter map and converts the reply to a ResEnv
     * holding a list of tracking entities.
     */
    public static Observable<ResEnv<List<LocationTrackingEntity>>> allTrajectory(){
        Map map = new HashMap(){
        };

        Observable<String> observable = RequestUtils.request("allTrajectory", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<List<LocationTrackingEntity>>>() {
        });
    }

    /**
     * 人员轨迹
     * @param enumX  人员ENUM
     * @param trajectorytime 轨迹时间
     * 返回两层数组，因为可能会有多段的轨迹(暂停后)
     * @return
     */
    public static Observable<ResEnv<List<List<LocationTrackingEntity>>>> trajectoryByStaff(String enumX,String trajectorytime){
        Map map = new HashMap(){
            {
                // trajectoryByStaff, availableDates and trajectoryDetail all send the staff id
                // under "enum"; only the second key changes between them.
                put("enum", enumX);
                put("date", trajectorytime);
            }
        };

        Observable<String> observable = RequestUtils.request("trajectoryByStaff", map);
        // The TypeReference keeps both list levels, so each inner list is typed as
        // LocationTrackingEntity.
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<List<List<LocationTrackingEntity>>>>() {
        });
    }

    /**
     * 可用轨迹日期
     * @param enumX  人员ENUM
     * @param trajectorytime 轨迹时间
     * @return
     */
    public static Observable<ResEnv<List<String>>> availableDates(String enumX,String trajectorytime){
        Map map = new HashMap(){
            {
                put("enum", enumX);
                // Here trajectorytime goes under "month", while trajectoryByStaff and
                // trajectoryDetail put the same parameter under "date".
                put("month", trajectorytime);
            }
        };

        Observable<String> observable = RequestUtils.request("availableDates", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<List<String>>>() {
        });
    }

    /**
     * 轨迹概览信息
     * @param enumX  人员ENUM
     * @param trajectorytime 轨迹时间
     * @return
     */
    public static Observable<ResEnv<TrajectoryDetailEntity>> trajectoryDetail(String enumX,String trajectorytime){
        Map map = new HashMap(){
            {
                put("enum", enumX);
                // trajectorytime is sent under "date", as in trajectoryByStaff.
                put("date", trajectorytime);
            }
        };

        Observable<String> observable = RequestUtils.request("trajectoryDetail", map);
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<TrajectoryDetailEntity>>() {
        });
    }

    /**
     * 客户信息
     * @param page     当前页
     * @param tableid  客户表ID
     * @param keywords
     * @return
     */
    public static Observable<ResEnv<Object>> getCustList(int page,String tableid,String keywords){
        Map map = new HashMap(){
            {
                // A null or empty tableid or keywords value is sent as "" rather than null.
                put("tableid", StringUtils.isEmpty(tableid) ? "" : tableid);
                // page is turned into a String by concatenation; for example, 2 becomes "2".
                put("page", ""+page);
                put("keywords", StringUtils.isEmpty(keywords) ? "" : keywords);
            }
        };

        Observable<String> observable = RequestUtils.request("getCustList", map);
        // The payload is untyped Object, so callers read the customer data without a declared
        // entity class.
        return NetworkTransformUtils.convertResponse(observable, new TypeReference<ResEnv<Object>>() {
        });
    }

}
