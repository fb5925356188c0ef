/*
 * Implements a signature-badge field: existing signatures load from the stored value into a list,
 * and a button lets the logged-in user add a signature entry of their own. lstSign is handed to
 * the adapter, and new entries are added to lstSign before the adapter is notified. The adapter
 * reports edits through a listener that marks the field modified. Whether the user has already
 * signed is decided on each tap by scanning the adapter's data for their id. Both getValue and
 * getCode4Save serialize the adapter's current data with sing2str.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.SignBadgesEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.SignBadgesAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SignBadgesField extends BaseField {
    private List<SignBadgesEntity> lstSign;
    private SignBadgesAdapter signBadgesAdapter;
    private boolean isAdded;
    private LinearLayout llSigns;
    private boolean isDateReadonly;
    private JSONObject mapClassValue;

    public SignBadgesField(Activity activity, Map<String, Object> params, FieldMaker fieldMaker) {
        super(activity, params, fieldMaker);
        // Read-only comes from the readonly param alone, defaulting to false, and replaces
        // whatever value the base class set.
        this.isReadonly = params.get("readonly") != null ? (boolean) params.get("readonly") : false;
        mapClassValue = JSON.parseObject((String) params.get("classvalue"));
        // Dates stay read-only unless classvalue holds an explicit dateReadonly; a missing
        // classvalue also leaves them read-only.
        this.isDateReadonly = mapClassValue != null && mapClassValue.containsKey("dateReadonly") ? mapClassValue.getBoolean("dateReadonly") : true;

        LinearLayout.LayoutParams paramsPic = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        isAdded = false;

        TextView text = new TextView(ctx);
        text.setText("新增签章");
        text.setTextSize(16);
        text.setTextColor(ctx.getResources().getColor(R.color.white));
        text.setPadding(5, 5, 5, 5);
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsText.setMargins(0, 0, 0, 10);
        text.setLayoutParams(paramsText);
        text.setBackground(ctx.getResources().getDrawable(R.drawable.bg_btn_blue));

        RecyclerView recyclerView = new RecyclerView(ctx);
        recyclerView.setLayoutParams(paramsPic);
        recyclerView.setNestedScrollingEnabled(false);

        lstSign = new ArrayList<>();
        signBadgesAdapter = new SignBadgesAdapter(lstSign, this.isReadonly, this.isDateReadonly, ctx);
        signBadgesAdapter.setOnSignModifiedListener(new SignBadgesAdapter.OnSignModifiedListener() {
            @Override
            public void onSignModified() {
                isModified = true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(signBadgesAdapter);

        if (!TextUtils.isEmpty(value)) {
            // A value param that is already a List is used as is; otherwise the string value is
            // parsed as a JSON array of strings, each a JSON object for one signature.
            List<String> lst = params.get("value") instanceof List ? (List<String>) params.get("value") : JSON.parseArray(value, String.class);

            for (String sign : lst) {
                if (!TextUtils.isEmpty(sign)) {
                    SignBadgesEntity signBadgesEntity = JSON.parseObject(sign, SignBadgesEntity.class);
                    // Loaded signatures get act 0, which sets them apart from entries added here
                    // with act -1.
                    signBadgesEntity.setAct("0");
                    lstSign.add(signBadgesEntity);
                }
            }
        }
            //判断是否已经添加过
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scan stops at the first entry by this user whose act is not 2, so any
                    // such entry blocks a new one; the user's entries with act 2 do not count.
                    if (signBadgesAdapter.getData().size() > 0) {
                        for (SignBadgesEntity signBadgesEntity : (List<SignBadgesEntity>) signBadgesAdapter.getData()) {
                            if (signBadgesEntity.getUserid().equals(RuntimeParams.getLoginInfoEntity().getUserid()) && !signBadgesEntity.getAct().equals("2")) {
                                isAdded = true;
                                break;
                            } else {
                                isAdded = false;
                            }
                        }
                    } else {
                        isAdded = false;
                    }
                    if (!isAdded) {
                        //可以添加
                        String userid = RuntimeParams.getLoginInfoEntity().getUserid();
                        // No entry is added when no signature image URL can be built for the user.
                        if (!TextUtils.isEmpty(BaseHttpRequestUtil.makeSignPicUrl(userid))) {
                            SignBadgesEntity signBadgesEntity = new SignBadgesEntity();
                            signBadgesEntity.setPicurl(BaseHttpRequestUtil.makeSignPicUrl(userid));
                            signBadgesEntity.setDate(new Date().toString());
                            signBadgesEntity.setAct("-1");
                            signBadgesEntity.setId("");
                            signBadgesEntity.setOpinion("");
                            signBadgesEntity.setAdd("1");
                            signBadgesEntity.setDel("1");
                            signBadgesEntity.setEdit("1");
                            signBadgesEntity.setUserid(userid);
                            // Overwrites the Date.toString value set above, so the stored date is
                            // in yyyy-MM-dd form.
                            signBadgesEntity.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                            lstSign.add(signBadgesEntity);
                            signBadgesAdapter.notifyDataSetChanged();
                            isModified = true;
                            isAdded = true;
                        }
                    } else {
                        showToastShort("请勿重复添加");
                    }
                    // Runs on both paths, so even a refused duplicate rewrites the code from the
                    // adapter's current data.
                    setCode(sing2str(signBadgesAdapter.getData()));
                }
            });
        if (isReadonly) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
        }

        llSigns = new LinearLayout(ctx);
        llSigns.setGravity(Gravity.CENTER);
        llSigns.setLayoutParams(paramsPic);
        llSigns.setOrientation(LinearLayout.VERTICAL);
        llSigns.addView(text);
        llSigns.addView(recyclerView);
    }

    @Override
    public View show() {
        // No inline view; the whole field is the vertical button-and-list block returned by
        // showBelow.
        return null;
    }

    @Override
    public View showBelow() {
        return llSigns;
    }

    @Override
    public String getValue() {
        return sing2str(signBadgesAdapter.getData());
    }

    @Override
    public String getCode4Save() {
        return sing2str(signBadgesAdapter.getData());
    }

    //获取签名的字符串
    private String sing2str(List<SignBadgesEntity> lstSign) {
        // Each signature becomes eight parts, each followed by ###, then @@@; act 0, id 5, date D
        // and opinion ok give 0###5###0###0###0###0###D###ok###@@@. An empty list yields an empty
        // string.
        String strSign = "";
        for (SignBadgesEntity signBadgesEntity : lstSign) {
            strSign += "" + signBadgesEntity.getAct() + "###";
            strSign += "" + signBadgesEntity.getId() + "###";
            strSign += "" + signBadgesEntity.getAct() + "###";
            strSign += "" + signBadgesEntity.getAct() + "###";
            strSign += "" + signBadgesEntity.getAct() + "###";
            strSign += "" + signBadgesEntity.getAct() + "###";
            strSign += "" + signBadgesEntity.getDate() + "###";
            strSign += "" + signBadgesEntity.getOpinion() + "###";
            strSign += "@@@";
        }
        return strSign;
    }
}
