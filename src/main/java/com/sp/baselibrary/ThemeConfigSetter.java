/*
 * Template for theme setup: setThemeConfig first makes sure RuntimeParams holds a ThemeEntity,
 * creating one only if none exists, then runs the subclass hook.
 */
package com.sp.baselibrary;

import com.sp.baselibrary.entity.ThemeEntity;

public abstract class ThemeConfigSetter {
    public ThemeConfigSetter() {

    }

    public void setThemeConfig() {
        init();

        setThemeConfigImpl();
    }

    protected abstract void setThemeConfigImpl();

    private void init() {
        //如果已经存在了themeEntity，就不重新创建了
        if (RuntimeParams.getThemeEntity() == null) {
            RuntimeParams.setThemeEntity(new ThemeEntity());
        }
    }
}
