/*
 * Lets the user change either their own phone number or their urgent contact number, chosen by a
 * boolean intent extra read in init. In urgent mode init asks the server for the current urgent
 * number and shows it when the reply arrives. Otherwise it shows the phone number held in the
 * runtime login entity. The OK handler checks the typed number, sends it under a key that depends
 * on the mode together with the current password, and finishes the screen on success.
 */
package com.sp.appplatform.activity.me;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyTelNumberActivity extends BaseActivity {

    @BindView(R.id.tvOldPhoneNum)
    TextView tvOldPhoneNum;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Set once in init from ARG_IS_URGENT; the title, the shown number and the request key all
     * depend on it.
     */
    Boolean isUrgent=false;//是否为修改紧急联系人
    /**
     * Intent extra key that callers set to true to edit the urgent contact; if it is absent, the
     * user's own number is edited.
     */
    public static final String ARG_IS_URGENT = "isUrgent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        isUrgent = getIntent().getBooleanExtra(ARG_IS_URGENT, false);
        if (isUrgent) {
            setTitleText(getString(R.string.modify_urgent_tel));
            //获取紧急联系人号码
            BaseHttpRequestUtil.contactDetail(RuntimeParams.getLoginInfoEntity().geteNum(), new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv env= (ResEnv) resObj;
                    // A null envelope leaves the label unchanged.
                    if(env!=null){
                        UserEntity userEntity = (UserEntity) env.getContent();
                        tvOldPhoneNum.setText(getString(R.string.current_urgent_number)+userEntity.getUrgentContactNumber());
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    LogUtils.i("获取紧急电话失败："+msg);
                }
            },acty);

        }else{
            setTitleText(getString(R.string.modify_tel));
            tvOldPhoneNum.setText(getString(R.string.current_phone_number)+RuntimeParams.getLoginInfoEntity().getPhoneNum());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_tel_number;
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        final String newPhoneNumber =etPhoneNumber.getText().toString();
        // Invalid input stops here with a toast, and no request is sent.
        if(!CommonTools.isPhoneNumber(newPhoneNumber)){
            showToastShort(getString(R.string.input_true_number));
            return;
        }

        Map<String ,String> map=new HashMap<>();
        if(isUrgent){
            map.put("urgentContactNumber",newPhoneNumber);
        }else{
            map.put("phoneNum",newPhoneNumber);
        }
        // The current password from the runtime login entity goes with every change, in both
        // modes.
        map.put("oldPassword", RuntimeParams.getLoginInfoEntity().getPassword());
        BaseHttpRequestUtil.changeAccountInfo(map, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                LoginInfoEntity entity = RuntimeParams.getLoginInfoEntity();
                // Only the user's own number is cached locally; the urgent number is not stored
                // and is fetched again the next time init runs in urgent mode.
                if (!isUrgent) {
                    entity.setPhoneNum(newPhoneNumber);
                    RuntimeParams.setLoginInfoEntity(entity);
                }
                finish();
                showToastShort(getString(R.string.modify_success));
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.e(getString(R.string.modify_fail)+msg);
                showToastShort(msg);
            }
        }, this);
    }
}
