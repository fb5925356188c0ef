/*
 * Shares constants through an interface, so each field is implicitly public, static and final.
 * FIXED_APP_MAP holds one map whose keys are exactly "actionId" and "appName", and readers must
 * use those spellings. The final reference cannot be changed, but the list and the map it holds
 * can still be modified.
 */
package com.sp.baselibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基础库常量
 */
public interface ConstValues {

    /**
     * 登录页的加载图（从服务器"移动端加载图"表下载）
     */
    String LOADING_IMG_PATH_V2 = AppParamsOperator.ATTACH_PATH + "loading/loading_v2.png";

    /**
     * 固定应用（折叠屏设置"公共应用"中列出）：actionId、appName
     */
    List<HashMap<String, String>> FIXED_APP_MAP = new ArrayList<HashMap<String, String>>() {{
        add(new HashMap<String, String>() {{
            put("actionId", "all_applications");
            put("appName", "全部应用");
        }});
    }};
}
