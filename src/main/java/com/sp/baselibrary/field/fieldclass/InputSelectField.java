/*
 * A pick field whose options come from a JSON array of strings in classvalue, with each string
 * used as both value and name. The constructor passes false to PickField, builds the option maps
 * and hands them to initData. When isAllowEdit is true, value, code and save code all come from
 * etContent; otherwise they come from tvValue. The static params map pairs the bound keys with the
 * item layout's views and allows editing.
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

public class InputSelectField extends PickField {

    public InputSelectField(final Activity context, Map<String, Object> mapPackage, FieldMaker fieldMaker) {
        super(context, mapPackage, fieldMaker,false);
        List<Map<String, Object>> lstDatas = loadData(mapPackage);
        initData(lstDatas);
    }

    private List<Map<String, Object>> loadData(Map<String, Object> mapPackage){
        List<Map<String, Object>> lstDatas = new ArrayList<>();
        // For example, ["A","B"] becomes [{value:A,name:A},{value:B,name:B}].
        final List<String> lstStr = JSON.parseArray((String)mapPackage.get("classvalue"),String.class);
        int size = lstStr.size();
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            Map<String,Object> map = new HashMap<String, Object>(){{
                put("value",lstStr.get(finalI));
                put("name",lstStr.get(finalI));
            }};
            lstDatas.add(map);
        }
        return lstDatas;
    }

    @Override
    public String getValue() {
        if (isAllowEdit){
            return etContent.getText().toString();
        }
        return tvValue.getText().toString();
    }

    @Override
    public String getCode() {
        if (isAllowEdit){
            return etContent.getText().toString();
        }
        return tvValue.getText().toString();
    }

    @Override
    public String getCode4Save() {
        if (isAllowEdit){
            return etContent.getText().toString();
        }
        return tvValue.getText().toString();
    }

    /**
     * "fields" and "viewIds" pair by index, so "value" goes to tvDisplayName and "name" goes to
     * tvHiddenCode.
     */
    public static final HashMap<String, Object> params = new HashMap<String, Object>() {
        {
            put("itemlayoutId", R.layout.item_simple_string);
            put("fields", new String[]{"value", "name"});
            put("viewIds", new int[]{R.id.tvDisplayName, R.id.tvHiddenCode});
            put("allow_lov_edit",true);
        }
    };

}
