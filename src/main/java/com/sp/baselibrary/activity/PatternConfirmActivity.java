/*
 * The pattern check is delegated to PatternLockTools with this activity as context, and the forgot
 * path hands off to another screen while passing the caller extra through.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;

import com.sp.baselibrary.tools.PatternLockTools;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternView;

/**
 * 验证手势密码；忘记手势密码时转到用户密码验证页(BindWechatActivity)，其结果直接返回给调用方
 */
public class PatternConfirmActivity extends ConfirmPatternActivity {

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return PatternLockTools.isPatternCorrect(pattern, this);
    }

    @Override
    protected void onForgotPassword() {
        Intent intent = new Intent(this, BindWechatActivity.class);
        // caller: forgetFromLogin / forgetFromSetting
        intent.putExtra("caller", getIntent().getStringExtra("caller"));
        // The forwarded result goes to whoever started this page, which is why this activity
        // finishes immediately.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
