/*
 * Caches downloaded-file paths and contact records in the local database through xutils DbUtils,
 * and keeps the loading-screen picture in line with the server. save stores url-to-path rows. Both
 * getPath lookups return the first matching row's path only while that file still exists and is
 * readable; otherwise they delete the row and return null. contactDetail reads contacts scoped to
 * the current login's communication key and falls back to a server call whose result it then
 * caches. getLatestLoadingPic compares the newest server record's timestamp with the stored one
 * and downloads on an IO thread, and clearFileCacheInfo resets that stored timestamp.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.ConstValues;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.ThreadManager;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.db.OaDbManage;
import com.sp.baselibrary.entity.CacheEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.UserCacheEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 缓存处理类
 */
public class CacheTools {

    /**
     * 存储cache对象
     */
    public static final void save(String url, String path, String uid) {
        // Every method here takes the same handle from the OaDbManage singleton.
        DbUtils dbUtils = OaDbManage.getInstance().getDbUtils();

        CacheEntity cacheEntity = new CacheEntity();
        try {
            cacheEntity.setUrl(url);
            cacheEntity.setPath(path);
            cacheEntity.setCreatedBy(uid);
            cacheEntity.setCreated(new Date());
            // The created time is stamped on each save. A DbException is only logged, so the
            // caller cannot tell whether the row was stored.
            dbUtils.saveOrUpdate(cacheEntity);
        } catch (DbException e) {
            LogUtils.e("保存cache对象出错", e);
        }
    }

    /**
     * 根据文件url得到文件保存路径
     */
    public static final String getPath(String url) {
        DbUtils dbUtils = OaDbManage.getInstance().getDbUtils();

        String path = null;
        List<CacheEntity> entityList = null;

        try {
            // When several rows share the url, for example saved for different creators, only the
            // first row returned is consulted.
            entityList = dbUtils.findAll(Selector.from(CacheEntity.class)
                    .where("url", "=", url));
            if (entityList == null || entityList.size() <= 0) {
                return path;
            }

            path = entityList.get(0).getPath();

            File pathFile = new File(path);

            // Both checks must pass, so a file removed or made unreadable outside this class makes
            // the entry stale.
            if (pathFile.exists() && pathFile.canRead()) {// 文件存在而且存在读权限
                return path;
            } else {
                // 如果文件不存在，则将数据库中的他删除掉
                path = null;
                try {
                    // Once the stale row is deleted, the next lookup for this url takes the
                    // empty-list branch and returns null without touching the file system.
                    dbUtils.delete(entityList.get(0));
                } catch (DbException e) {
                    LogUtils.e("根据文件url得到文件保存路径出错", e);
                }
            }

        } catch (DbException e) {
            LogUtils.e("根据文件url得到文件保存路径出错", e);
        }

        return path;
    }

    /**
     * 根据文件url和创建者uid得到文件保存路径
     */
    public static final String getPath(String url, String uid) {
        DbUtils dbUtils = OaDbManage.getInstance().getDbUtils();

        String path = null;
        List<CacheEntity> entityList = null;

        try {
            // Narrower than getPath(url): the row must match both url and createdBy, so a path
            // cached for one uid is not returned for another.
            entityList = dbUtils.findAll(Selector.from(CacheEntity.class)
                    .where("url", "=", url).and("createdBy", "=", uid));
            if (entityList == null || entityList.size() <= 0) {
                return path;
            }

            path = entityList.get(0).getPath();

            File pathFile = new File(path);
            if (pathFile.exists() && pathFile.canRead()) {// 文件存在而且存在读权限
                return path;
            } else {
                // 删除数据库里面的数据
                path = null;
                try {
                    dbUtils.delete(entityList.get(0));
                } catch (DbException e) {
                    LogUtils.e("根据文件url和创建者uid得到文件保存路径出错", e);
                }
            }

        } catch (DbException e) {
            LogUtils.e("根据文件url和创建者uid得到文件保存路径出错", e);
        }

        return path;
    }

    /**
     * 联系人信息查询
     *
     * @param eNum 工号
     */
    public static final UserEntity contactDetail(final String eNum, Context context) {

        DbUtils dbUtils = OaDbManage.getInstance().getDbUtils();

        UserEntity userEntity = null;

        try {
            // Cached contacts are keyed by the current login's communication key as well as eNum.
            // Login info must already be set in RuntimeParams, because its key is read directly.
            List<UserCacheEntity> userCacheEntities = dbUtils.findAll(Selector.from(UserCacheEntity.class)
                    .where("communicationKey", "=", RuntimeParams.getLoginInfoEntity().getCommunicationKey())
                    .and("eNum", "=", eNum));
            if (userCacheEntities != null && userCacheEntities.size() > 0) {//如果数据库中存在
                userEntity = userCacheEntities.get(0);
            }
        } catch (DbException e) {
            LogUtils.e("根据eNum查询职员出错", e);
        }

        // A cache miss and a failed database query both lead here, so either one triggers the
        // server request.
        if (userEntity == null) {// 根据eNum查询不到相对应的职员,则去后台查询

            ResEnv<UserEntity> result = BaseHttpRequestUtil.contactDetail(eNum, null);

            // The server call returns its result directly, so this method waits for it before
            // returning.
            userEntity = result.getContent();


            // Only non-null server results are cached, so an eNum the server doesn't know is
            // requested again on every call.
            if (userEntity != null) {// 如果查询结果不是null,则保存到数据库

                // Tagging the row with the current communication key keeps it invisible to lookups
                // made under a different login.
                UserCacheEntity userCacheEntity = new UserCacheEntity(userEntity);
                userCacheEntity.setCommunicationKey(RuntimeParams.getLoginInfoEntity().getCommunicationKey());
                try {
                    dbUtils.save(userCacheEntity);
                } catch (DbException e) {
                    LogUtils.e("保存职员对象出错", e);
                }
            }
        }

        return userEntity;
    }

    /**
     * 清空联系人缓存数据
     */
    public static final void clearContactDetails() {
        DbUtils dbUtils = OaDbManage.getInstance().getDbUtils();

        //删除UserCacheEntity表中所有数据
        try {
            // Any exception is caught and logged, so a failed clear leaves the old rows in place
            // without telling the caller.
            dbUtils.deleteAll(UserCacheEntity.class);
        } catch (Exception e) {
            LogUtils.e("清空联系人缓存失败", e);
        }
    }

    /**
     * 清空文件缓存信息
     */
    public static final void clearFileCacheInfo() {
        DbUtils dbUtils = OaDbManage.getInstance().getDbUtils();

        //删除CacheEntity表中所有数据
        try {
            dbUtils.deleteAll(CacheEntity.class);
        } catch (Exception e) {
            LogUtils.e("清空附件缓存失败", e);
        }

        //重置加载图时间戳，以便下一次重新获取
        AppParamsOperator.getInstance().setLoadingPicTime("");
    }


    /**
     * 获取最新的加载页图片
     */
    public static final void getLatestLoadingPic(final BaseActivity acty) {
        TableListEntity.Request baseRequest = new TableListEntity.Request();

        // The query reads the timestamp and picture fields, sorted by timestamp in descending
        // order, so the first record returned is the newest.
        baseRequest.setTableid("移动端加载图");
        baseRequest.setViewfield("timestamp picture");
        baseRequest.setOrderfield("timestamp");//按时间戳降序排列
        baseRequest.setOrderby("DESC");

        //当前时间在开始时间和结束时间之间的
        String nowDate = CommonTools.Date2String(new Date().getTime());
        // Keeps records that start no later than the end of today, end no earlier than the start
        // of today, and have valid = 1. Date2String supplies the day part placed before each fixed
        // time.
        String condition = String.format(" timestamp <= '%s 23:59:59' and overtime >= '%s 00:00:00' and valid = 1 ", nowDate, nowDate);
        baseRequest.setCondition(condition);
        // AutoDispose ends the subscription when the activity reaches ON_DESTROY, so onNext does
        // not run for a destroyed activity.
        BaseHttpRequsetUtisV3.queryTableList(baseRequest)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableListEntity> resEnv) {
                        if (resEnv.getContent() != null) {
                            List<List<TableListEntity.Field>> data = resEnv.getContent().getLstRecords();

                            if (null != data && data.size() > 0) {
                                // Only the first, newest record is used.
                                List<TableListEntity.Field> fields = data.get(0);
                                int size = fields.size();
                                String fileTime = "";
                                String picture = "";
                                // Fields are matched by their enf key. A field that is absent
                                // leaves its variable as the empty string.
                                for (int i = 0; i < size; i++) {
                                    String key = fields.get(i).getEnf();
                                    if ("timestamp".equals(key)) {
                                        fileTime = fields.get(i).getVal();
                                    } else if ("picture".equals(key)) {
                                        picture = fields.get(i).getVal();
                                    }
                                }

                                Date fileDate = CommonTools.getDateTimeFromStr(fileTime);

                                //判断本地的时间戳是否比服务器的时间戳小,如果是,将服务器的加载图下载到本地并更新时间戳
                                String fromLocal = AppParamsOperator.getInstance().getLoadingPicTime();

                                String tsFromLocal = TextUtils.isEmpty(fromLocal) ? "2000-01-01 00:00:00" : fromLocal;

                                Date localDate = CommonTools.getDateTimeFromStr(tsFromLocal);

                                LogUtils.i("本地时间戳：" + tsFromLocal);
                                LogUtils.i("服务器时间戳：" + fileTime);

                                // The comparison is strict, so a server timestamp equal to the
                                // stored one causes no download.
                                if (localDate.before(fileDate)) {
                                    final String finalTime = fileTime;
                                    final String finalId = picture;
                                    // The download runs on the IO executor. The stored timestamp
                                    // is not changed here, only in the download's success
                                    // callback, so a failed download is retried on the next call.
                                    ThreadManager.getIO().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            downloadLoadingPic(acty, finalTime, BaseHttpRequestUtil.makeDownTableFileUrl(finalId), ConstValues.LOADING_IMG_PATH_V2);
                                        }
                                    });
                                }

                            } else {//删除加载图
                                // With no valid record, the local picture file is deleted, but the
                                // stored timestamp is not reset.
                                File pic = new File(ConstValues.LOADING_IMG_PATH_V2);
                                if (pic.exists()) {
                                    pic.delete();
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // A failed query is only logged; the existing local picture and stored
                        // timestamp are left unchanged.
                        LogUtils.e("获取加载图列表失败:" + e.getMsg());
                        return false;
                    }
                });
    }

    /**
     * 下载加载图
     * @param time  服务器上的时间戳
     */
    private static void downloadLoadingPic(final Activity acty, final String time, final String url, final String path) {
        //检查读写权限
        ((BaseActivity) acty).checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                // Runs only after checkPermission obtains the read/write permissions from
                // PermissionStrUtils. The cast above requires acty to be a BaseActivity. The file
                // at url is written to path.
                BaseHttpRequestUtil.downFile(new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        //下载之后更新保存的时间戳
                        LogUtils.i("下载加载图成功，时间戳：" + time);
                        // The timestamp is saved only after a successful download, so the stored
                        // value always matches a picture that has actually been fetched.
                        AppParamsOperator.getInstance().setLoadingPicTime(time);
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String result) {
                        // The stored timestamp keeps its old value, so the next call compares
                        // against it again and retries the download.
                        LogUtils.e("下载加载图失败，时间戳：" + time);
                    }
                }, new BaseHttpRequestUtil.UploadingCallback() {
                    // Progress reports are ignored.
                    @Override
                    public void onUploading(long total, long current, boolean isUploading) {

                    }
                }, url, path, true, null);
            }
        }, R.string.ask_again, PermissionStrUtils.rWPermission());
    }
}
