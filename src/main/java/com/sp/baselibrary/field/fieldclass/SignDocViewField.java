/*
 * Displays signatures without editing: the stored value is parsed as a JSON array of signature
 * entries and listed below the field. The list is fixed at construction, and getValue and
 * getCode4Save both return empty strings, so this field yields no code of its own.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.entity.SignDocEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.SignDocAdapter;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签名查看
 */
public class SignDocViewField extends BaseField {
    private List<SignDocEntity> lstSign;
    private SignDocAdapter signDocAdapter;
    private LinearLayout llSigns;

    public SignDocViewField(Activity activity, Map<String, Object> params, FieldMaker fieldMaker) {
        super(activity, params, fieldMaker);
        LinearLayout.LayoutParams paramsPic = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lstSign = new ArrayList<>();
        // An empty value keeps the empty list created above; otherwise the raw value is logged
        // before parsing.
        if (!TextUtils.isEmpty(value)) {
            LogUtils.e("value:" + value);
            lstSign = JSON.parseArray(value, SignDocEntity.class);
        }
        RecyclerView recyclerView = new RecyclerView(ctx);
        recyclerView.setLayoutParams(paramsPic);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built after parsing, so it receives the parsed list.
        signDocAdapter = new SignDocAdapter(lstSign, ctx);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(signDocAdapter);
        llSigns = new LinearLayout(ctx);
        llSigns.setGravity(Gravity.CENTER);
        llSigns.setLayoutParams(paramsPic);
        llSigns.setOrientation(LinearLayout.VERTICAL);
        llSigns.addView(recyclerView);
    }

    @Override
    public View show() {
        // No inline view; only the list block below the field is shown.
        return null;
    }

    @Override
    public View showBelow() {
        return llSigns;
    }

    @Override
    public String getValue() {
        // The value is not echoed back; both getters return an empty string.
        return "";
    }

    @Override
    public String getCode4Save() {
        return "";
    }
}
