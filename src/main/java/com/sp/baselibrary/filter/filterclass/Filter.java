/*
 * Base type for one filter row: it holds the context and the request parameter name, and each
 * subclass builds its row view and reports the entered value as a string.
 */
package com.sp.baselibrary.filter.filterclass;

import android.content.Context;
import android.view.View;

public abstract class Filter {
    protected Context ctx;
    protected String paramName;

    public Filter(Context ctx, String paramName){
        this.paramName = paramName;
        this.ctx = ctx;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * 获取组件view
     * @return 组件view
     */
    public abstract View getView();

    /**
     * 获取组件值
     */
    public abstract String getValue();
}
