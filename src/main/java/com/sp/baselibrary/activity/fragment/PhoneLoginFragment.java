/*
 * Lets the user log in with a phone number and an SMS verification code. init sets up the
 * countdown button so that a click checks the typed number, asks the server to send a code, stores
 * the returned smstoken and starts a countdown. validAndLogin later checks the typed number, the
 * code and the selected data source, then passes them with a stored SMS token to LoginTools. The
 * view fields are filled by the generated ButterKnife binding class, and phoneNum, smsToken and
 * code are shared by the send-code path and the login path.
 */
package com.sp.baselibrary.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.CountDownTextView;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.concurrent.TimeUnit;

public class PhoneLoginFragment extends BaseFragment {
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.ivClearUser)
    ImageView ivClearUser;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.ctGetCode)
    CountDownTextView mCountDownTextView;

    /**
     * The last number read from etPhone; both the send-code click and validAndLogin overwrite it
     * before using it.
     */
    String phoneNum;//phone
    /**
     * Set from the send-code response on success, and reloaded from AppParamsOperator in
     * validAndLogin before login.
     */
    String smsToken = "";
    String code = "";
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_phone, container, false);
    }

    @Override
    protected void init() {
        // The countdown cannot be clicked while it runs and shows plain seconds. The start
        // listener switches the text to a "resend (Ns)" pattern, and the finish listener changes
        // the normal text to "resend", so after the first send the button no longer reads "get
        // code".
        mCountDownTextView.setNormalText("获取验证码").setCloseKeepCountDown(false)
                .setCountDownClickable(false).setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        mCountDownTextView.setCountDownText("重新获取(", "s)");
                        LogUtils.d("开始倒计时");
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long untilFinished) {
                        LogUtils.d("onTick: " + untilFinished);
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        LogUtils.d("倒计时结束");
                        mCountDownTextView.setNormalText("重新获取");
                    }
                })

                .setOnClickListener(view -> {
                    // The assignment inside the condition stores the number in phoneNum, so the
                    // request sends exactly the value that was checked. An empty or malformed
                    // number only shows a toast and sends nothing.
                    if (!TextUtils.isEmpty(phoneNum = etPhone.getText().toString())
                            && CommonTools.isPhoneNumber(phoneNum)
                    ) {
                        BaseHttpRequestUtil.sendVerificationCode(phoneNum, new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                ResEnv env = (ResEnv) resObj;
                                // The toast and the countdown happen only when the response
                                // options carry smstoken. A success without it gives no feedback
                                // and leaves the button ready for another click.
                                if (env.getOptions()!=null&&env.getOptions().containsKey("smstoken")) {
                                    smsToken="" + env.getOptions().get("smstoken").toString();
                                    RuntimeParams.setSmsToken(smsToken);
                                    showToastShort("验证码已发送");
                                    // Sixty counts in the SECONDS unit set above, so the user
                                    // waits one minute before a new code can be requested.
                                    mCountDownTextView.startCountDown(60);
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                showToastLong(msg);
                            }
                        }, acty);
                    } else {
                        showToastShort("请输入正确的手机号码");
                    }

                });
        // Prefills the phone field with the number kept in AppParamsOperator when one is stored.
        if(!TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneNumber())) etPhone.setText(AppParamsOperator.getInstance().getPhoneNumber());
    }
    @OnClick({R2.id.ivClearUser})
    public void onClickClear(){
        etPhone.setText("");
    }
    /**
     * Checks run in order: a missing phone or code first, then a missing data source in
     * RuntimeParams. The first failing check shows its toast and returns, so LoginTools is called
     * only with both fields and a data source. The number's format is not checked again here.
     */
    public void validAndLogin() {
        phoneNum = etPhone.getText().toString();
        code = etCode.getText().toString();
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(code)) {
            showToastShort("请填写手机号码和验证码");
            return;
        }
        if (TextUtils.isEmpty(RuntimeParams.getDataSourceId())) {
            showToastShort("请选择数据源");
            return;
        }
        // The token is read from AppParamsOperator, not taken from the field that the send-code
        // callback assigned.
        smsToken = AppParamsOperator.getInstance().getSmsToken();
        LoginTools.getInstance().loginPhone(acty, phoneNum, code,smsToken);
    }
}
