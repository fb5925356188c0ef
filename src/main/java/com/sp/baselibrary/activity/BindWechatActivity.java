/*
 * Serves two flows picked by the "caller" intent extra: binding WeChat, or checking the user's
 * password before the pattern lock is cleared. init sets the title, button text and description
 * for that caller, and the click handler branches on the same value. In the pattern flows the
 * typed password is compared with the one kept in AppParamsOperator. On a match the pattern is
 * cleared, and the screen either restarts the app or returns RESULT_OK to its opener, then
 * finishes.
 */
package com.sp.baselibrary.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PatternLockTools;

/**
 * 绑定微信
 */
public class BindWechatActivity extends BaseActivity {
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnBind)
    Button btnBind;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    /**
     * Set once in init from the intent. It should be one of the three CALLER_ constants, because
     * any other value leaves the screen unconfigured and makes the button do nothing.
     */
    String caller;//标识来自哪里（绑定微信、忘记密码）
    @BindView(R.id.user_title_text)
    TextView userTitleText;
    @BindView(R.id.password_title_text)
    TextView passwordTitleText;
    public static final String CALLER_BINDWX = "bind";//绑定微信
    public static final String CALLER_FORGET_PATTERN_LOGIN = "forgetFromLogin";//忘记手势密码（登录页面）
    public static final String CALLER_FORGET_PATTERN_SETTING = "forgetFromSetting";//忘记手势密码（设置页面）

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void init() {
        caller = getIntent().getStringExtra("caller");
        // A switch on a String throws NullPointerException when the "caller" extra is absent, so
        // every launcher must supply it.
        switch (caller) {
            case CALLER_BINDWX:
                setTitleText("绑定微信");
                break;
            case CALLER_FORGET_PATTERN_LOGIN:
            case CALLER_FORGET_PATTERN_SETTING:
                setTitleText("验证用户");
                // The username is fixed to the stored account, so only that account's password is
                // checked here.
                etUsername.setEnabled(false);
                btnBind.setText("验证");
                etUsername.setText(AppParamsOperator.getInstance().getUsername());
                tvDesc.setText("输入用户名密码，验证成功后解除手势密码");
                break;
        }
    }

    @OnClick(R.id.btnBind)
    public void onViewClicked() {
        switch (caller) {
            case CALLER_BINDWX:
                String username = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String wxId = getIntent().getStringExtra("wxId");
                String dataSource = getIntent().getStringExtra("dataSource");

                // Both entries are trimmed first, so whitespace-only input counts as empty and
                // raises the toast.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    showToastLong("用户名、密码不可为空");
                }
                break;
            case CALLER_FORGET_PATTERN_LOGIN:
            case CALLER_FORGET_PATTERN_SETTING:
                password = etPassword.getText().toString().trim();
                etUsername.setText(AppParamsOperator.getInstance().getUsername());
                if (!TextUtils.isEmpty(password)) {
                    // The typed password is compared with the one kept by AppParamsOperator, and a
                    // match is the only path that clears the pattern.
                    if (AppParamsOperator.getInstance().getPassword().equals(password)) {
                        //如果密码正确，则清除手势密码
                        PatternLockTools.clearPattern(this);
                        // When called from the login screen, the app is restarted after the
                        // pattern is cleared. When called from settings, RESULT_OK and a toast
                        // report the result to the opening screen.
                        if (caller.equals(CALLER_FORGET_PATTERN_LOGIN)) {
                            //重启应用
                            CommonTools.reStart();
                        } else if (caller.equals(CALLER_FORGET_PATTERN_SETTING)) {
                            //返回上一页
                            setResult(RESULT_OK);
                            showToastLong("验证成功，已清除手势密码");
                        }
                        // Runs in both pattern flows after a successful check. A wrong or empty
                        // password keeps the screen open for another try.
                        finish();
                    } else {
                        showToastLong("密码输入错误");
                    }
                } else {
                    showToastLong("请填写密码");
                }
                break;
        }
    }


}
