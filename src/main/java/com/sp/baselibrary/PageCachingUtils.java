/*
 * Keeps page and environment data as strings in shared preferences through AppParamsOperator.
 * Lists and entities are written as JSON with GsonUtils and read back through the project's
 * GsonUtil with a TypeReference. Most page keys end with the user suffix built in the constructor,
 * and each page write also records its key in a JSON index so clean() can blank them all later.
 * The isOpenCaching flag stops many reads and writes, but not all of them. getEnvEntityList merges
 * the server and local environment lists.
 */
package com.sp.baselibrary;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.GsonUtils;
import com.sp.baselibrary.entity.AccountInfoEntity;
import com.sp.baselibrary.entity.BannerEntity;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.SpLocationEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.uhfg.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>描述：关于缓存的工具类<p>
 **/
public class PageCachingUtils {
    /**
     * Public and mutable at runtime. When false, the guarded setters return without writing, and
     * the guarded getters return an empty list, an empty string or null instead of reading.
     */
    public static boolean isOpenCaching = true;
    /**
     * Suffix appended to the per-user keys. It is static and is set only inside the constructor,
     * so it is fixed when the singleton is first created. It stays "" if no login info existed at
     * that moment.
     */
    private static String user = "";
    /**
     * Created lazily by getInstance(). Its only job is to run the constructor once.
     */
    static PageCachingUtils instance;
    /**
     * Holds a JSON array of every key passed to setPageCachingAllKey. clean() walks this array and
     * blanks each key in it.
     */
    private static final String PAGE_CACHING_ALL_KEY = "page_caching_all_key";

    private static final String PAGE_CACHING_MAIN_BOTTOM_ENTITY = "page_caching_main_bottom_entity";
    private static final String PAGE_CACHING_MULTI_FRAGMENT_BOTTOM_ENTITY = "page_caching_multi_fragment_bottom_entity";
    private static final String PAGE_CACHING_HOME_PAGER_USER_MENU = "page_caching_home_pager_user_menu";

    /**
     * Global key with no user suffix. It is never added to the index, so clean() leaves it in
     * place.
     */
    private static final String OFFLINE_DAKA_ERROR_DIALOG_TIME = "offline_daka_error_dialog_time";

    private static final String PAGE_CACHING_HOME_PAGER_BANNER_ENTITY = "page_caching_home_pager_banner_entity";
    private static final String PAGE_CACHING_APP_CENTER_ALL_TYPE_AND_MENU = "page_caching_app_center_all_type_and_menu";
    /**
     * The network and local environment keys are global and not indexed, so these lists survive
     * clean().
     */
    private static final String NETWORK_ENV_ENTITY_LIST = "network_env_entity_list";
    private static final String LOCAL_ENV_ENTITY_LIST = "local_env_entity_list";
    private static final String ALL_CONTACT_LIST_USER_ENTITY_LIST = "all_contact_list_user_entity_list";
    private static final String TOP_CONTACT_LIST = "top_contact_list";
    private static final String TEAM_CONTACT_LIST = "team_contact_list";
    private static final String CHECK_POSITION_ENTITIES = "check_position_entities";
    private static final String SP_LOCATION_ENTITY = "sp_location_entity";
    private static final String SP_DAKA_ENTITY_S = "sp_daka_entity_s";
    private static final String SAVE_LAST_ENV_ENTITY = "save_last_env_entity";

    /**
     * Builds the suffix by concatenating userid and eNum. For example, userid "12" and eNum "A7"
     * give "12A7", so the main bottom key becomes page_caching_main_bottom_entity12A7.
     */
    private PageCachingUtils() {
        LoginInfoEntity entity = RuntimeParams.getLoginInfoEntity();
        if (entity != null) {
            user = entity.getUserid() + entity.geteNum();
        }
    }

    public static PageCachingUtils getInstance() {
        if (instance == null) {
            instance = new PageCachingUtils();
        }
        return instance;
    }

    /**
     * 缓存 首页fragment 底部数据
     *
     * @param bottomEntityList
     */
    public void setPageCachingMainBottomData(List<BottomEntity> bottomEntityList) {
        // Registers the key in the index before writing the value. A null list is stored as "",
        // which the matching getter reports as null.
        if (!isOpenCaching) {
            return;
        }
        setPageCachingAllKey(PAGE_CACHING_MAIN_BOTTOM_ENTITY + user);
        String str = "";
        if (bottomEntityList != null) {
            str = GsonUtils.toJson(bottomEntityList);
        }
        // Logs the key and the whole JSON payload at error level on every call.
        LogUtil.e("ssfsafsafs===" + PAGE_CACHING_MAIN_BOTTOM_ENTITY + user + ",,," + str);
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_MAIN_BOTTOM_ENTITY + user, str);
    }

    /**
     * 获取 首页fragment 底部数据
     *
     * @return
     */
    public List<BottomEntity> getPageCachingMainBottomData() {
        // When caching is off this returns an empty list, but a missing or empty stored value
        // returns null, so callers must handle both results.
        if (!isOpenCaching) {
            return new ArrayList<>();
        }
        String mainBottomEntity = AppParamsOperator.getInstance().getSharedPreferencesString(PAGE_CACHING_MAIN_BOTTOM_ENTITY + user);
        if (StringUtils.isEmpty(mainBottomEntity)) {
            return null;
        }
        // The anonymous TypeReference subclass keeps the generic element type, so the JSON is
        // parsed into BottomEntity objects and not raw maps.
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(mainBottomEntity, new TypeReference<List<BottomEntity>>() {
        });
    }

    /**
     * 缓存 首页fragment 底部数据
     *
     * @param bottomEntities
     * @param id
     */
    public void setMultiFragmentBottomData(List<BottomEntity> bottomEntities, String id) {
        if (!isOpenCaching) {
            return;
        }
        // The id is appended after the user suffix, so each id gets its own key and its own index
        // entry. For example, user "12A7" and id "3" give
        // page_caching_multi_fragment_bottom_entity12A73.
        setPageCachingAllKey(PAGE_CACHING_MULTI_FRAGMENT_BOTTOM_ENTITY + user + id);
        String str = "";
        if (bottomEntities != null) {
            str = GsonUtils.toJson(bottomEntities);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_MULTI_FRAGMENT_BOTTOM_ENTITY + user + id, str);
    }

    /**
     * 获取 首页fragment 底部数据
     *
     * @param id
     * @return
     */
    public List<BottomEntity> getMultiFragmentBottomData(String id) {
        if (!isOpenCaching) {
            return new ArrayList<>();
        }
        String bottomEntity = AppParamsOperator.getInstance().getSharedPreferencesString(PAGE_CACHING_MULTI_FRAGMENT_BOTTOM_ENTITY + user + id);
        if (StringUtils.isEmpty(bottomEntity)) {
            return null;
        }
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(bottomEntity, new TypeReference<List<BottomEntity>>() {
        });
    }

    /**
     * PAGE_CACHING_HOME_PAGER_USER_MENU
     *
     * @param data
     */
    public void setPageCachingHomePagerUserMenu(String data) {
        // The string is stored exactly as given. This setter does no null or empty normalisation.
        if (!isOpenCaching) {
            return;
        }
        setPageCachingAllKey(PAGE_CACHING_HOME_PAGER_USER_MENU + user);
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_HOME_PAGER_USER_MENU + user, data);
    }

    /**
     * PAGE_CACHING_HOME_PAGER_USER_MENU
     *
     * @return
     */
    public String getPageCachingHomePagerUserMenu() {
        if (!isOpenCaching) {
            return "";
        }
        // Returns whatever the preference accessor yields for the key. Unlike getTeamContactList,
        // the value is not normalised here.
        return AppParamsOperator.getInstance().getSharedPreferencesString(PAGE_CACHING_HOME_PAGER_USER_MENU + user);
    }

    /**
     * 打卡离线弹框提示的时间戳
     *
     * @param data
     */
    public void setOfflineDakaErrorDialogTime(long data) {
        // Not gated by isOpenCaching. The timestamp is stored as decimal text under a global key.
        AppParamsOperator.getInstance().setSharedPreferencesString(OFFLINE_DAKA_ERROR_DIALOG_TIME, data + "");
    }

    /**
     * 打卡离线弹框提示的时间戳
     *
     * @return
     */
    public long getOfflineDakaErrorDialogTime() {
        String data = AppParamsOperator.getInstance().getSharedPreferencesString(OFFLINE_DAKA_ERROR_DIALOG_TIME);
        // A missing or empty value returns 0. Text that does not parse as a number prints a stack
        // trace and also returns 0. For example, "1500" gives 1500, while "abc" gives 0.
        if (StringUtils.isEmpty(data)) {
            return 0;
        }
        long time = 0;
        try {
            time = Long.parseLong(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 缓存工作台 bannerList
     *
     * @param bannerEntities
     */
    public void setPageCachingHomePagerBannerEntity(List<BannerEntity> bannerEntities) {
        if (!isOpenCaching) {
            return;
        }
        // Follows the same register-then-write pattern as the bottom data. A null list is stored
        // as "".
        setPageCachingAllKey(PAGE_CACHING_HOME_PAGER_BANNER_ENTITY + user);
        String str = "";
        if (bannerEntities != null) {
            str = GsonUtils.toJson(bannerEntities);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_HOME_PAGER_BANNER_ENTITY + user, str);
    }

    /**
     * 获取工作台 bannerList
     *
     * @return
     */
    public List<BannerEntity> getPageCachingHomePagerBannerEntity() {
        if (!isOpenCaching) {
            return new ArrayList<>();
        }
        String bannerEntity = AppParamsOperator.getInstance().getSharedPreferencesString(PAGE_CACHING_HOME_PAGER_BANNER_ENTITY + user);
        if (StringUtils.isEmpty(bannerEntity)) {
            return null;
        }
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(bannerEntity, new TypeReference<List<BannerEntity>>() {
        });
    }

    /**
     * 设置工作台数据
     */
    public void setAppCenterAllTypeAndMenuList(String appCenterList) {
        // The workbench data is stored as a raw string, so callers serialise and parse it
        // themselves.
        if (!isOpenCaching) {
            return;
        }
        setPageCachingAllKey(PAGE_CACHING_APP_CENTER_ALL_TYPE_AND_MENU + user);
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_APP_CENTER_ALL_TYPE_AND_MENU + user, appCenterList);
    }

    /**
     * 获取工作台
     *
     * @return
     */
    public String getAppCenterAllTypeAndMenuList() {
        if (!isOpenCaching) {
            return "";
        }
        return AppParamsOperator.getInstance().getSharedPreferencesString(PAGE_CACHING_APP_CENTER_ALL_TYPE_AND_MENU + user);
    }

    /**
     * 网络请求下来的环境
     *
     * @param envEntityList
     */
    public void setNetworkEnvEntityList(List<EnvEntity> envEntityList) {
        // Not gated and not indexed. A null list and an empty list are both stored as "", which
        // getNetworkEnvEntityList turns into null.
        String str = "";
        if (envEntityList != null && envEntityList.size() > 0) {
            str = GsonUtils.toJson(envEntityList);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(NETWORK_ENV_ENTITY_LIST, str);
    }

    /**
     * 获取网络请求下来的环境
     *
     * @return
     */
    private List<EnvEntity> getNetworkEnvEntityList() {
        // Private. It is read only by getEnvEntityList, which replaces a null result with an empty
        // list.
        List<EnvEntity> list;
        String envEntityList = AppParamsOperator.getInstance().getSharedPreferencesString(NETWORK_ENV_ENTITY_LIST);
        if (StringUtils.isEmpty(envEntityList)) {
            return null;
        } else {
            list = com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(envEntityList, new TypeReference<List<EnvEntity>>() {
            });
        }
        return list;
    }

    /**
     * 通讯录中所有联系人
     *
     * @param userEntityEntities
     */
    public void setAllContactListUserEntityList(List<UserEntity> userEntityEntities) {
        // Not gated by isOpenCaching, unlike the matching getter. The value is written first and
        // the key is registered afterwards. A null or empty list is stored as "".
        String str = "";
        if (userEntityEntities != null && userEntityEntities.size() > 0) {
            str = GsonUtils.toJson(userEntityEntities);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(ALL_CONTACT_LIST_USER_ENTITY_LIST + user, str);
        setPageCachingAllKey(ALL_CONTACT_LIST_USER_ENTITY_LIST + user);
    }

    /**
     * 通讯录中所有联系人
     *
     * @return
     */
    public List<UserEntity> getAllContactListUserEntityList() {
        if (!isOpenCaching) {
            return null;
        }
        // Unlike the page getters, no empty check comes before parsing. A blank value therefore
        // yields whatever GsonUtil.fromJsonObject returns for it.
        String userEntityList = AppParamsOperator.getInstance().getSharedPreferencesString(ALL_CONTACT_LIST_USER_ENTITY_LIST + user);
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(userEntityList, new TypeReference<List<UserEntity>>() {
        });
    }

    /**
     * 缓存通讯录的数据
     *
     * @param topContactEntities
     */
    public void setTopContactListUserEntityList(List<UserEntity> topContactEntities) {
        // Follows the same rules as setAllContactListUserEntityList: no gating, an empty or null
        // list is stored as "", and the key is registered after the write.
        String str = "";
        if (topContactEntities != null && topContactEntities.size() > 0) {
            str = GsonUtils.toJson(topContactEntities);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(TOP_CONTACT_LIST + user, str);
        setPageCachingAllKey(TOP_CONTACT_LIST + user);
    }

    /**
     * 获取通讯录置顶列表
     *
     * @return
     */
    public List<UserEntity> getTopContactListUserEntityList() {
        if (!isOpenCaching) {
            return null;
        }
        String userEntityList = AppParamsOperator.getInstance().getSharedPreferencesString(TOP_CONTACT_LIST + user);
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(userEntityList, new TypeReference<List<UserEntity>>() {
        });
    }

    /**
     * 序列化 通讯录team
     *
     * @param teamEntity
     */
    public void setTeamContactList(String teamEntity) {
        if (!isOpenCaching) {
            return;
        }
        // The team data is stored as a raw string under a per-user key and registered in the
        // index.
        AppParamsOperator.getInstance().setSharedPreferencesString(TEAM_CONTACT_LIST + user, teamEntity);
        setPageCachingAllKey(TEAM_CONTACT_LIST + user);
    }

    /**
     * 获取team
     *
     * @return
     */
    public String getTeamContactList() {
        // Not gated by isOpenCaching. A missing or empty value is normalised to "".
        String teamContactList = AppParamsOperator.getInstance().getSharedPreferencesString(TEAM_CONTACT_LIST + user);
        return StringUtils.isEmpty(teamContactList) ? "" : teamContactList;
    }

    /**
     * 设置当前位置相近的地址
     *
     * @param checkPositionEntities
     */
    public void setCheckPositionEntities(String checkPositionEntities) {
        if (!isOpenCaching) {
            return;
        }
        // The stored string comes from the caller unchanged. The key is per user and indexed, so
        // clean() blanks it.
        AppParamsOperator.getInstance().setSharedPreferencesString(CHECK_POSITION_ENTITIES + user, checkPositionEntities);
        setPageCachingAllKey(CHECK_POSITION_ENTITIES + user);
    }

    /**
     * 获取当前位置相近的地址
     *
     * @return
     */
    public String getCheckPositionEntities() {
        if (!isOpenCaching) {
            return "";
        }
        String checkPositionEntities = AppParamsOperator.getInstance().getSharedPreferencesString(CHECK_POSITION_ENTITIES + user);
        // Normalises an empty stored value to "" when caching is on.
        return StringUtils.isEmpty(checkPositionEntities) ? "" : checkPositionEntities;
    }

    /**
     * 记录上一次离线打卡得时候   的数据
     *
     * @param spLocationEntity
     */
    public void setSpLocationEntity(SpLocationEntity spLocationEntity) {
        if (!isOpenCaching) {
            return;
        }
        // Gated by isOpenCaching, but the key has no user suffix and is never indexed, so this
        // record survives clean() and is shared across users.
        String str = "";
        if (spLocationEntity != null) {
            str = GsonUtils.toJson(spLocationEntity);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(SP_LOCATION_ENTITY, str);
    }

    /**
     * 获取离线打卡得时候   的数据
     *
     * @return
     */
    public SpLocationEntity getSpLocationEntity() {
        if (!isOpenCaching) {
            return null;
        }
        // The stored JSON is parsed with no empty check, just as the contact getters do.
        String sprentity = AppParamsOperator.getInstance().getSharedPreferencesString(SP_LOCATION_ENTITY);
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(sprentity, new TypeReference<SpLocationEntity>() {
        });
    }

    /**
     * 设置数据库存储失败得打卡数据
     *
     * @param dakaEntityListStr
     */
    public void setDakaEntityList(String dakaEntityListStr) {
        if (!isOpenCaching) {
            return;
        }
        // A raw string is stored per user and registered in the index.
        AppParamsOperator.getInstance().setSharedPreferencesString(SP_DAKA_ENTITY_S + user, dakaEntityListStr);
        setPageCachingAllKey(SP_DAKA_ENTITY_S + user);
    }

    /**
     * 获取数据库存储失败得打卡数据
     *
     * @return
     */
    public String getDakaEntityList() {
        if (!isOpenCaching) {
            return "";
        }
        return AppParamsOperator.getInstance().getSharedPreferencesString(SP_DAKA_ENTITY_S + user);
    }

    /**
     * 添加一个环境
     *
     * @param envEntity
     */
    public void addLocalEnvEntity(EnvEntity envEntity) {
        // Merges one environment into the stored local list; this method is not gated by
        // isOpenCaching. An entry counts as a duplicate only if it equals the incoming one and
        // both account infos are non-null and equal. In that case only the entry's name is
        // updated, to the incoming name unless that name is empty, and nothing is appended. Any
        // other case appends. For example, stored [E(name "Test", acct X)] plus an equal E with
        // acct X and name "" keeps "Test" and one entry, while the same E with acct Y leaves two
        // entries.
        if (envEntity == null) {
            return;
        }
        List<EnvEntity> localEnvEntityList;
        // The stored list is parsed twice. The list that gets modified and saved comes from the
        // second parse.
        if (getLocalEnvEntityList() == null) {
            localEnvEntityList = new ArrayList<>();
        } else {
            localEnvEntityList = getLocalEnvEntityList();
        }
        boolean ifAdd = true;
        for (EnvEntity entity : localEnvEntityList) {
            if (entity.equals(envEntity)) {
                String envEntityName = envEntity.getName();
                String localName = entity.getName();
                AccountInfoEntity accountInfo = entity.getAccountInfo();
                AccountInfoEntity accountInfoEntity = envEntity.getAccountInfo();
                // If either account info is null, the incoming entity is appended even when it
                // equals an existing entry.
                if (accountInfo != null && accountInfoEntity != null && accountInfo.equals(accountInfoEntity)) {
                    ifAdd = false;
                    entity.setName(StringUtils.isEmpty(envEntityName) ? localName : envEntityName);
                    break;
                }
            }
        }
        if (ifAdd) {
            localEnvEntityList.add(envEntity);
        }
        String data = "";
        if (localEnvEntityList != null) {
            data = GsonUtils.toJson(localEnvEntityList);
        }
        // The whole list is rewritten, including any name change made inside the loop.
        AppParamsOperator.getInstance().setSharedPreferencesString(LOCAL_ENV_ENTITY_LIST, data);
    }

    /**
     * 存本地环境
     *
     * @param envEntityList
     */
    public void setLocalEnvEntityList(List<EnvEntity> envEntityList) {
        // Replaces the entire local list. A null list is stored as "", so the getter returns null,
        // while an empty list is serialised as "[]".
        String data = "";
        if (envEntityList != null) {
            data = GsonUtils.toJson(envEntityList);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(LOCAL_ENV_ENTITY_LIST, data);
    }

    /**
     * 获取本地环境
     *
     * @return
     */
    public List<EnvEntity> getLocalEnvEntityList() {
        // Returns null only for an empty or missing value. Callers such as addLocalEnvEntity and
        // getEnvEntityList substitute a new list in that case.
        String localEnvEntityList = AppParamsOperator.getInstance().getSharedPreferencesString(LOCAL_ENV_ENTITY_LIST);
        if (StringUtils.isEmpty(localEnvEntityList)) {
            return null;
        }
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(localEnvEntityList, new TypeReference<List<EnvEntity>>() {
        });
    }

    /**
     * 获取所有可用环境（本地+服务器）
     *
     * @return
     */
    public List<EnvEntity> getEnvEntityList() {
        // The result lists all server environments first, in their stored order. It then adds each
        // local environment that matches no server entry, where a match means equals() and equal
        // non-null account info. For example, server [N(acct X)] and local [N(acct X), L] give [N,
        // L]. The inner loop does not break, but it only ever clears the flag.
        List<EnvEntity> envEntityList = new ArrayList<>();
        List<EnvEntity> networkEnvEntityList = getNetworkEnvEntityList();
        if (networkEnvEntityList == null) {
            networkEnvEntityList = new ArrayList<>();
        }
        envEntityList.addAll(networkEnvEntityList);
        List<EnvEntity> localEnvEntityList = getLocalEnvEntityList();
        if (localEnvEntityList == null) {
            localEnvEntityList = new ArrayList<>();
        }
        for (EnvEntity localEntity : localEnvEntityList) {
            boolean isAdd = true;
            AccountInfoEntity accountInfo = localEntity.getAccountInfo();
            for (EnvEntity networkEntity : networkEnvEntityList) {
                AccountInfoEntity accountInfoEntity = networkEntity.getAccountInfo();
                if (localEntity.equals(networkEntity) && accountInfo != null && accountInfoEntity != null && accountInfo.equals(accountInfoEntity)) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                envEntityList.add(localEntity);
            }
        }
        return envEntityList;
    }

    /**
     * 存最后一次登录得环境
     *
     * @param envEntity
     */
    public void saveLastEnvEntity(EnvEntity envEntity) {
        // A null entity is stored as "", which makes getLastEnvEntity return null. Neither method
        // is gated by isOpenCaching.
        String data = "";
        if (envEntity != null) {
            data = GsonUtils.toJson(envEntity);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(SAVE_LAST_ENV_ENTITY, data);
    }

    /**
     * 获取最后一次登录得环境
     *
     * @return
     */
    public EnvEntity getLastEnvEntity() {
        String sharedPreferencesString = AppParamsOperator.getInstance().getSharedPreferencesString(SAVE_LAST_ENV_ENTITY);
        if (StringUtils.isEmpty(sharedPreferencesString)) {
            return null;
        }
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(sharedPreferencesString, new TypeReference<EnvEntity>() {
        });
    }

    /**
     * 添加缓存的key值
     *
     * @param key_value
     */
    public void setPageCachingAllKey(String key_value) {
        // Reads the index, appends the key and removes duplicates through a LinkedHashSet, which
        // keeps the first occurrence order. It then rewrites the whole index. For example,
        // ["a","b"] plus "a" stays ["a","b"], while plus "c" becomes ["a","b","c"].
        List<String> allKey = getPageCachingAllKey();
        if (allKey == null) {
            allKey = new ArrayList<>();
        }
        allKey.add(key_value);
        Set<String> set = new LinkedHashSet<>(allKey);
        String data = GsonUtils.toJson(new ArrayList<>(set));
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_ALL_KEY, data);
    }

    /**
     * 获取缓存的key值
     *
     * @return
     */
    public List<String> getPageCachingAllKey() {
        // The index key itself is global, so it can hold keys written under different user
        // suffixes.
        String cachingAllKey = AppParamsOperator.getInstance().getSharedPreferencesString(PAGE_CACHING_ALL_KEY);
        if (StringUtils.isEmpty(cachingAllKey)) {
            return null;
        }
        return com.sp.baselibrary.netv3.utils.GsonUtil.fromJsonObject(cachingAllKey, new TypeReference<List<String>>() {
        });
    }

    /**
     * 清除网络数据
     */
    public void cleanNetworkEnvEntityList() {
        // Blanks the server list, so getEnvEntityList afterwards returns only the local
        // environments.
        AppParamsOperator.getInstance().setSharedPreferencesString(NETWORK_ENV_ENTITY_LIST, "");
    }

    /**
     * 清除所有缓存的数据
     */
    public void clean() {
        // Each indexed key is overwritten with "" rather than removed. The index itself is blanked
        // last, so later writes start a fresh index. Keys that were never registered are
        // untouched: the environment lists, the last environment, the location record and the
        // dialog time.
        List<String> allKeyList = getPageCachingAllKey();
        if (allKeyList != null) {
            for (String key : allKeyList) {
                AppParamsOperator.getInstance().setSharedPreferencesString(key, "");
            }
        }
        AppParamsOperator.getInstance().setSharedPreferencesString(PAGE_CACHING_ALL_KEY, "");
    }

}
