/*
 * Shows one server environment's details (name, protocol, host, port and login account) and, for
 * local environments, lets the user rename it and save. The launcher serializes an EnvEntity to
 * JSON in the intent. init parses it back, picks read-only or edit mode from the entity's network
 * flag, then fills the views. Saving writes the entity to the local page cache, posts it on the Rx
 * bus and closes the screen. The protocol radio buttons are never editable in either mode.
 */
package com.sp.appplatform.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.sp.appplatform.R;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.AccountInfoEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;

public class UpdateServerActivity extends BaseActivity {

    private TextView tvIp;
    private EditText tdName;
    private TextView tvPort;
    private RadioButton rbHttp;
    private RadioButton rbHttps;
    private RadioGroup radioGroup;
    Button btnUpdateServer;
    private TextView tvDataSourceName;
    private TextView tvUserTag;
    private TextView tvUserName;
    private TextView tvPwdTag;
    private TextView tvPwd;
    private ImageView ivIsHide;

    /**
     * Intent extra key that holds the EnvEntity as a JSON string.
     */
    public static final String DATA_KEY = "data_key";
    EnvEntity entity = null;
    private boolean isShowPassword = false;
    /**
     * Stays true unless a passed entity says otherwise, so with no entity the screen is in
     * read-only mode.
     */
    private boolean isNetwork = true;

    /**
     * The entity travels as JSON under DATA_KEY, which is the only extra init reads.
     */
    public static void startUpdateServerActivity(Activity activity, EnvEntity entity){
        Intent intent = new Intent(activity,UpdateServerActivity.class);
        intent.putExtra(DATA_KEY, GsonUtil.toJsonString(entity));
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_server;
    }

    @Override
    protected void init() {
        String data = getIntent().getStringExtra(DATA_KEY);
        // A missing or empty extra leaves entity null, and initData then returns without filling
        // any view.
        if(!StringUtils.isEmpty(data)){
            entity = GsonUtil.fromJsonObject(data,new TypeReference<EnvEntity>(){});
        }
        if(entity != null){
            isNetwork = entity.isNetwork();
        }
        if(isNetwork){
            setTitleText("环境信息");
        }else {
            setTitleText("编辑环境信息");
        }
        // initView must run before initData, which reads and changes these views.
        initView();
        initData(entity);
    }

    private void initView() {
        tvIp = findViewById(R.id.tvIp);
        tdName = findViewById(R.id.tdName);
        tvPort = findViewById(R.id.tvPort);
        rbHttp = findViewById(R.id.rbHttp);
        rbHttps = findViewById(R.id.rbHttps);
        radioGroup = findViewById(R.id.radioGroup);
        btnUpdateServer = findViewById(R.id.btnUpdateServer);
        tvDataSourceName = findViewById(R.id.tvDataSourceName);
        tvUserTag = findViewById(R.id.tvUserTag);
        tvUserName = findViewById(R.id.tvUserName);
        tvPwdTag = findViewById(R.id.tvPwdTag);
        tvPwd = findViewById(R.id.tvPwd);
        ivIsHide = findViewById(R.id.ivIsHide);

        ivIsHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickHide();
            }
        });

        btnUpdateServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an entity present, an empty name shows a toast and keeps the screen open;
                // otherwise the typed name replaces the stored one before saving.
                if(entity != null){
                    String envName = tdName.getText().toString();
                    if(StringUtils.isEmpty(envName)){
                        showToastLong("请输入环境名称");
                        return;
                    }
                    entity.setName(envName);
                }
                //修改本地环境信息即可
                PageCachingUtils.getInstance().addLocalEnvEntity(entity);
                // Posts the same object that was just cached, so bus subscribers receive the
                // renamed entity directly.
                RxBusUtils.post(entity);
                showToastShort("保存成功");
                finish();
            }
        });

        disableRadioGroup(radioGroup);
    }

    /**
     * Disables each child button, because a RadioGroup's own enabled flag does not reach its
     * children; the option checked by initData still shows.
     */
    private void disableRadioGroup(RadioGroup radioGroup){
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    private void initData(EnvEntity entity) {
        if(entity == null){
            return;
        }
        String name = entity.getName();
        String protocol = entity.getProtocol();
        // In network mode, !isNetwork is always false here, so the name field cannot take focus
        // and is styled like plain text; only local mode makes the save button visible.
        if(isNetwork) {
            tdName.setFocusable(!isNetwork);
            tdName.setFocusableInTouchMode(!isNetwork);
            tdName.setBackgroundColor(Color.parseColor("#ffffff"));
            tdName.setTextColor(getResources().getColor(R.color.font_main_gray));
        }else {
            btnUpdateServer.setVisibility(View.VISIBLE);
        }


        // Compared case-insensitively: "HTTPS" checks the https button, while any other value
        // falls back to http.
        if(protocol.toLowerCase().equals("https".toLowerCase())){
            radioGroup.check(rbHttps.getId());
        }else {
            radioGroup.check(rbHttp.getId());
        }
        String ip = entity.getIp2();
        String port = entity.getPort();
        // Null or empty values become "", so setText always gets a real string.
        name = StringUtils.isEmpty(name) ? "" :name;
        ip = StringUtils.isEmpty(ip)?"":ip;
        port = StringUtils.isEmpty(port)?"":port;

        tdName.setText(name);
        tvIp.setText(ip+"");
        tvPort.setText(port+"");

        AccountInfoEntity accountInfo = entity.getAccountInfo();
        if(accountInfo != null){
            int type = accountInfo.getType();
            String dataSourceName = accountInfo.getDataSourceName();
            String account = accountInfo.getAccount();
            String phoneNumber = accountInfo.getPhoneNumber();
            String pwd = accountInfo.getPwd();
            String phoneCode = accountInfo.getPhoneCode();
            tvDataSourceName.setText(StringUtils.isEmpty(dataSourceName) ? "无数据源信息":dataSourceName);
            // Type 0 means account-and-password login with the eye toggle; any other type shows
            // the phone number and verification code.
            if(type == 0){
                tvUserTag.setText("登录账号");
                tvPwdTag.setText("登录密码");
                tvUserName.setText(StringUtils.isEmpty(account) ? "":account);
                tvPwd.setText(StringUtils.isEmpty(pwd) ? "":pwd);
                ivIsHide.setVisibility(View.VISIBLE);
            }else {
                tvUserTag.setText("手机号");
                tvPwdTag.setText("验证码");
                tvUserName.setText(StringUtils.isEmpty(phoneNumber) ? "":phoneNumber);
                tvPwd.setText(StringUtils.isEmpty(phoneCode) ? "":phoneCode);
                ivIsHide.setVisibility(View.GONE);
                // isShowPassword starts false, so this single call switches the code to plain text
                // and leaves the flag true while the toggle stays hidden.
                onClickHide();
            }
        }
    }

    /**
     * Sets the icon and transformation for the opposite of the current flag, then flips the flag.
     * Starting from false, a call shows plain text and sets true; the next call masks tvPwd again
     * and sets false.
     */
    public void onClickHide() {
        if (!isShowPassword) {
            ivIsHide.setImageResource(R.mipmap.button_password_not_hide);//打开眼睛
            tvPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivIsHide.setImageResource(R.mipmap.button_password_hide);//关闭眼睛
            tvPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isShowPassword = !isShowPassword;
    }

}
