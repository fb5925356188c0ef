/*
 * Shows a list of sign badge entries under the form row and serialises them back for saving. The
 * constructor parses the package's value into SignBadgesEntity objects and places them in the list
 * backing a FlowSignBadgeAdapter. That adapter sits in a RecyclerView wrapped in a centred
 * vertical LinearLayout. showBelow returns that layout while show returns null, so the field has
 * no inline view. getValue and getCode4Save both serialise the adapter's current data with
 * sing2str.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.entity.SignBadgesEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.FlowSignBadgeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlowSignBadgeField extends BaseField {

    private JSONObject mapClassValue;
    private boolean isDateReadonly;
    private List<SignBadgesEntity> lstSign;
    private FlowSignBadgeAdapter signBadgesAdapter;
    private LinearLayout llSigns;

    public FlowSignBadgeField(Activity context, Map<String, Object> mapPackage, FieldMaker fieldMaker) {
        super(context, mapPackage, fieldMaker);
        // readonly defaults to false when absent; a present value must be a Boolean or the cast
        // throws ClassCastException.
        isReadonly = (boolean) (mapPackage.get("readonly") != null ? mapPackage.get("readonly") : false);
        mapClassValue = JSONObject.parseObject((String) (mapPackage.get("classvalue")));
        // dateReadonly defaults to true when classvalue is null or lacks the key.
        isDateReadonly = mapClassValue != null && mapClassValue.containsKey("dateReadonly") ? mapClassValue.getBoolean("dateReadonly") : true;

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvList = new RecyclerView(ctx);
        rvList.setLayoutParams(llParams);
        // Nested scrolling is off, so the list lays out its full height inside the enclosing
        // scroll.
        rvList.setNestedScrollingEnabled(false);
        lstSign = new ArrayList<>();
        signBadgesAdapter = new FlowSignBadgeAdapter(lstSign, ctx);
        rvList.setLayoutManager(new LinearLayoutManager(ctx));
        rvList.setAdapter(signBadgesAdapter);

        // Parsing runs only when the inherited value is non-empty. A raw "value" entry that is
        // already a List is used as is; otherwise value is parsed as a JSON array of strings.
        if (!TextUtils.isEmpty(value)) {
            List<String> lstStr;
            if (mapPackage.get("value") instanceof List) {
                lstStr = (List<String>) mapPackage.get("value");
            } else {
                lstStr = JSON.parseArray(value, String.class);
            }
            if (lstStr != null) {
                for (String s : lstStr) {
                    // Each non-empty string is parsed as one SignBadgesEntity JSON object, and
                    // empty strings are skipped.
                    if (!TextUtils.isEmpty(s)) {
                        lstSign.add(JSON.parseObject(s, SignBadgesEntity.class));
                    }
                }
            }
        }
        llSigns = new LinearLayout(ctx);
        llSigns.setGravity(Gravity.CENTER);
        llSigns.setLayoutParams(llParams);
        llSigns.setOrientation(LinearLayout.VERTICAL);

        llSigns.addView(rvList);

    }

    @Override
    public View showBelow() {
        return llSigns;
    }

    @Override
    public View show() {
        return null;
    }

    @Override
    public String getValue() {
        return sing2str(signBadgesAdapter.getData());
    }

    @Override
    public String getCode4Save() {
        return sing2str(signBadgesAdapter.getData());
    }

    /**
     * Each entity yields eight "###"-terminated parts followed by "@@@", and an empty list yields
     * "". For example, act "A", id 5, date "D" and opinion "O" give
     * "A###5###A###A###A###A###D###O###@@@"; null parts become "null".
     */
    private String sing2str(List<SignBadgesEntity> lstSign) {
        String res = "";
        for (SignBadgesEntity e : lstSign) {
            res += e.getAct() + "###";
            res += e.getId() + "###";
            res += e.getAct() + "###";
            res += e.getAct() + "###";
            res += e.getAct() + "###";
            res += e.getAct() + "###";
            res += e.getDate() + "###";
            res += e.getOpinion() + "###";
            res += "@@@";
        }
        return res;
    }
}
