/*
 * Shows how many records are linked through this field, with a button to edit the links. The
 * constructor parses classvalue, inflates the row layout and counts the entries of the existing
 * code JSON array. When editable, a click stores the current list in the AppParamsOperator
 * singleton and starts SmreActivity for result 1000. setCode later pulls the list back from the
 * same singleton and refreshes the count, so both sides share that singleton slot. When read-only,
 * a click instead fetches the linked records from the server and shows them in a reusable
 * SmreDialog.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.RelationExtAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.smre.activity.SmreActivity;
import com.sp.baselibrary.smre.view.SmreDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 多选关联扩展字段
 */
public class SelectMultiRelationExtField extends BaseField {
    private RelationExtAdapter adapter;
    private JSONObject mapClassValue;
    View view;
    TextView tv;
    Button bt;
    String enname;
    BaseFragment fragment;
    /**
     * Current linked records; handed to and taken back from the AppParamsOperator singleton rather
     * than passed through intents.
     */
    List<SmreRelationShowData> smreRelationShowDataList = new ArrayList<>();
    SmreDialog smreDialog;

    /**
     * False until the first setCode; sent to SmreActivity as "smre_activity_is_select".
     */
    boolean isSelect = false;
    @SuppressWarnings("unchecked")
    public SelectMultiRelationExtField(Activity context, BaseFragment fragment, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);
        this.ctx = context;
        this.fragment = fragment;
        isReadonly = (Boolean)(fieldParams.get("readonly") != null ? fieldParams.get("readonly") : false);
        String classValue = (String)(fieldParams.get("classvalue"));
        enname = (String) fieldParams.get("enname");
        //classvalue解析
        mapClassValue = JSON.parseObject(classValue);
        initButton();
        // An existing code such as "[{...},{...}]" gives a count of 2. If parsing fails,
        // setTvValue is skipped, so dataSize stays 0 and read-only clicks report no links.
        if (code != null && !TextUtils.isEmpty(code.toString())) {
            try {
                List<Object> dataList = JSON.parseArray(code.toString(), Object.class);
                setTvValue(dataList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setTvValue(0);
        }
    }
    @Override
    public View show() {
        return view;
    }

    @Override
    public View showBelow() {
        return null;
    }

    private void initButton(){
        // The base class's value text is hidden because this layout shows its own count text.
        if (tvValue != null) {
            tvValue.setVisibility(View.GONE);
        }
        view = LayoutInflater.from(ctx).inflate(R.layout.layout_smre_view, null, false);
        tv = view.findViewById(R.id.tv);
        bt = view.findViewById(R.id.bt);
        if (isReadonly) {
            bt.setVisibility(View.GONE);
        }else {
            bt.setText("设置关联信息");
        }
        // Row and button share one listener, so tapping anywhere on the row acts like the button;
        // in read-only mode the row is the only tap target.
        view.setOnClickListener(onClickListener);
        bt.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Read-only: with a zero count only a toast appears; otherwise the records are fetched
            // and listed.
            if (isReadonly) { // 只读模式
                if(dataSize<= 0){
                    Toast.makeText(ctx, "未关联信息", Toast.LENGTH_LONG).show();
                }else{
                    getSmreRelationShow();
                }
                return;
            }
            if (fieldMaker == null) {
                Toast.makeText(ctx, "smre fieldMaker is null", Toast.LENGTH_LONG).show();
                return;
            }
            // FieldMaker indexes above 1 are shifted down by one, and anything else maps to 0,
            // e.g. 3 gives 2 and 1 gives 0.
            int index = 0;
            if (fieldMaker.getIndex() > 1) {
                index = fieldMaker.getIndex() - 1;
            }
            Intent intent = new Intent(ctx, SmreActivity.class);
            intent.putExtra("smre_request_enname", enname);
            intent.putExtra("smre_selector_record_index", index);
            intent.putExtra("smre_selector_record_tid", fieldMaker.getTid());
            intent.putExtra("smre_selector_record_rid", fieldMaker.getRid());
            intent.putExtra("smre_selector_record_fid", fieldMaker.getFid());
            intent.putExtra("smre_selector_record_relateid", fieldMaker.getRelateid());
            intent.putExtra("smre_activity_is_select", isSelect);
            // The list must be in the singleton before the activity starts, since it is not put in
            // the intent.
            AppParamsOperator.getInstance().setSelectMultiRelationExtFieldData(smreRelationShowDataList);
            // Launching through the fragment when there is one sends result 1000 to the fragment
            // instead of the activity.
            if(fragment != null){
                fragment.startActivityForResult(intent, 1000);
            }else {
                ctx.startActivityForResult(intent, 1000);
            }
        }
    };

    @Override
    public Object getCode() {
        return super.getCode();
    }

    /**
     * Count from the last setTvValue call; the read-only click uses it to decide between the toast
     * and the server request.
     */
    private int dataSize = 0;

    @Override
    public void setCode(Object cod) {
        // The new code is kept as-is, and value becomes its string form, so a null cod gives
        // "null".
        super.setCode(cod);
        isSelect = true;
        value = cod+"";
        List<SmreRelationShowData> dataList = AppParamsOperator.getInstance().getSelectMultiRelationExtFieldData();
        // Clearing before addAll replaces the list with the singleton's contents instead of
        // appending to it.
        smreRelationShowDataList.clear();
        if (smreRelationShowDataList == null) smreRelationShowDataList = new ArrayList<>();
        smreRelationShowDataList.addAll(dataList);
        setTvValue(smreRelationShowDataList.size());
    }

    private void setTvValue(int size) {
        dataSize = size;
        // A count of 0 hides the text entirely; otherwise it reads, for example, "关联信息数量：3条".
        tv.setText("关联信息数量：" + size + "条");
        if (size == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }

    private void getSmreRelationShow() {
        // Queries by table id, relate id and enname. A null response shows nothing, and failures
        // are silently ignored. The dialog is created once with the read-only flag and reused, and
        // each successful load adds the returned records to it after showing it.
        BaseHttpRequestUtil.getSmreRelationShow(fieldMaker.getTid(), fieldMaker.getRelateid(),  enname, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                if (resEnv == null) {
                    return;
                }
                List<SmreRelationShowData> dataList = (List<SmreRelationShowData>) resEnv.getContent();
                if (smreDialog == null) {
                    smreDialog = new SmreDialog(ctx);
                    smreDialog.setReadonly(isReadonly);
                }
                smreDialog.show();
                smreDialog.addSmreRelationShowDataList(dataList);
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errMsg) {

            }
        }, ctx);
    }

    PopupWindow window;
}
