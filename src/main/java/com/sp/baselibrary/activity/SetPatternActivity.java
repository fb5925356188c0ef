/*
 * Subclasses the pattern-lock library's set-pattern screen and passes the pattern the user
 * confirms to PatternLockTools.setPattern; the persistable onCreate override only delegates to
 * super.
 */
package com.sp.baselibrary.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.sp.baselibrary.tools.PatternLockTools;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

/**
 * 设置手势密码
 */

public class SetPatternActivity extends me.zhanghai.android.patternlock.SetPatternActivity{

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        PatternLockTools.setPattern(pattern);
    }
}
