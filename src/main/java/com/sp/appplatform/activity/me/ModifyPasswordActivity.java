/*
 * Lets the signed-in user change their password. init caches the stored password and shows the
 * username. The OK handler checks the three input fields against that cache, and only when every
 * check passes does submission send the change to the server. On a successful reply the new
 * password is written to both the runtime login entity and the persisted app parameters, so later
 * comparisons use it.
 */
package com.sp.appplatform.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_password)
    EditText etOldPwd;
    @BindView(R.id.et_new_password)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPwd;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.username_title)
    TextView userName;


    /**
     * Stored password, read once in init; it is both the reference for the old-password check and
     * the value sent as oldPassword.
     */
    private String password;
    public static int PASSWORD_MIN_LENGTH = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base activity sets
        // itself up.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.modify_password));
        password = AppParamsOperator.getInstance().getPassword();
        userName.setText("当前登录用户为：" + AppParamsOperator.getInstance().getUsername());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_password;
    }


    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            showToastShort("请输入当前密码");
            return;
        }
        // Compares against the locally cached password, so a wrong old password is rejected
        // without any network request.
        if (!password.equals(oldPwd)) {
            showToastShort(getString(R.string.input_wrong_tip));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToastShort("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            showToastShort("请再次输入新密码");
            return;
        }
        // Checks run in order and stop at the first failure; for example new "ab" with confirm
        // "ac" shows the mismatch tip and sends nothing.
        if (!newPwd.equals(confirmPwd)) {
            showToastShort(getString(R.string.modify_password_tip));
            return;
        }
        submission(newPwd);

    }

    private void submission(final String newPassword) {
        Map<String, String> map = new HashMap<>();
        // Sends the cached value rather than the typed one; the two are equal here because
        // onViewClicked has already compared them.
        map.put("oldPassword", password);
        map.put("newPassword", newPassword);
        BaseHttpRequestUtil.changeAccountInfo(map, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // Both stores are updated so the login entity and the persisted parameters match
                // what the server now holds.
                LoginInfoEntity entity = RuntimeParams.getLoginInfoEntity();
                entity.setPassword(newPassword);
                RuntimeParams.setLoginInfoEntity(entity);
                AppParamsOperator.getInstance().setPassword(newPassword);
                finish();
                showToastShort(getString(R.string.modify_success));
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                // On failure the screen stays open and the server message is shown, so the user
                // can try again.
                LogUtils.e(getString(R.string.modify_fail)+msg);
                showToastShort(msg);
            }
        }, this);
    }
}
