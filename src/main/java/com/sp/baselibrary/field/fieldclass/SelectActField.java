/*
 * Builds an action button for a form from the field's "classvalue" JSON. That JSON supplies the
 * action id, name and class, the target table, flow and record, an error flag and two pass values.
 * The button is hidden unless the form's record id from FieldMaker parses to a positive number. It
 * is blue and clickable only when error is "0"; otherwise it is gray with no click handler. A
 * click dispatches on actclass: "1" opens a table record through openTableRecord, "5" opens a new
 * flow record through openFlowRecord, and anything else shows a toast.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.HashMap;
import java.util.Map;

/**
 * 表格和流程的动作字段
 */
public class SelectActField extends BaseField {

    /**
     * Parsed classvalue; each key present in it is copied into the matching field below, and
     * absent keys leave that field null.
     */
    private Map<String, String> mapClassValue;
    private Button button;
    private String actid;
    private String actname;
    private String actclass;
    private String tableid;
    private String flowid;
    /**
     * Holds "0" when the action is usable; any other value, or none, yields the disabled gray
     * button.
     */
    private String error;
    private String recordid;
    private Context context;
    private String passv;
    private String subpassv;
    /**
     * Record id of the form hosting this field, taken from FieldMaker; it decides whether the
     * button is shown at all.
     */
    String rid;
    private BaseFragment fragment;
    @SuppressWarnings("unchecked")
    public SelectActField(final Activity ctx, final BaseFragment fragment, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(ctx, fieldParams, fieldMaker);
        rid = fieldMaker.getRid();
        this.fragment = fragment;
          this.context = ctx;
          isReadonly = (Boolean)(fieldParams.get("readonly") != null ? fieldParams.get("readonly") : false);
          String classValue = (String)(fieldParams.get("classvalue"));
          // If parsing yields null, every action field stays null, so the button ends up gray and
          // without a listener.
          mapClassValue = JSON.parseObject(classValue, HashMap.class);
          if (mapClassValue != null) {
              if (mapClassValue.get("actid") != null) {
                  actid = mapClassValue.get("actid");
              }
              if (mapClassValue.get("actname") != null) {
                  actname = mapClassValue.get("actname");
              }
              if (mapClassValue.get("actclass") != null) {
                  actclass = mapClassValue.get("actclass");
              }
              if (mapClassValue.get("tableid") != null) {
                  tableid = mapClassValue.get("tableid");
              }
              if (mapClassValue.get("flowid") != null) {
                  flowid = mapClassValue.get("flowid");
              }
              if (mapClassValue.get("recordid") != null) {
                  recordid = mapClassValue.get("recordid");
              }
              if(mapClassValue.get("error")!= null){
                  // Read through a wildcard Map and String.valueOf, so a non-string JSON value
                  // such as the number 0 becomes "0" instead of failing a String cast.
                  error = String.valueOf(((Map<?, ?>) mapClassValue).get("error"));
              }
              if(mapClassValue.get("passv")!= null){
                  passv = mapClassValue.get("passv");
              }
              if(mapClassValue.get("subpassv")!= null){
                  subpassv = mapClassValue.get("subpassv");
              }
          }
          button = new Button(ctx);
            // A non-numeric rid leaves irid at 0, and so does a null rid, since parseLong throws
            // NumberFormatException for both. A rid of "0" also counts as unsaved, so in all these
            // cases the button is hidden.
            long irid = 0;
            try {
                irid = Long.parseLong(rid);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
          if(irid > 0 ) {
              if (!TextUtils.isEmpty(actname)) {
                  button.setText(actname);
              }
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                      LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
              layoutParams.setMargins(10, 20, 10, 20);
              layoutParams.height = CommonTools.dip2px(ctx, 38);
              button.setLayoutParams(layoutParams);
              // Only error exactly "0" enables the action; null, empty or any other text falls to
              // the gray branch.
              if (!TextUtils.isEmpty(error) && error.equals("0")) {
                  button.setBackground(ctx.getDrawable(R.drawable.bg_btn_blue));
                  button.setTextColor(ctx.getColor(R.color.white));
                  button.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // The table action also needs tableid and recordid from classvalue. The
                          // flow action always passes rid "0", so it always opens flow creation.
                          if("1".equals(actclass) && !TextUtils.isEmpty(tableid) && !TextUtils.isEmpty(recordid)) {
                              openTableRecord(tableid, recordid);
                          }else if("5".equals(actclass) && !TextUtils.isEmpty(flowid)) {
                              openFlowRecord(flowid, "0");
                          }else{
                              showToastShort("动作设置有误");
                          }
                      }
                  });
              } else {
                  button.setBackground(ctx.getDrawable(R.drawable.bg_btn_gray));
                  button.setTextColor(ctx.getColor(R.color.white1));
              }
          }else{
              button.setVisibility(View.GONE);
          }
    }

    @Override
    public Object getCode() {
        return super.getCode();
    }

    @Override
    public View show() {
        return button;
    }

    /**
     * A rid of "0" starts the table detail screen in CREATE mode titled "新增"; any other rid opens
     * it in UPDATE mode titled "编辑". actid travels as "actionId", and empty ids only show a
     * snackbar.
     */
    public void openTableRecord(String tid, String rid){
        if(!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(rid)) {
            Intent itd = FlowDetailManagement.getTableDetailWithActionActivityContext(context);
            itd.putExtra("tid", tid);
            itd.putExtra("rid", rid);
            itd.putExtra("ACT", "0".equals(rid)?"CREATE":"UPDATE");
            itd.putExtra("title", "0".equals(rid)?"新增":"编辑");
            itd.putExtra("actionId", actid);
            context.startActivity(itd);
        }else{
            showSnackbarShort("表单id或记录id为空");
        }
    }

    /**
     * tid is fixed at "0" for flows. ACT is CREATE for rid "0" and DETAIL otherwise, and passv and
     * subpassv are forwarded even when null.
     */
    public void openFlowRecord(String fid, String rid){
        if(!TextUtils.isEmpty(fid) && !TextUtils.isEmpty(rid)) {
            Intent i_flow_work_ui = FlowDetailManagement.getFlowDetailActivityToContext(context);
            i_flow_work_ui.putExtra("tid", "0");
            i_flow_work_ui.putExtra("fid", fid);
            i_flow_work_ui.putExtra("rid", rid);
            i_flow_work_ui.putExtra("ACT", "0".equals(rid)?"CREATE":"DETAIL");
            i_flow_work_ui.putExtra("passv", passv);
            i_flow_work_ui.putExtra("subpassv", subpassv);
            context.startActivity(i_flow_work_ui);
        }else{
            showSnackbarShort("流程id或记录id为空");
        }
    }
}
