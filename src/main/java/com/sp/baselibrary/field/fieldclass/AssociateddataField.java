/*
 * Turns a field's "value", given either as a list or as a JSON array string of "name|target"
 * entries, into underlined green links. Each link opens PushForwardActivity with the name as the
 * "title" extra and the target as the "data" extra. With exactly one entry the inherited tvValue
 * becomes the link. With several, a vertical LinearLayout of new TextViews is built. show()
 * returns whichever view was built.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.push.jPush.PushForwardActivity;

import java.util.List;
import java.util.Map;

public class AssociateddataField extends BaseField{
    private LinearLayout llUrls;
    private List<String> lstUrls;
    private boolean isSingleReport=true;//是否是关联单个其他表

    public AssociateddataField(final Activity context, Map<String,Object> field, FieldMaker fieldMaker) {
        super(context,field,fieldMaker);

        // A non-string value, such as an already-parsed list, leaves the displayed text empty
        // here. The list itself is picked up further down.
        value=(String)((field.get("value") instanceof String)?field.get("value"):"");
        isReadonly=(boolean)((field.get("readonly")!=null)?field.get("readonly"):false);
        suffix=(String)((field.get("suffix")!=null)?field.get("suffix"):"");
        fieldCNName=(String)((field.get("name")!=null)?field.get("name"):"");

        tvValue.setTextColor(context.getResources().getColor(R.color.selector_field_value_text));
        tvValue.setText((!TextUtils.isEmpty(value))?value:"");
        //textview文本绘制往上靠的问题
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);//如果不加这一句，当没内容时，用sp单位会浮到控件上方

        // The value is cast straight to List<String>, so its elements are assumed to be strings.
        if(field.get("value") instanceof List){//有些json这个字段已经是json array
            lstUrls=(List<String>)field.get("value");
        }else {
            lstUrls = JSON.parseArray(value, String.class);
        }

        // Only exactly one entry counts as single; a null or empty list gives false.
        isSingleReport=(lstUrls!=null && lstUrls.size()==1);

        // Returning here leaves llUrls null, so show() then returns null for a missing or empty
        // list.
        if(lstUrls==null||lstUrls.size()<=0){
            return;
        }

        if (isSingleReport) {
            // The pipe is escaped because split takes a regex. For example, "Sales|r1" gives
            // ["Sales","r1"]. Text with no pipe or with extra pipes fails the length-2 check.
            String[] urlArr=lstUrls.get(0).split("\\|");
            if(urlArr.length==2){
                tvValue.setText(urlArr[0]);
            }else {
                showSnackbarShort(fieldCNName+"配置不正确，请联系管理员");
            }

            tvValue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//文字下划线
            tvValue.setTextColor(ctx.getResources().getColor(R.color.main_green));
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is split again on each click with the same length-2 rule. A
                    // malformed entry reports the error again instead of navigating.
                    String[] urlArr=lstUrls.get(0).split("\\|");
                    if(urlArr.length==2){
                        Intent intent = new Intent(ctx, PushForwardActivity.class);
                        // The flag is set on the intent before starting PushForwardActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data",urlArr[1]);
                        intent.putExtra("title",urlArr[0]);
                        ctx.startActivity(intent);
                    }else {
                        showSnackbarShort(fieldCNName+"配置不正确，请联系管理员");
                    }
                }
            });
        } else {
            llUrls = new LinearLayout(ctx);
            LinearLayout.LayoutParams layoutParamsParent = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParamsChild = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each link gets 15 px above and below.
            layoutParamsChild.setMargins(0,15,0,15);
            llUrls.setLayoutParams(layoutParamsParent);
            llUrls.setOrientation(LinearLayout.VERTICAL);
            for (String s : lstUrls) {
                TextView tv = new TextView(ctx);
                tv.setLayoutParams(layoutParamsChild);
                final String[] nameAndUrl=s.split("\\|");

                if(nameAndUrl.length==2){
                    tv.setText(nameAndUrl[0]);
                    tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//文字下划线
                    tv.setTextColor(ctx.getResources().getColor(R.color.main_green));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ctx, PushForwardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("data",nameAndUrl[1]);
                            intent.putExtra("title",nameAndUrl[0]);
                            ctx.startActivity(intent);
                        }
                    });
                }else {
                    // A malformed entry is still added below as a TextView, but it has no text and
                    // no click listener.
                    showSnackbarShort(fieldCNName+"配置不正确，请联系管理员");
                }
                llUrls.addView(tv);
            }
        }
    }

    @Override
    public View show() {
        return isSingleReport?tvValue:llUrls;
    }
}
