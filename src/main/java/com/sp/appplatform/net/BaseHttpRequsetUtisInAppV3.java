/*
 * Wraps a set of server actions as static methods that each build a parameter map, hand it with an
 * action name to RequestUtils, and pass the resulting Observable<String> to one of three
 * NetworkTransformUtils converters. Each converter gets a fastjson TypeReference that fixes the
 * JSON shape to parse. convertPager yields a bare List, while convertResEnvPager and
 * convertResponse keep the ResEnv envelope. No state is shared between methods and each call
 * builds a fresh map, so they can be called in any order. The three check-in methods also read
 * Build fields and Context-derived values that describe the device.
 */
package com.sp.appplatform.net;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.TypeReference;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.entity.CheckPositionEntity;
import com.sp.appplatform.entity.KnowledgeCommentEntity;
import com.sp.appplatform.entity.KnowledgeEntity;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.entity.OrganizationEntity;
import com.sp.appplatform.entity.OutInfoEntity;
import com.sp.appplatform.entity.SalaryEntity;
import com.sp.appplatform.entity.TeamEntity;
import com.sp.appplatform.entity.WarningEntity;
import com.sp.appplatform.enums.MailClass;
import com.sp.baselibrary.entity.BannerEntity;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.CheckInStatus;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.DakaReturnEntity;
import com.sp.baselibrary.entity.DeptEntity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.OrgEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.entity.VacationEntity;
import com.sp.baselibrary.netv3.NetworkTransformUtils;
import com.sp.baselibrary.netv3.RequestUtils;
import com.sp.baselibrary.tools.CommonTools;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 网络请求辅助类(app maina module 使用的)
 */
public class BaseHttpRequsetUtisInAppV3 {

    /**
     * convertPager takes the element class and hands back the bare list. The calls that return
     * ResEnv keep the whole envelope for the caller to read.
     */
    public static Observable<List<BannerEntity>> getBannerList() {
        // A null map means the action is sent with no parameters. The anonymous TypeReference
        // subclass is what keeps the full generic type ResEnv<List<BannerEntity>> available at
        // runtime for parsing, which a plain Class object cannot carry.
        Observable<String> observable = RequestUtils.request(Urls.GET_BANNER_LIST,null);
        return  NetworkTransformUtils.convertPager(observable, BannerEntity.class,new TypeReference<ResEnv<List<BannerEntity>>>() { });
    }

    /**
     * The dates and eNum are forwarded unchanged as Strings, with no check of format or order
     * here. A null argument is still stored in the map under its key rather than being dropped.
     */
    public static Observable<List<KaoqinEntity>> getKaoqinList(final String fromDate, final String toDate, final String eNum) {
        // Parameter maps use double-brace initialisation. Each is an anonymous HashMap subclass
        // whose initialiser runs at construction, so the arguments are read when this method is
        // called, not when the Observable is subscribed.
        Observable<String> observable = RequestUtils.request(Urls.GET_KAOQIN_LIST, new HashMap<String, Object>() {
            {
                put("fromDate", fromDate);
                put("toDate", toDate);
                // This endpoint takes the key "enum" in lower case, while getMomentByEnum sends
                // "eNum". Key spelling is per endpoint and must not be unified.
                put("enum", eNum);
                // clientVersion "2.0" is sent only on some calls. Keep it per call and don't
                // assume every request carries it.
                put("clientVersion", "2.0");
            }
        });
        // The element class and the TypeReference must name the same entity, so that the parsed
        // list matches the declared List<KaoqinEntity> result.
        return  NetworkTransformUtils.convertPager(observable, KaoqinEntity.class,new TypeReference<ResEnv<List<KaoqinEntity>>>() { });
    }

    /**
     * Takes no parameters and has the same shape as getBannerList. Only the action and the entity
     * type differ.
     */
    public static Observable<List<VacationEntity>> getVacationMargin() {
        Observable<String> observable = RequestUtils.request(Urls.GET_VACATION_MARGIN, null);
        return NetworkTransformUtils.convertPager(observable, VacationEntity.class,new TypeReference<ResEnv<List<VacationEntity>>>() { });
    }

    public static Observable<List<SalaryEntity>> getSalaryDetail(final String page) {
        // This is a raw HashMap, so values are untyped: page goes out as the String given, while
        // most other calls send an int.
        Observable<String> observable = RequestUtils.request(Urls.GET_SALARY_DETAIL, new HashMap() {{
            put("page", page);
        }});
        // The page argument affects only the request. The converter returns the bare list, so the
        // caller cannot read any paging fields from the envelope.
        return NetworkTransformUtils.convertPager(observable, SalaryEntity.class,new TypeReference<ResEnv<List<SalaryEntity>>>() { });
    }

    /**
     * page, status and the msgClass ordinal are all boxed as Integer in the raw map, and the
     * search text goes out under the short key s.
     */
    public static Observable<ResEnv<List<MailEntity>>> inboxlist(final int page, final String s_search, final int status, final MailClass msgClass) {
        Observable<String> observable = RequestUtils.request("inboxlist", new HashMap() {{
            put("page", page);
            // s_search is put as given. A null or empty search is not filtered out here, so the
            // key is always present.
            put("s", s_search);
            put("status", status);
            // A null msgClass throws NullPointerException here, while the map is being built and
            // before any request exists. The ordinal is sent, not the name, so the constant order
            // in MailClass is part of the request format.
            put("msgClass", msgClass.ordinal());
            put("clientVersion", "2.0");
        }});
        // convertResEnvPager takes only the TypeReference, with no separate element class, unlike
        // the convertPager calls above.
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<MailEntity>>>() { });
    }

    /**
     * Unlike inboxlist, no status or msgClass filter is sent, only page and search text.
     */
    public static Observable<ResEnv<List<MailEntity>>>  outboxList(final int page, final String s_search) {
        // The action name is a string literal here, as it is in inboxlist, so it does not go
        // through the Urls constants.
        Observable<String> observable = RequestUtils.request("outboxlist", new HashMap() {{
            put("page", page);
            put("s", s_search);
            put("clientVersion", "2.0");
        }});
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<MailEntity>>>() { });
    }

    public static Observable<ResEnv<List<WarningEntity>>> getAllCareInfo(){
        // Takes no parameters. The reply is parsed into a ResEnv whose data is a list of
        // WarningEntity.
        Observable<String> observable = RequestUtils.request(Urls.GET_ALL_CARE_INFO, null);
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<WarningEntity>>>() { });

    }

    /**
     * This is a different action from getAllCareInfo, but the reply is parsed into the same
     * ResEnv<List<WarningEntity>>. Both replies must therefore fit one entity type, and changing
     * WarningEntity affects both calls.
     */
    public static Observable<ResEnv<List<WarningEntity>>> getAllUserStatus(){
        Observable<String> observable = RequestUtils.request(Urls.GET_ALL_USER_STATUS, null);
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<WarningEntity>>>() { });

    }

    /**
     * type and page are both ints under the key page, unlike addrbookList and getCustomerList,
     * which use pageindex.
     */
    public static Observable<ResEnv<List<UserEntity>>> getCareInfoDataList(final int type,final int page){
        Observable<String> observable = RequestUtils.request(Urls.GET_CARE_INFO_DATA_LIST, new HashMap() {{
            put("type", type);
            put("page", page);
        }});
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<UserEntity>>>() { });

    }

    /**
     * This shares the GETMOMENTSLIST action with getMomentById. This call pages by eNum, and that
     * one looks up a single id.
     */
    public static Observable<ResEnv<List<MomentEntity>>> getMomentByEnum(final int page,final String eNum){
        Observable<String> observable = RequestUtils.request(Urls.GETMOMENTSLIST, new HashMap() {{
            put("page", page);
            // id is present with an empty String value rather than left out. getMomentById is the
            // reverse: it leaves eNum out and fills id. The shared action tells the two calls
            // apart by which keys it sees.
            put("id", "");
            put("eNum", eNum);
        }});
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<MomentEntity>>>() { });

    }

    /**
     * Uses convertResponse with a String payload, so the caller gets the envelope with a plain
     * text data field. getContactCollect sends the same lower-case enum key to read the collected
     * contacts back.
     */
    public static Observable<ResEnv<String>> addContactCollect(final String eNum){
        Observable<String> observable = RequestUtils.request(Urls.ADD_CONTACT_COLLECT, new HashMap() {{
            put("enum", eNum);
            put("clientVersion", "2.0");
        }});
        return NetworkTransformUtils.convertResponse(observable,new TypeReference<ResEnv<String>>() { });

    }

    /**
     * act and commentStr are each sent as a single String value. Any structure inside commentStr
     * is not built or checked here and is left to the caller.
     */
    public static Observable<ResEnv<String>> manageMomentComment(final String act,final String commentStr){
        Observable<String> observable = RequestUtils.request(Urls.MANAGEMOMENTCOMMENT, new HashMap() {{
            put("act", act);
            put("commentStr", commentStr);
        }});
        return NetworkTransformUtils.convertResponse(observable,new TypeReference<ResEnv<String>>() { });

    }

    /**
     * page is fixed at 0 and no eNum key is sent, so the id alone selects the result.
     */
    public static Observable<ResEnv<List<MomentEntity>>> getMomentById(final String id){
        Observable<String> observable = RequestUtils.request(Urls.GETMOMENTSLIST, new HashMap() {{
            put("page", 0);
            put("id", id);
        }});
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<MomentEntity>>>() { });

    }

    /**
     * The moment to delete is named under the key num, not id as in getMomentById. The reply is a
     * ResEnv<String> read through convertResponse.
     */
    public static Observable<ResEnv<String>> deleteMoment(final String num){
        Observable<String> observable = RequestUtils.request(Urls.DELETEMOMENT, new HashMap() {{
            put("num", num);
        }});
        return NetworkTransformUtils.convertResponse(observable,new TypeReference<ResEnv<String>>() { });

    }

    /**
     * precision is sent as the String the caller supplies, with no parsing or range check here.
     */
    public static Observable<ResEnv<List<OutInfoEntity>>> getAllOutInfo(final String precision){
        Observable<String> observable = RequestUtils.request(Urls.GET_ALL_OUTINFO, new HashMap() {{
            put("precision", precision);
        }});
        return NetworkTransformUtils.convertResEnvPager(observable,new TypeReference<ResEnv<List<OutInfoEntity>>>() { });

    }

    /**
     * page is the String "0", not an int, so only the first page is ever requested. The raw map
     * accepts either type without complaint.
     */
    public static Observable<ResEnv<TeamEntity>> getTeamInfo(final String uppernum, final String keyword) {
        // Although convertResEnvPager is used, the envelope holds a single TeamEntity, not a list.
        // The converter learns the shape from the TypeReference alone.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.TEAM_MEMBER, new HashMap() {{
            put("uppernum", uppernum);
            put("keyword", keyword);
            put("page","0");
            put("clientVersion", "2.0");
        }}), new TypeReference<ResEnv<TeamEntity>>() { });

    }
    /**
     * This always asks for pageindex 0. getCustomerList sends the same type 2 but lets the caller
     * pick pageindex. These calls use the key pageindex, not page.
     */
    public static Observable<ResEnv<List<UserEntity>>> addrbookList(final String keywords) {
        // The type value 2 is an int literal. A change to it must be made in getCustomerList too
        // if the two calls are to keep matching.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request("addrbookList", new HashMap() {{
            put("type", 2);
            put("pageindex", 0);
            put("keywords", keywords);
            put("clientVersion", "2.0");
        }}),new TypeReference<ResEnv<List<UserEntity>>>() { });
    }

    /**
     * Takes no parameters. The org list returned here supplies the orgId that getDeptListByOrg
     * takes.
     */
    public static Observable<ResEnv<List<OrgEntity>>> getOrgList() {
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_ORG_LIST, null), new TypeReference<ResEnv<List<OrgEntity>>>() { });
    }

    /**
     * The declared result is Observable<Object> even though the TypeReference describes
     * ResEnv<List<DeptEntity>>. Subscribers therefore receive Object and must cast it to reach the
     * departments.
     */
    public static Observable<Object> getDeptListByOrg(final String orgId) {
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_DEPT_LIST, new HashMap() {{ put("orgId", orgId);}}),
                new TypeReference<ResEnv<List<DeptEntity>>>() { });
    }

    public static Observable<ResEnv<List<UserEntity>>> getUserByDept(final String deptId) {
        // deptId selects whose users come back. This is likely one of the ids returned by
        // getDeptListByOrg, though this code does not enforce it.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_USER_LIST, new HashMap() {{
            put("deptId", deptId);
        }}),new TypeReference<ResEnv<List<UserEntity>>>() { });
    }

    public static Observable<ResEnv<List<UserEntity>>> getCustomerList(final int page, final String keywords) {
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_CUSTOMER_LIST, new HashMap() {{
            put("type", 2);
            // The caller's page goes under pageindex. For example, page 3 sends pageindex=3 where
            // addrbookList would send 0. No clientVersion is added on this call.
            put("pageindex", page);
            put("keywords", keywords);
        }}),new TypeReference<ResEnv<List<UserEntity>>>() { });
    }

    public static Observable<ResEnv<List<UserEntity>>> getContactCollect(final String eNum) {
        // The key is lower-case enum, matching addContactCollect, not the eNum spelling used by
        // getMomentByEnum.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_CONTACT_COLLECT, new HashMap() {{
            put("enum", eNum);
            put("clientVersion", "2.0");
        }}),new TypeReference<ResEnv<List<UserEntity>>>() { });
    }
    public static Observable<ResEnv<OrganizationEntity>> getOrganizeInfo(final String code, final String type) {
        // Uses convertResponse with a single OrganizationEntity, not a list. code and type are
        // both sent as Strings.
        return NetworkTransformUtils.convertResponse(RequestUtils.request(Urls.GET_ORGANIZE_INFO,
                new HashMap() {
            {
                put("code", code);
                put("type", type);
                put("clientVersion", "2.0");
            }
        }),new TypeReference<ResEnv<OrganizationEntity>>() { });
    }

    /**
     * This goes through requestCheckPositionList instead of RequestUtils.request, so changes made
     * to the request path used by the other calls don't automatically apply here.
     */
    public static Observable<ResEnv<List<CheckPositionEntity>>> getCheckPositionList() {
        // Takes no parameters, like the other null-map calls, but goes through the separate
        // request method noted above.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.requestCheckPositionList(Urls.GET_CHECK_POSITION_LIST, null), new TypeReference<ResEnv<List<CheckPositionEntity>>>() { });
    }

    /**
     * This sends a check-in as an "UploadFile" request with the entity's offline picture attached,
     * and the entity's reason goes out as remarks. deviceInfo joins manufacturer and model with
     * '#', e.g. "X" and "Y" give "X#Y".
     */
    public static Observable<ResEnv<DakaReturnEntity>> newDaka(final Context ctx, final DakaEntity dakaEntity, final String rid) {
        // The reason is read once before the map is built, then stored as remarks. Every other
        // entity field is read inside the initialiser, which also runs during this call, so
        // nothing is read at subscription time.
        final String reason = dakaEntity.getReason();
        // This overload takes a request kind after the action and a picture after the map. Those
        // two extra arguments are the only things that set newDaka and offlineDakaList apart from
        // the two-argument request used elsewhere.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request("newDaka",
                "UploadFile",
                new HashMap<String, Object>() {
                    {
                        put("deviceInfo", Build.MANUFACTURER + "#" + Build.MODEL);
                        // Both values are derived from ctx, which is the only use of the Context
                        // in this method.
                        put("iduDev", CommonTools.getAndroidId(ctx));
                        put("appVersion", CommonTools.getVersion(ctx));
                        put("locprovince", dakaEntity.getLocProvince());
                        put("loccity", dakaEntity.getLocCity());
                        put("locdistrict", dakaEntity.getLocDistrict());
                        put("location", dakaEntity.getLocation());
                        // longitude and latitude are put as whatever type their getters return.
                        // They are boxed into the map without conversion or range checks.
                        put("longitude", dakaEntity.getLongitude());
                        put("latitude", dakaEntity.getLatitude());
                        // content carries the same getLocation() value as location, and no other
                        // source feeds it.
                        put("content", dakaEntity.getLocation());
                        put("checktype", dakaEntity.getCheckType());
                        put("uptime", dakaEntity.getUptime());
                        put("remarks", reason);
                        // rid comes from the caller's argument, not from the entity, so the same
                        // DakaEntity can be sent under different rid values.
                        put("rid", rid);
                        put("clientVersion", "2.0");
                    }
                },dakaEntity.getOfflinePic()),new TypeReference<ResEnv<DakaReturnEntity>>() { });

    }
    /**
     * It has the same fields as newDaka plus offline "1", under the offlineDaka action. The result
     * is an untyped ResEnv, so callers get no DakaReturnEntity from it.
     */
    public static Observable<ResEnv> offlineDakaList(final Context ctx, final DakaEntity dakaEntity, final String rid) {
        final String reason = dakaEntity.getReason();
        // The action offlineDaka is a literal. Like newDaka, it goes through the UploadFile
        // overload with the entity's offline picture attached.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request("offlineDaka",
                "UploadFile",
                new HashMap<String, Object>() {
                    {
                        put("deviceInfo", Build.MANUFACTURER + "#" + Build.MODEL);
                        put("iduDev", CommonTools.getAndroidId(ctx));
                        put("appVersion", CommonTools.getVersion(ctx));
                        put("locprovince", dakaEntity.getLocProvince());
                        put("loccity", dakaEntity.getLocCity());
                        put("locdistrict", dakaEntity.getLocDistrict());
                        put("location", dakaEntity.getLocation());
                        put("longitude", dakaEntity.getLongitude());
                        put("latitude", dakaEntity.getLatitude());
                        put("content", dakaEntity.getLocation());
                        put("checktype", dakaEntity.getCheckType());
                        put("uptime", dakaEntity.getUptime());
                        put("remarks", reason);
                        put("rid", rid);
                        // offline is the String "1", not an int. This key is the only one this map
                        // has that newDaka's map lacks.
                        put("offline", "1");
                        put("clientVersion", "2.0");
                    }
                },dakaEntity.getOfflinePic()),new TypeReference<ResEnv>() { });

    }

    /**
     * This is a plain request under Urls.DAKA. Unlike newDaka, it attaches no picture and sends no
     * remarks.
     */
    public static Observable<ResEnv<DakaReturnEntity>> daka(final Context ctx, final DakaEntity dakaEntity, final String rid) {
        // Uses the Urls.DAKA constant and the plain two-argument request, so no picture is
        // attached.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.DAKA, new HashMap<String, Object>() {
            {
                put("deviceInfo", Build.MANUFACTURER + "#" + Build.MODEL);
                put("iduDev", CommonTools.getAndroidId(ctx));
                put("appVersion", CommonTools.getVersion(ctx));
                put("locprovince", dakaEntity.getLocProvince());
                put("loccity", dakaEntity.getLocCity());
                put("locdistrict", dakaEntity.getLocDistrict());
                put("location", dakaEntity.getLocation());
                put("longitude", dakaEntity.getLongitude());
                put("latitude", dakaEntity.getLatitude());
                put("content", dakaEntity.getLocation());
                put("checktype", dakaEntity.getCheckType());
                put("uptime", dakaEntity.getUptime());
                // custname and ctableid are sent only by this variant. newDaka and offlineDakaList
                // leave both keys out.
                put("custname", dakaEntity.getCustname());
                put("ctableid", dakaEntity.getCtableid());
                put("rid", rid);
                put("clientVersion", "2.0");
            }
        }),new TypeReference<ResEnv<DakaReturnEntity>>() { });
    }

    public static Observable<ResEnv<CheckInStatus>> getCheckInStatus() {
        // It passes an empty map where the other parameterless calls pass null.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_CHECK_IN_STATUS, new HashMap<String, Object>()),
                new TypeReference<ResEnv<CheckInStatus>>() { });
    }

    public static Observable<ResEnv<ToDoEntity>> getToDoCount() {
        return NetworkTransformUtils.convertResponse(RequestUtils.request(Urls.GETTODOCOUNT, null), new TypeReference<ResEnv<ToDoEntity>>() { });
    }

    public static Observable<ResEnv<List<BottomEntity>>> getAppMenuList(final String parentid) {
        // parentid selects which level of the bottom menu comes back. It is passed as a String
        // with no check here.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_APP_MENU_LIST, new HashMap() {{ put("parentid", parentid);}}),
                new TypeReference<ResEnv<List<BottomEntity>>>() { });
    }
    public static Observable<ResEnv<List<KaoqinEntity>>> getGPSPositionList(final String userId) {
        // Reuses KaoqinEntity as the element type, the same entity getKaoqinList returns. Changes
        // to that class affect both calls.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_GPS_POSITION_LIST, new HashMap() {{ put("userId", userId);}}),
                new TypeReference<ResEnv<List<KaoqinEntity>>>() { });
    }
    public static Observable<ResEnv<List<KnowledgeEntity>>> getKnowledgeList(final int page, final String categoryid, final String searchValue, final int iscollect) {
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_KNOWLEDGE_LIST, new HashMap() {{
            put("categoryid", categoryid);
            put("page", page);
            put("searchValue", searchValue);
            // iscollect is passed as the int the caller chooses, with no range check here,
            // alongside the page and the filters.
            put("iscollect", iscollect);
        }}),new TypeReference<ResEnv<List<KnowledgeEntity>>>() { });
    }
    public static Observable<ResEnv<List<KnowledgeEntity>>> getCategoryAndKnowledgeList(final String categoryid) {
        // categoryid is the only parameter. No page is sent, unlike getKnowledgeList.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_CATEGORY_AND_KNOWLEDGE_LIST, new HashMap() {{ put("categoryid", categoryid);}}),
                new TypeReference<ResEnv<List<KnowledgeEntity>>>() { });
    }

    public static Observable<ResEnv<List<KnowledgeCommentEntity>>> getCommentList(final String id, final int page) {
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_COMMENT_LIST, new HashMap() {{
            put("id", id);
            // id names the item whose comments are listed, and page selects which slice comes
            // back.
            put("page", page);
        }}),new TypeReference<ResEnv<List<KnowledgeCommentEntity>>>() { });
    }
    public static Observable<ResEnv<List<KnowledgeCommentEntity>>> KnowledgeFavorite(final String rid, final String eNum, final int type) {
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.KNOWLEDGE_FAVORITE,new HashMap() {{
            put("rid", rid);
            // Uses the lower-case enum key. The reply is parsed with the same envelope type as
            // getCommentList.
            put("enum", eNum);
            put("type", type);
        }}),new TypeReference<ResEnv<List<KnowledgeCommentEntity>>>() { });
    }

    /**
     * 获取全局菜单树
     *
     * @return 菜单树数据
     */
    public static Observable<ResEnv<List<MenuCategoryEntity>>> getAllTypeAndMenuList() {
        // Takes no parameters. The result has the same ResEnv<List<MenuCategoryEntity>> shape as
        // getUserMenu, so one entity class parses both.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_ALL_TYPE_AND_MENU_LIST, null), new TypeReference<ResEnv<List<MenuCategoryEntity>>>() { });
    }

    public static Observable<ResEnv<List<MenuItemEntity>>> getCommonAppList(final String type) {
        // type is a String here, while getCareInfoDataList and getKnowledgeList send their keys as
        // ints.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GET_COMMON_APP_LIST, new HashMap() {{put("type", type);}}), new TypeReference<ResEnv<List<MenuItemEntity>>>() { });
    }

    public static Observable<ResEnv<AppNumberEntity>> getAppNumbers(){
        // The map holds only clientVersion. The reply is read through convertResponse as a single
        // AppNumberEntity.
        return NetworkTransformUtils.convertResponse(RequestUtils.request(Urls.GETAPPNUMBERS, new HashMap() {{
            put("clientVersion", "2.0");
        }}),new TypeReference<ResEnv<AppNumberEntity>>(){});
    }

    /**
     * 获取用户自定义菜单
     */
    public static Observable<ResEnv<List<MenuCategoryEntity>>> getUserMenu(){
        // This sends clientVersion where getAllTypeAndMenuList sends no map at all, although both
        // parse the same menu category list.
        return NetworkTransformUtils.convertResEnvPager(RequestUtils.request(Urls.GETUSERMENU, new HashMap() {{
            put("clientVersion", "2.0");
        }}),new TypeReference<ResEnv<List<MenuCategoryEntity>>>(){});
    }
}
