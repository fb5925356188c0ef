/*
 * Lets the user type or scan a server address, checks it, and asks that server for its database
 * sources. init pre-fills the fields from RuntimeParams; btnNext or a successful QR scan runs
 * readDbAndForward, which stores the new protocol, IP and port in RuntimeParams and opens
 * DBSourceListActivity with the returned list. When that screen returns RESULT_OK, the activity
 * does one of two things, depending on the isOpenLoginActivity extra: it routes to the login page
 * and calls finishAllActivity, or it reports RESULT_OK to its own caller. On a request error, iucp
 * tries to fetch a mobile front-end URL from the server instead.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.iucp.entity.IucpMobileUrl;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.ActivityManagerUtils;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

public class ServerActivity extends BaseActivity {

    /**
     * 选择数据源请求码
     */
    public static final int REQUEST_CODE_SELECT_DB = 0x10;

    private EditText etIp;
    private EditText etPort;
    private ImageView ibRight;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivShowHistory;
    private Button btnNext;

    /**
     * Intent extra read in init and forwarded to DBSourceListActivity; when true, a confirmed
     * source leads to the login route instead of back to the caller.
     */
    public static final String IS_OPEN_LOGIN_ACTIVITY = "isOpenLoginActivity";
    private boolean isOpenLoginActivity = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_server;
    }

    @Override
    protected void init() {
        findViews();

        ivBack.setVisibility(View.VISIBLE);

        tvTitle.setText("服务器配置");

        ibRight.setVisibility(View.VISIBLE);


        Intent intent = getIntent();

        if (intent != null) {

            isOpenLoginActivity = intent.getBooleanExtra(IS_OPEN_LOGIN_ACTIVITY,false);

        }

        ibRight.setImageResource(R.mipmap.qrscan_colored);

        // Only an https address shows its scheme in the IP field; an http address appears bare,
        // and readDbAndForward treats a bare address as http.
        etPort.setText(RuntimeParams.getServerPort() + "");


        String ip;
        if (RuntimeParams.getServerProtocol().equals("https")) {
            ip = "https://" + RuntimeParams.getServerIp();
        } else {
            ip = RuntimeParams.getServerIp();
        }

        etIp.setText(ip);
    }


    private void findViews() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ibRight = findViewById(R.id.ibRight);
        etIp = findViewById(R.id.etIp);
        etPort = findViewById(R.id.etPort);
        ivShowHistory = findViewById(R.id.ivShowHistory);
        btnNext = findViewById(R.id.btnNext);


        // The activity itself is the click listener, and onClick dispatches on the view id.
        ibRight.setOnClickListener(this);
        ivShowHistory.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ibRight) {
            //扫码
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    Intent intent = new Intent(ServerActivity.this, CaptureActivity.class);
                    // Request code 1 marks the QR scan result in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }, R.string.ask_again, PermissionStrUtils.sysCPermission());
        } else if (id == R.id.ivShowHistory) {
            //历史数据列表
        } else if (id == R.id.btnNext) {
            //读取数据源列表

            readDbAndForward();
        }
    }

    private void readDbAndForward() {
        String ip = etIp.getText().toString();
        String port = etPort.getText().toString();
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {

            showSnackbarLong("请输入正确的地址和端口");
            return;
        }
        ip = StringUtils.removeLastCharacter(ip,"/");
        if(hasSpecialCharAtEnd(ip)){
            showSnackbarLong("IP 输入不正确，" + ip);
            return;
        }
        int iport;
        try {
            iport = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            showSnackbarLong("请输入正确的端口");
            return;
        }
        String protocol = "http";
        if (ip.startsWith("https://")) {
            protocol = "https";
            ip = ip.replace("https://", "");
        } else if (ip.startsWith("http://")) {
            ip = ip.replace("http://", "");
        }


        // Locale.CHINA fixes the %d formatting of the port to plain ASCII digits, whatever the
        // device locale.
        String url = String.format(Locale.CHINA, "%s://%s:%d", protocol, ip, iport);


        if(!isNetworkUrl(url)){
            return;
        }

        RuntimeParams.setServerProtocol(protocol);
        RuntimeParams.setServerIp(ip);
        RuntimeParams.setServerPort(iport);

        // The stored session id is emptied on every server change, before the DB source request is
        // sent.
        AppParamsOperator.getInstance().setSessionId("");

        showLoadingDialog();

        // The subscription is disposed at ON_DESTROY, so a response that arrives after the screen
        // is gone does not open DBSourceListActivity.
        BaseHttpRequsetUtisV3.readDBSource()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<ServerDBEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<ServerDBEntity>> res) {
                        // An empty source list is reported as a failure rather than opening an
                        // empty chooser.
                        if (res!=null&&res.getContent().size()>0){
                            Intent intent = new Intent(ServerActivity.this, DBSourceListActivity.class);

                            intent.putParcelableArrayListExtra("dbsources", (ArrayList) res.getContent());
                            intent.putExtra(IS_OPEN_LOGIN_ACTIVITY,isOpenLoginActivity);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_DB);
                        }else {
                            showToastShort("读取服务器数据库配置失败");
                        }


                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // On error, iucp asks the server for a mobile front-end URL and falls back
                        // to showing this message if that request fails without its own message.
                        iucp(""+e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });


    }

    private boolean isNetworkUrl(String url) {
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                showSnackbarLong("请输入正确地址");
                return false;
            }
            List<String> ss = httpUrl.pathSegments();
            if (!"".equals(ss.get(ss.size() - 1))) {
                showSnackbarLong("请输入正确地址");
                return false;
            }
        } catch (Exception e) {
            showSnackbarLong("请输入正确地址");
            return false;
        }

        return true;
    }


    private boolean hasSpecialCharAtEnd(String str) {
        if( str == null || str.isEmpty() ) {
            return false;
        }
        String specialChars = "~!@#$%^&*()_+-=\\|{}[]:;',?/-+.<>，。、？《》（）()……￥·";
        for( int i = str.length()-1; i >= 0; i-- ) {
            char c = str.charAt(i);
            if( specialChars.contains(String.valueOf(c)) ) {
                return true;
            } else if( specialChars.contains(String.valueOf(c)) ) {
                continue;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * If the fetch succeeds with a non-empty URL, the current RuntimeParams server is saved to
     * AppParamsOperator together with that URL and the initial page is opened. An empty URL shows
     * a prompt to configure one, and a null result does nothing. If the fetch fails, the server's
     * message is shown, or defmsg when that message is empty.
     */
    private void iucp(String defmsg){

        BaseHttpRequestUtil.getIucpMobileUrl(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                IucpMobileUrl ioc = (IucpMobileUrl)resObj;
                if(ioc!=null){
                    String url = ioc.getData();
                    if(!StringUtils.isEmpty(url)){
                        AppParamsOperator.getInstance().setServerAddress(RuntimeParams.getServerIp());
                        AppParamsOperator.getInstance().setServerPort(RuntimeParams.getServerPort()+"");
                        AppParamsOperator.getInstance().setServerProtocol(RuntimeParams.getServerProtocol());
                        AppParamsOperator.getInstance().setIucpUrl(url);
                        IucpUtils.openInitPage(acty);
                    }else {
                        showSnackbarLong("请配置前端url地址");
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {

                if (!TextUtils.isEmpty(msg)) {
                    showSnackbarLong("" + msg);
                } else {
                    showSnackbarLong(""+defmsg);
                }
            }
        },this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT_DB && resultCode == RESULT_OK) {
            // In the login flow, iucp mode is switched off, the login route is opened, and
            // finishAllActivity is called after that navigation.
            if (isOpenLoginActivity) {
                AppParamsOperator.getInstance().setIucp(false);

                ARouter.getInstance().build("/spmobile_oa/login").navigation();
                ActivityManagerUtils.getInstance().finishAllActivity();
            }else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // For the scan result, result_type 1 carries the decoded text in "result_string" and 2
            // means decoding failed; any other value is ignored.
            Bundle bundle = data.getExtras();
            if (bundle.getInt("result_type") == 1) {
                //解析结果
                String content = bundle.getString("result_string");
                // parseIpAndPort yields the IP at index 0 and the port at index 1, or null; on
                // success the fields are filled and the same checks and request run as for
                // btnNext.
                String[] ips = CommonTools.parseIpAndPort(content);
                if (ips != null) {
                    etIp.setText(ips[0]);
                    etPort.setText(ips[1]);

                    readDbAndForward();
                } else {
                    showSnackbarLong("服务器二维码解析失败：" + content);
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }



}
