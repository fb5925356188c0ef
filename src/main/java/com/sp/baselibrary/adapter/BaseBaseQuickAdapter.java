/*
 * Base for BaseQuickAdapter lists that adds one shared toast and helpers that turn empty values
 * into a placeholder for display. It extends the raw BaseQuickAdapter, so subclasses receive each
 * item as Object in convert and cast it themselves; T and K only record the intended types. No
 * constructor sets acty, so a subclass must assign it before calling either toast method.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public abstract class BaseBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter {

    /**
     * Placeholder shown when a value is null or empty.
     */
    private static final String STR_IF_NULL = "-";

    protected Activity acty;
    private Toast toast;

    public BaseBaseQuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public BaseBaseQuickAdapter(List data) {
        super(data);
    }

    public BaseBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The single lazily created Toast is reused, so rapid calls update one message rather than
     * stacking several.
     */
    public void showToastShort(String sContent) {
        if (toast == null) {
            toast = Toast.makeText(acty, sContent, Toast.LENGTH_SHORT);
        } else {
            toast.setText(sContent);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void showToastLong(String sContent) {
        if (toast == null) {
            toast = Toast.makeText(acty, sContent, Toast.LENGTH_LONG);
        } else {
            toast.setText(sContent);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; for example null and "" give "-", while
     * "0" is returned unchanged.
     */
    protected String getShowText(String str) {
        if (TextUtils.isEmpty(str)) {
            return STR_IF_NULL;
        } else {
            return str;
        }
    }

    /**
     * Same rule with a caller-chosen placeholder; for example getShowText("", "无") returns "无".
     */
    protected String getShowText(String str, String strIfNull) {
        if (TextUtils.isEmpty(str)) {
            return strIfNull;
        } else {
            return str;
        }
    }

    /**
     * 根据key获取值
     * @return 没有时返回默认值"-"
     */
    protected String getShowText(Map<String, Object> map, String key) {
        // map must be non-null. A key stored with a null value yields "-", the same as a
        // missing key; a value of 0 yields "0".
        if (map.get(key) != null && !TextUtils.isEmpty(map.get(key) + "")) {
            return map.get(key) + "";
        } else {
            return STR_IF_NULL;
        }
    }

    /**
     * 根据key获取值
     * @return 没有时返回参数中的默认值
     */
    protected String getShowText(Map<String, Object> map, String key, String strIfNull) {
        // Same test as the two-argument version, but a null, missing or empty value yields
        // strIfNull instead of "-".
        if (map.get(key) != null && !TextUtils.isEmpty(map.get(key) + "")) {
            return map.get(key) + "";
        } else {
            return strIfNull;
        }
    }
}
