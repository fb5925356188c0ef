/*
 * Wraps four app-specific server calls as static helpers that all follow one path. The arguments
 * are packed into a HashMap of named parameters. A BaseHttpRequest is then built from a success
 * handler, a failure handler, a Urls key, that map, a fastjson TypeReference naming the expected
 * ResEnv response type, and the Context. The handlers forward to the caller's SuccessCallback or
 * FailCallback, so results reach callers only through those interfaces. Either callback may be
 * null, and a null callback simply drops that outcome.
 */
package com.sp.baselibrary.qzgt.net;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequest;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.qzgt.entity.ProcedureEntity;

import java.util.HashMap;
import java.util.List;

public class BaseHttpRequestUtilInApp extends BaseHttpRequestUtil {


    //根据查询条件查询对应的资产数据列表
    public static void projectHomeReport(final int index, final String type, final String condition, final SuccessCallback sc, final FailCallback fc, Context con) {

        // Double-brace initialization: an anonymous HashMap subclass fills itself in its instance
        // initializer. The parameters are final so this inner class can read them.
        HashMap<String, Object> articleDetailsEntityHashMap = new HashMap<String, Object>() {

            {
                put("index", index);
                put("type", type);
                put("condition", condition);
            }
        };

        new BaseHttpRequest<>(new BaseHttpRequest.OnSuccess<ResEnv<List<ReportCommonEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ReportCommonEntity>> returnEntityList) {
                if (sc != null) {
                    sc.onSuccess(returnEntityList);
                }
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String error) {
                if (fc != null) {
                    // The error is logged only inside the null check, so when fc is null a failure
                    // leaves no log either.
                    LogUtils.e("根据查询条件查询对应的资产数据列表失败：" + error);
                    fc.onFail(error);
                }
            }
        }, Urls.PROJECTHOMEREPORT, articleDetailsEntityHashMap, new TypeReference<ResEnv<List<ReportCommonEntity>>>() {
        }, con);
    }


    //获取单个项目的报表数据
    public static void getprojectSingleReport(final int index, final String type, final String condition, final SuccessCallback sc, final FailCallback fc, Context con) {

        HashMap<String, Object> articleDetailsEntityHashMap = new HashMap<String, Object>() {

            {
                put("index", index);
                put("type", type);
                put("condition", condition);
            }
        };

        new BaseHttpRequest<>(new BaseHttpRequest.OnSuccess<ResEnv<List<ReportCommonEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ReportCommonEntity>> returnEntityList) {
                if (sc != null) {
                    sc.onSuccess(returnEntityList);
                }
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String error) {
                if (fc != null) {
                    LogUtils.e("获取单个项目的报表数据失败：" + error);
                    fc.onFail(error);
                }
            }
        }, Urls.GETPROJECTSINGLEREPORT, articleDetailsEntityHashMap, new TypeReference<ResEnv<List<ReportCommonEntity>>>() {
        }, con);
    }

    //更新关注项目的列表和顺序
    public static void favouriteProject(final String act, final String projNum, final String projName, final String projId, final int orderNum, final SuccessCallback sc, final FailCallback fc, Context con) {

        HashMap<String, Object> articleDetailsEntityHashMap = new HashMap<String, Object>() {

            {
                put("act", act);
                put("projNum", projNum);
                put("projName", projName);
                put("projId", projId);
            }
        };
        // orderNum is sent only for a move. For example, act "move" with orderNum 3 sends five
        // entries ending with orderNum=3, while any other act sends only the four base entries and
        // ignores orderNum.
        if (act.equals("move"))
            articleDetailsEntityHashMap.put("orderNum", orderNum);
        new BaseHttpRequest<>(new BaseHttpRequest.OnSuccess<ResEnv<TableListEntity>>() {
            @Override
            public void onSuccess(ResEnv<TableListEntity> returnEntityList) {
                if (sc != null) {
                    sc.onSuccess(returnEntityList);
                }
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String error) {
                if (fc != null) {
                    LogUtils.e("更新关注项目列表失败：" + error);
                    fc.onFail(error);
                }
            }
        }, Urls.FAVOURITEPROJECT, articleDetailsEntityHashMap, new TypeReference<ResEnv<String>>() {
        }, con);
    }

    // 手续办理数据接口
    public static void getProcedureDataV2(final String projectNum, final String status, final SuccessCallback sc, final FailCallback fc, Context con) {

        HashMap<String, Object> articleDetailsEntityHashMap = new HashMap() {

            {
                put("projectNum", projectNum);
                put("status", status);
            }
        };

        new BaseHttpRequest<>(new BaseHttpRequest.OnSuccess<ResEnv<List<ProcedureEntity>>>() {
            @Override
            public void onSuccess(ResEnv<List<ProcedureEntity>> returnEntityList) {
                if (sc != null) {
                    sc.onSuccess(returnEntityList);
                }
            }
        }, new BaseHttpRequest.OnFailure() {
            @Override
            public void onFailure(String error) {
                if (fc != null) {
                    LogUtils.e("获取手续办理列表失败：" + error);
                    fc.onFail(error);
                }
            }
        }, Urls.GETPROCEDUREDATAV2, articleDetailsEntityHashMap, new TypeReference<ResEnv<List<ProcedureEntity>>>() {
        }, con);
    }

    /**
     * The response arrives typed as Object, so implementations must cast it back to the ResEnv
     * type of the method they called.
     */
    public interface SuccessCallback {
        /**
         * 执行成功时回调处理
         *
         * @param returnData 返回值
         */
        void onSuccess(Object returnData);
    }

    /**
     * Receives the error string passed to the request's failure handler.
     */
    public interface FailCallback {
        /**
         * 执行失败时回调处理
         *
         * @param error 错误信息
         */
        void onFail(String error);
    }

    /**
     * Reports total and current size along with a loading flag.
     */
    public interface UploadingCallback {
        /**
         * 显示上传进度
         *
         * @param total     总大小
         * @param current   当前大小
         */
        void onUploading(long total, long current, boolean isLoading);

    }
}
