package com.sp.baselibrary.push.jPush;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.AuthLoginActivity;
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
 * 跳转的统一处理
 */
public class PushForwardActivity extends BaseActivity {

    /**
     * Extra keys: data carries the link to open, and title supplies the flow screen's title.
     */
    public static final String ARG_DATA = "data";
    public static final String ARG_TITLE = "title";
    @Override
    protected int getContentView() {
        return R.layout.activity_push_forward;
    }

    TextView textView;

    private String data;

    @Override
    protected void init() {
        textView = findViewById(R.id.tvContent);



        // Unlike a plain null check, this also re-logs in when the session exists but its
        // CommunicationKey is empty.
        if(RuntimeParams.getLoginInfoEntity()!=null && !TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getCommunicationKey())){
            forward();
        }else{//将信息进行重新登录吧
            // Without a stored username and password no login is possible, so the activity closes.
            if(TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())||TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())){
                showToastShort("登录信息为空，请重新登录");
                finish();
                return;
            }
            showLoadingDialog();
            // The login result is handled as a subscription bound to ON_DESTROY.
            BaseHttpRequsetUtisV3.login(AppParamsOperator.getInstance().getUsername(), AppParamsOperator.getInstance().getPassword(), AppParamsOperator.getInstance().getDatasourceid(), this)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<LoginInfoEntity>>() {
                        @Override
                        public void onNext(ResEnv<LoginInfoEntity> homeResEnv) {
                            LoginInfoEntity loginInfo = homeResEnv.getContent();
                            loginInfo.setPassword(AppParamsOperator.getInstance().getPassword());
                            RuntimeParams.login(loginInfo);
                            RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());
                            RuntimeParams.setDataSourceName(AppParamsOperator.getInstance().getDatasourcename());
                            BaseHttpRequestUtil.uploadPhoneInfo(null, null, null);
                            // Routing waits until the new session is stored in RuntimeParams.
                            forward();
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showSnackbarLong(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
        }

    }

    private void forward() {
        data = getIntent().getStringExtra(ARG_DATA);
        Map<String,String> params = paramParser(data);
        if (data.startsWith("http://")||data.startsWith("https://")) {
            String seq=params.get(AuthLoginActivity.ARG_SEQ);
            String validTime = params.get(AuthLoginActivity.ARG_VALID_TIME);
            // Both values must be non-empty; if either is missing, the link is opened outside the
            // app instead.
            if(!TextUtils.isEmpty(seq) && !TextUtils.isEmpty(validTime)){
                Intent intent = new Intent(this, AuthLoginActivity.class);
                intent.putExtra(AuthLoginActivity.ARG_SEQ,seq);
                intent.putExtra(AuthLoginActivity.ARG_VALID_TIME,validTime);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent();
                // The http(s) link is handed to whichever installed app handles VIEW for that URI.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(data);
                intent.setData(content_url);
                startActivity(intent);
                finish();
            }
        }else if (data.startsWith("spmycmp:")) {//自定义协议
            if (data.startsWith("spmycmp://flow")) {
                Intent intent = FlowDetailManagement.getFlowDetailActivity(this);
                intent.putExtra("fid", params.get("fid"));
                intent.putExtra("rid", params.get("rid"));
                // The flow title comes from the ARG_TITLE extra, while the table branch reads
                // "title" from the link's parameters.
                intent.putExtra("flowTitle",getIntent().getStringExtra(ARG_TITLE));
                if(params.containsKey("isRandomflow")){
                    intent.putExtra("israndomflow",true);
                }
                startActivity(intent);
            } else if (data.startsWith("spmycmp://table")) {
                Intent intent = FlowDetailManagement.getTableDetailActivityContext(this);
                intent.putExtra("tid", params.get("tid"));
                intent.putExtra("rid", params.get("rid"));
                intent.putExtra("ACT","DETAIL");
                intent.putExtra("title",params.get("title"));
                startActivity(intent);
            }else if(data.startsWith("spmycmp://email")){//邮件
                ARouter.getInstance().build("/spmobile_oa/maildetail").withString("msgId", params.get("id")).navigation();
            }else if(data.startsWith("spmycmp://attendance")){//签到
                ARouter.getInstance().build("/spmobile_oa/checkinsimple").navigation();
            }else if(data.startsWith("spmycmp://h5")){//H5
                openWebPage(BaseHttpRequestUtil.makeForwardUrl(URLDecoder.decode(params.get("url"))),params.get("title"));
            }else if(data.startsWith("spmycmp://im")){//IM
                ARouter.getInstance().build("/spmobile_oa/chat").withString("targetId", params.get("targetId"))
                        .withString("title", params.get("title")).withInt("targetType",
                        CommonTools.string2Int(params.get("targetType"),1)).navigation();
            }
            // Runs after any spmycmp: link, including one with an unrecognized path.
            finish();
        } else {
            // Any other string is passed to makeForwardUrl as it is, with no URL-decoding, unlike
            // the h5 branch.
            openWebPage(BaseHttpRequestUtil.makeForwardUrl(data));
            finish();
        }
    }

    /**
     * protocol的参数解析
     */
    private Map<String,String> paramParser(String protocol){
        // Uses the same rules as HuaweiPushV2Activity's parser: split after the first "?" on "&",
        // split each pair at its first "=", and map a bare key to "".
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
            LogUtils.e("解析推送内容出错",e);
        }
        return map;
    }
}
