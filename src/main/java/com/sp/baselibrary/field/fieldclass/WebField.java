/*
 * Builds a compact TextView with wrap-content size, vertical centering, no font or view padding
 * and 14 sp text, and returns it from show(). The constructor stores value and readonly, but the
 * TextView shows a fixed literal string rather than value.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.util.Map;

public class WebField extends BaseField {
    private boolean isSingleLine = true;//根据多行、单行区别显示
    private int inputType;
    private int textColor;
    private TextView tv;

    public WebField(Activity ctx, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(ctx, fieldParams, fieldMaker);
        //1.数据获取
        //内容值
        this.value = fieldParams.get("value") != null ? (String) fieldParams.get("value") : "";
        //是否只读
        this.isReadonly = fieldParams.get("readonly") != null ? (boolean) fieldParams.get("readonly") : false;
        //2.创建View
        addView();
    }

    private void addView() {
        //布局params自适应大小，居中
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the text vertically when the view sits in a horizontal LinearLayout row.
        llp.gravity = Gravity.CENTER_VERTICAL;

        tv = new TextView(ctx);
        // Dropping the font's extra top and bottom spacing and all padding keeps the view tight
        // around its text.
        tv.setIncludeFontPadding(false);
        tv.setPadding(0, 0, 0, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setLayoutParams(llp);
        tv.setText("https://www.baidu.com/");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public View show() {
        return tv;
    }
}
