/*
 * Login form that fills the username with the one stored by AppParamsOperator, lets the user clear
 * it and show or hide the password, and submits on the keyboard's send, done or Enter.
 * validAndLogin checks the views, both fields and the chosen data source in that order, then
 * passes the credentials to LoginTools.preLogin.
 */
package com.sp.baselibrary.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.tools.CommonTools;

public class UserLoginFragment extends BaseFragment {

    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.ivClearUser)
    ImageView ivClearUser;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.ivIsHide)
    ImageView ivIsHide;

    /**
     * True while the password is shown as plain text; onClickHide flips it after each switch.
     */
    private boolean isShowPassword = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_user, container, false);
    }

    @Override
    public void init() {
        // The condition reads send, or done, or a non-null Enter event, because && binds tighter
        // than ||. With a key event, only ACTION_DOWN submits, so one press does not log in twice.
        // Returning true consumes the action.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        validAndLogin();
                    }

                    return true;
                }
                return false;
            }
        });

        // Prefill only when a stored username exists, so an empty field keeps its hint.
        if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())) {

            etUsername.setText(AppParamsOperator.getInstance().getUsername());


        }



    }

    @OnClick(R2.id.ivClearUser)
    public void onClickClear() {
        etUsername.setText("");

    }

    /**
     * Switches the password between masked and plain text according to the current state, swaps
     * the icon, and keeps the cursor at the end of the text.
     */
    @OnClick(R2.id.ivIsHide)
    public void onClickHide() {
        if (isShowPassword) {
            ivIsHide.setImageResource(R.mipmap.button_password_hide);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivIsHide.setImageResource(R.mipmap.button_password_not_hide);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        etPassword.setSelection(etPassword.getText().length());
        isShowPassword = !isShowPassword;
    }

    /**
     * Needs rootView; without it the app is restarted. If the bound fields were cleared, they are
     * looked up again from rootView before any check runs.
     */
    public void validAndLogin() {

        if (rootView == null) {
            CommonTools.reStart();
            return;

        } else {

            if (etUsername == null) {
                etUsername = (EditText) rootView.findViewById(R.id.etUsername);

            }

            if (etPassword == null) {
                etPassword = (EditText) rootView.findViewById(R.id.etPassword);
            }
        }


        if (rootView == null || etUsername == null || etPassword == null) {
            showToastShort("组件初始化失败，请重新启动APP");
            return;
        }

        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToastShort("请填写用户名密码");
            return;
        }


        // Both credentials are valid here, but a login also needs a data source id, so an empty id
        // stops with a prompt.
        if (TextUtils.isEmpty(RuntimeParams.getDataSourceId())) {

            showToastShort("请选择数据源");
            return;
        }

        // Hands the Activity and the raw field text to LoginTools; nothing is trimmed first.
        LoginTools.getInstance().preLogin(acty, username, password);
    }
}
