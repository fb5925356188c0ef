/*
 * Handles a tapped Huawei push by making sure a login session exists and then opening the screen
 * named by the push's "protocol" extra. When RuntimeParams holds no login info, it logs in with
 * the username, password and data source stored in AppParamsOperator. It fills RuntimeParams from
 * the result and only then routes. If there are no stored credentials, it shows a toast and
 * closes. Routing parameters come from paramParser, which splits the protocol's query string.
 * forward routes the same way from a JSON payload in the intent URI, but only after its
 * CommunicationKey matches the session's key.
 */
package com.sp.baselibrary.push.huawei.android.hms.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理华为推送点击，按推送协议跳转到对应页面
 */
public class HuaweiPushV2Activity extends BaseActivity {

    public static final String ARG_TITLE="title";

    @Override
    protected int getContentView() {
        return R.layout.activity_huawei_push;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Routing needs a session, so with no login entity the stored credentials are used to log
        // in first, and routing moves into onNext instead of running here.
        if(RuntimeParams.getLoginInfoEntity()==null){//将信息进行重新登录吧
            // Both username and password must be non-empty; otherwise there is nothing to log in
            // with, and the activity closes without routing.
            if(TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())||TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())){
                showToastShort("登录信息为空，请重新登录");
                finish();
                return;
            }
            // The dialog is dismissed in onComplete below.
            showLoadingDialog();
            // AutoDispose ties the subscription to ON_DESTROY, so the callbacks stop once the
            // activity is destroyed.
            BaseHttpRequsetUtisV3.login(AppParamsOperator.getInstance().getUsername(), AppParamsOperator.getInstance().getPassword(), AppParamsOperator.getInstance().getDatasourceid(), this)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<LoginInfoEntity>>() {
                        @Override
                        public void onNext(ResEnv<LoginInfoEntity> homeResEnv) {
                            LoginInfoEntity loginInfo = homeResEnv.getContent();
                            // The stored password is set on the returned entity before
                            // RuntimeParams.login, so the session holds the same password that was
                            // used to log in.
                            loginInfo.setPassword(AppParamsOperator.getInstance().getPassword());
                            RuntimeParams.login(loginInfo);
                            RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());
                            RuntimeParams.setDataSourceName(AppParamsOperator.getInstance().getDatasourcename());
                            BaseHttpRequestUtil.uploadPhoneInfo(null, null, null);
                            // Routing reads the activity's own launching intent, the same one init
                            // fetched.
                            getIntentData(HuaweiPushV2Activity.this.getIntent());
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            // Concatenating "" turns a null message into the text "null" rather
                            // than passing null.
                            showSnackbarLong(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });

        }else{
            getIntentData(intent);
        }

    }

    private void getIntentData(Intent intent) {
        if(intent!=null){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = intent.getExtras();
            LogUtils.e(String.valueOf(bundle));
            if(bundle!=null){
                String communicationType = bundle.getString("CommunicationType");
                String protocol = bundle.getString("protocol");
                LogUtils.e(communicationType+protocol);
                if(!TextUtils.isEmpty(communicationType) && !TextUtils.isEmpty(protocol)) {
                    Map<String, String> params = paramParser(protocol);
                    if (protocol.startsWith("spmycmp://flow")) {

                        openFlowRecord(params.get("fid"),params.get("rid"));
                    } else if (protocol.startsWith("spmycmp://table")) {
                        openTableRecord(params.get("tid"),params.get("rid"));

                    }else if(protocol.startsWith("spmycmp://email")){//邮件
                        // The mail screen takes the push's "id" parameter as msgId.
                        ARouter.getInstance().build("/spmobile_oa/maildetail").withString("msgId", params.get("id")).navigation();
                    }else if(protocol.startsWith("spmycmp://attendance")){//签到
                        ARouter.getInstance().build("/spmobile_oa/checkinsimple").navigation();
                    }else if(protocol.startsWith("spmycmp://h5")){//H5
                        // The url parameter is URL-decoded before makeForwardUrl wraps it; the
                        // single-argument decode uses the platform default charset.
                        openWebPage(BaseHttpRequestUtil.makeForwardUrl(URLDecoder.decode(params.get("url"))),params.get("title"));
                    }else if(protocol.startsWith("spmycmp://im")){//IM
                        // targetType is parsed with 1 as the fallback argument to string2Int.
                        ARouter.getInstance().build("/spmobile_oa/chat").withString("targetId", params.get("targetId"))
                                .withString("title", params.get("title")).withInt("targetType",
                                CommonTools.string2Int(params.get("targetType"),1)).navigation();
                    }
                }
            }

        }else{
            LogUtils.i("intent is null");
        }
        // Reached on every path, including a null intent, no extras or an unmatched protocol, so
        // the activity never stays open after routing.
        finish();
    }

    /**
     * Routes from a JSON payload embedded in the launching intent's URI, checking its
     * CommunicationKey against the logged-in user's before doing anything.
     */
    private void forward() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // URI_INTENT_SCHEME serializes the whole intent, extras included, into an "intent:" string
        // that the payload is cut from.
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        // Keeps the text starting five characters after the first "url=" and ending two characters
        // before the last "#".
        uri = uri.substring(uri.indexOf("url=")+5,uri.lastIndexOf("#")-1);
        if(!TextUtils.isEmpty(uri)) {
            LogUtils.i("华为推送信息:" + uri);
            try {
                JSONObject pushJson = JSONObject.parseObject(uri);
                String communicationKey = pushJson.getString("CommunicationKey");
                String communicationType = pushJson.getString("CommunicationType");
                String protocol = pushJson.getString("protocol");
                // Routing proceeds only when the payload's key equals the session's
                // CommunicationKey; a missing or different key is only logged.
                if(!TextUtils.isEmpty(communicationKey) && communicationKey.equals(RuntimeParams.getLoginInfoEntity().getCommunicationKey())) {
                    if(!TextUtils.isEmpty(communicationType) && !TextUtils.isEmpty(protocol)) {
                        Map<String, String> params = paramParser(protocol);
                        if (protocol.startsWith("spmycmp://flow")) {
                            Intent detailIntent = FlowDetailManagement.getFlowDetailActivity(this);
                            detailIntent.putExtra("fid", params.get("fid"));
                            detailIntent.putExtra("rid", params.get("rid"));
                            // Here the flow title comes from the payload's "description" field,
                            // and the mere presence of isRandomflow, whatever its value, sets
                            // israndomflow to true.
                            detailIntent.putExtra("flowTitle",pushJson.getString("description"));
                            if(params.containsKey("isRandomflow")){
                                detailIntent.putExtra("israndomflow",true);
                            }
                            startActivity(detailIntent);
                        } else if (protocol.startsWith("spmycmp://table")) {
                            Intent detailIntent = FlowDetailManagement.getTableDetailActivity(this);
                            detailIntent.putExtra("tid", params.get("tid"));
                            detailIntent.putExtra("rid", params.get("rid"));
                            detailIntent.putExtra("ACT", "DETAIL");
                            detailIntent.putExtra("title", params.get("title"));
                            startActivity(detailIntent);

                        }else if(protocol.startsWith("spmycmp://email")){//邮件
                            ARouter.getInstance().build("/spmobile_oa/maildetail").withString("msgId", params.get("id")).navigation();
                        }else if(protocol.startsWith("spmycmp://attendance")){//签到
                            ARouter.getInstance().build("/spmobile_oa/checkinsimple").navigation();
                        }else if(protocol.startsWith("spmycmp://h5")){//H5
                            openWebPage(BaseHttpRequestUtil.makeForwardUrl(URLDecoder.decode(params.get("url"))),params.get("title"));
                        }else if(protocol.startsWith("spmycmp://im")){//IM
                            ARouter.getInstance().build("/spmobile_oa/chat").withString("targetId", params.get("targetId"))
                                    .withString("title", params.get("title")).withInt("targetType",
                                    CommonTools.string2Int(params.get("targetType"),1)).navigation();
                        }
                    }else{
                        LogUtils.i("通讯类型缺失或者通讯协议为空");
                    }
                }else{
                    LogUtils.i("通讯密匙缺失或者不正确");
                }

            } catch (Exception e) {
                LogUtils.e("解析华为推送出错",e);
            }
        }

        finish();
    }

    /**
     * protocol的参数解析
     */
    private Map<String,String> paramParser(String protocol){
        Map<String ,String> map = new HashMap<>();
        try {
            int startIndex = protocol.indexOf("?");
            String params = protocol.substring(startIndex + 1);
            String[] datas = params.split("&");
            for(String da:datas){
                String [] values = da.split("=", 2);
                map.put(values[0],values.length==2?values[1]:"");
            }
        }catch (Exception e){
            // A null protocol fails at indexOf and lands here, so the caller gets an empty map
            // instead of an exception.
            LogUtils.e("解析推送内容出错",e);
        }
        return map;
    }


}
