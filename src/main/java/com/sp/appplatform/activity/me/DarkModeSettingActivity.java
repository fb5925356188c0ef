/*
 * Lets the user choose between following the system theme and forcing dark mode, then saves the
 * choice and applies it to the whole app at once.
 */
package com.sp.appplatform.activity.me;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.sp.appplatform.R;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.activity.BaseActivity;

/**
 * 深色模式设置：跟随系统（-1）或深色模式，选择后保存并立即生效
 */
public class DarkModeSettingActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_sys_setting_dark_mde;
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.dark_mode));
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        // Any stored value other than follow-system shows as dark mode. The initial check is made
        // before the listener is attached, so it neither saves nor reapplies anything.
        radioGroup.check(AppParamsOperator.getInstance().getDarkMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ? R.id.rbFollowSystem : R.id.rbDarkMode);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int darkMode = checkedId == R.id.rbFollowSystem ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_YES;
                // Saved first so the choice persists; setDefaultNightMode then applies it to the
                // app's activities.
                AppParamsOperator.getInstance().setDarkMode(darkMode);
                AppCompatDelegate.setDefaultNightMode(darkMode);
            }
        });
    }
}
