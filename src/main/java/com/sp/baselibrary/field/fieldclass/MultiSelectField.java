/*
 * Builds a PickField in multi-select mode whose options come from classvalue, a JSON array whose
 * first two strings are comma-separated lists. Each option becomes a map with "value" and "name"
 * keys, the same keys that params binds to the row views. The same pairs also go into mapValues.
 * The constructor then takes the code from the field params, defaulting to "", and shows the
 * current value.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectField extends PickField {


    /**
     * Row layout settings for the option list: "value" is bound to tvDisplayName and "name" to
     * tvHiddenCode, matched by array position.
     */
    public static final HashMap<String, Object> params = new HashMap<String, Object>() {
        {
            put("itemlayoutId", R.layout.item_simple_string);
            put("fields", new String[]{"value", "name"});
            put("viewIds", new int[]{R.id.tvDisplayName, R.id.tvHiddenCode});
        }
    };


    /**
     * Keyed by each option's "name" entry, mapping to its "value" entry; a repeated name keeps the
     * last value.
     */
    private HashMap<String, String> mapValues = new HashMap<>();

    public MultiSelectField(Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker, true);
        List<Map<String, Object>> listSelectDatas = loadData(fieldParams);
        initData(listSelectDatas);
        code = fieldParams.get("code") != null ? fieldParams.get("code") : "";
        tvValue.setText(value);
    }

    private List<Map<String, Object>> loadData(Map<String, Object> fieldParams) {
        List<Map<String, Object>> result = new ArrayList<>();
        String classvalue = (String) fieldParams.get("classvalue");
        List<String> strList = JSON.parseArray(classvalue, String.class);
        // A classvalue with fewer than two elements yields no options.
        if (strList.size() < 2)
            return result;
        String[] codes = (StringUtils.isEmpty(strList.get(0)) ? "" : strList.get(1)).split(",");
        String[] values = (StringUtils.isEmpty(strList.get(1)) ? "" : strList.get(1)).split(",");
        if (values == null || values.length != codes.length) {
            values = (StringUtils.isEmpty(strList.get(0)) ? "" : strList.get(1)).split(",");
        }
        // Each index i pairs codes[i] as the option's "name" with values[i] as its "value".
        for (int i = 0, iLength = codes.length; i < iLength; i++) {
            int finalI = i;
            String[] finalValues = values;
            HashMap<String, Object> item = new HashMap<String, Object>() {{
                put("value", finalValues[finalI]);
                put("name", codes[finalI]);
            }};
            mapValues.put(codes[i], values[i]);
            result.add(item);
        }
        return result;
    }


}
