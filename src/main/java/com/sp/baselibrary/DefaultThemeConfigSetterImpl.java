/*
 * Fills the shared theme held by RuntimeParams with the default title bar color and ten report
 * colors.
 */
package com.sp.baselibrary;

import com.sp.baselibrary.entity.ThemeEntity;

/**
 * 默认主题颜色配置
 */
public class DefaultThemeConfigSetterImpl extends ThemeConfigSetter {

    @Override
    public void setThemeConfigImpl() {
        ThemeEntity themeEntity = RuntimeParams.getThemeEntity();

        themeEntity.setTitleBarColor(R.color.title_bar);

        // Cleared first, so repeated calls leave exactly ten entries, report_color1 through
        // report_color10 in order, instead of appending more.
        themeEntity.getReportColors().clear();
        themeEntity.getReportColors().add(R.color.report_color1);
        themeEntity.getReportColors().add(R.color.report_color2);
        themeEntity.getReportColors().add(R.color.report_color3);
        themeEntity.getReportColors().add(R.color.report_color4);
        themeEntity.getReportColors().add(R.color.report_color5);
        themeEntity.getReportColors().add(R.color.report_color6);
        themeEntity.getReportColors().add(R.color.report_color7);
        themeEntity.getReportColors().add(R.color.report_color8);
        themeEntity.getReportColors().add(R.color.report_color9);
        themeEntity.getReportColors().add(R.color.report_color10);


    }

}
