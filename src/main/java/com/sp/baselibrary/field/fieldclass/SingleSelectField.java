/*
 * A single-choice pick field whose options come from classvalue, a JSON array whose first two
 * strings hold pipe-separated codes and labels in matching order. loadData turns them into option
 * maps passed to initData and fills mapValues. The constructor then uses mapValues to turn the
 * stored code into the label shown in tvValue.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSelectField extends PickField {
    /**
     * Static item config listing field names and view ids in matching order; inside the
     * constructor and loadData the params argument shadows this map.
     */
    public final static HashMap<String, Object> params = new HashMap<String, Object>() {
        {
            put("itemlayoutId", R.layout.item_simple_string);
            put("fields", new String[]{"value", "name"});
            put("viewIds", new int[]{R.id.tvDisplayName, R.id.tvHiddenCode});
        }
    };
    private HashMap<String, String> mapValues = new HashMap<>();

    public SingleSelectField(Activity activity, Map<String, Object> params, FieldMaker fieldMaker) {
        super(activity, params, fieldMaker, false);
        initData(loadData(params));
        this.code = params.get("code") != null ? params.get("code") : "";
        // An unknown or empty code shows an empty label; with classvalue ["1|2","Yes|No"] and code
        // "2", the label shown is No.
        this.value = mapValues.containsKey(code) ? mapValues.get(code) : "";
        tvValue.setText(value);
    }

    private List<Map<String, Object>> loadData(Map<String, Object> params) {
        List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
        List<String> list = JSON.parseArray((String) params.get("classvalue"), String.class);
        // Fewer than two strings gives no options; the second string needs at least as many parts
        // as the first.
        if (list != null && list.size() >= 2) {
            String arr_key[] = list.get(0).split("\\|"), //code
                    arr_value[] = list.get(1).split("\\|"); //value
            for (int i = 0, j = arr_key.length; i < j; i++) {
                int finalI = i;
                HashMap<String, Object> map = new HashMap<String, Object>() {
                    {
                        put("value", arr_value[finalI]);
                        put("name", arr_key[finalI]);
                    }
                };
                // Maps each code to its label for the lookup in the constructor.
                mapValues.put(arr_key[i], arr_value[i]);
                listData.add(map);
            }
        }
        return listData;
    }
}
