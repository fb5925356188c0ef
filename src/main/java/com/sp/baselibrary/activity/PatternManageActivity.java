/*
 * Settings screen for the gesture password with two rows. One row opens SetPatternActivity to
 * record a pattern; the other clears the stored pattern through PatternLockTools and confirms with
 * a short toast. The binder routes clicks on both rows to onViewClicked.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.tools.PatternLockTools;

/**
 * desc   : 手势密码管理界面
 */
public class PatternManageActivity extends BaseActivity {
    @BindView(R2.id.llSetPattern)
    LinearLayout llSetPattern;
    @BindView(R2.id.llClearPattern)
    LinearLayout llClearPattern;

    @Override
    protected int getContentView() {
        return R.layout.activity_pattern_manage;
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.pattern_manage));
    }


    @OnClick({R2.id.llSetPattern, R2.id.llClearPattern})
    public void onViewClicked(View view) {
        // Compared against R ids at run time, while the annotation above uses the R2 constants.
        int id = view.getId();
        if (id == R.id.llSetPattern) {
            startActivity(new Intent(this, SetPatternActivity.class));
        } else if (id == R.id.llClearPattern) {
            // Clearing runs at once with no confirmation step; the toast appears only after
            // clearPattern returns.
            PatternLockTools.clearPattern(this);
            showToastShort(getString(R.string.pattern_cleared));
        }
    }
}
