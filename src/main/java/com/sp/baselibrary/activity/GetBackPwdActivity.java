/*
 * Runs the password-reset screen, where a phone number, an SMS code and a new password entered
 * twice reset the password. The captcha button checks the phone number, requests a code and stores
 * the returned token in RuntimeParams, then starts a 60-second countdown. The find button checks
 * the passwords, phone and code, then sends the stored token with them to findPwd. On success it
 * shows a toast and closes the activity; on failure it shows the server message. The reset needs a
 * token, so a code request should succeed first.
 */
package com.sp.baselibrary.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.CountDownTextView;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.concurrent.TimeUnit;

public class GetBackPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(4364)
    Button btnFind;
    @BindView(4360)
    CountDownTextView mCountDownTextView;
    @BindView(4588)
    EditText edCaptcha;
    @BindView(4589)
    EditText edPass;
    @BindView(4590)
    EditText edPhone;
    @BindView(4591)
    EditText edRePass;

    /**
     * Set only when a code response carries "smstoken"; the reset request reads the copy in
     * RuntimeParams, not this field.
     */
    String smsToken = "";
    /**
     * Read again from edPhone on every click, so it always reflects the field's text at that
     * moment.
     */
    String phoneNum;
    /**
     * Assigned only after both password fields match; otherwise the click returns before this is
     * used.
     */
    String newPassword;

    @Override
    protected int getContentView() {
        return R.layout.activity_getback_pwd;
    }

    @Override
    protected void init() {
        // The countdown can't be clicked while it runs and counts in whole seconds shown as plain
        // numbers rather than formatted time.
        mCountDownTextView.setNormalText("获取验证码")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        // Sets the text placed before and after the remaining count for this run.
                        mCountDownTextView.setCountDownText("重新获取(", "s)");
                        LogUtils.d("开始倒计时");
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtils.d("onTick: " + millisUntilFinished);
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        LogUtils.d("倒计时结束");
                        // From now on the idle button shows this label instead of the first one
                        // set in init.
                        mCountDownTextView.setNormalText("重新获取");
                    }
                })
                .setOnClickListener(view -> {
                    phoneNum = edPhone.getText().toString();
                    // An empty or malformed number shows a toast and sends no request.
                    if(TextUtils.isEmpty(phoneNum)||!CommonTools.isPhoneNumber(phoneNum)){
                        showToastShort("请输入正确的手机号码");
                        return;
                    }
                    BaseHttpRequestUtil.sendVerificationCode(phoneNum, new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            ResEnv res= (ResEnv) resObj;
                            // The countdown starts only when the token is present; a success
                            // response with no options or no "smstoken" leaves the button idle and
                            // shows nothing.
                            if(res.getOptions()!=null&&res.getOptions().containsKey("smstoken")) {
                                smsToken = "" + res.getOptions().get("smstoken").toString();
                                RuntimeParams.setSmsToken(smsToken);
                                showToastShort("验证码已发送");
                                mCountDownTextView.startCountDown(60);//60s倒计时
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String erroMsg) {
                            // The countdown isn't started on failure, so the user can tap again at
                            // once.
                            showToastLong(erroMsg);
                        }
                    },acty);
                });
    }

    /**
     * Bound to two views but acts only on btn_find; a captcha click passes through unchanged.
     */
    @OnClick({4360, 4364})
    void myOnClick(View v){
        if(v.getId()==R.id.btn_find){
            // Two empty fields are equal, so they pass this check.
            if(edRePass.getText().toString().equals(edPass.getText().toString())){
                newPassword = edRePass.getText().toString();
            }else{
                showToastShort("两次输入的密码不一致，请检查");
                return;
            }
            // Checks run in this order (passwords, phone, code), and only the first failure's
            // toast is shown.
            String code = edCaptcha.getText().toString();
            phoneNum = edPhone.getText().toString();
            if(TextUtils.isEmpty(phoneNum)||!CommonTools.isPhoneNumber(phoneNum)){
                showToastShort("请输入正确的手机号码");
                return;
            }
            if(TextUtils.isEmpty(code)){
                showToastShort("请输入验证码");
                return;
            }
            // The token comes from RuntimeParams as last stored by the captcha success handler.
            BaseHttpRequestUtil.findPwd(RuntimeParams.getSmsToken(), code, newPassword, phoneNum, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    showToastShort("重置密码成功");
                    finish();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String erroMsg) {
                    showToastLong(erroMsg);
                }
            },acty);
        }
    }

}
