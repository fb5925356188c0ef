/*
 * Builds a filter row with a title on the left and a free text field on the right, and reports
 * what was typed. getView creates every view in code inside a RelativeLayout, so it must run
 * before getValue, which reads the EditText created there. A number sub type limits the field to
 * digits.
 */
package com.sp.baselibrary.filter.filterclass;

import android.content.Context;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.filter.FilterMaker;

public class TextFilter extends Filter {
    protected MyTextView tvValue;
    protected TextView tvParamTitle;
    protected Object code;

    private FilterEntity filterEntity;
    private RelativeLayout rlPick;
    EditText editText;

    private String value;

    /**
     * The entity supplies the row title and the sub type that getView reads.
     */
    public TextFilter(Context context, String paramName, FilterEntity filterEntity) {
        super(context, paramName);
        this.filterEntity = filterEntity;
    }

    @Override
    public View getView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //创建显示字段描述属性的TextView
        tvParamTitle = new TextView(ctx);
        tvParamTitle.setText(filterEntity.getParamTitle());
        tvParamTitle.setLayoutParams(params);
        tvParamTitle.setPadding(0, 3, 15, 3);
        tvParamTitle.setId(R.id.ivShowList);

        rlPick = new RelativeLayout(ctx);
        // The title's params centre it vertically against the parent's left and start edge.
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting both LEFT and START keeps the alignment in
        // left-to-right and right-to-left layouts.
        relParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        // These params are LinearLayout ones because FilterMaker's vertical LinearLayout is the
        // parent; FilterMaker replaces them with its own params when it adds the row.
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlPick.addView(tvParamTitle, relParams);
        // The field gets the mirror rules, pinned to the right and end edges, so the title and the
        // field sit at opposite sides of the full-width row.
        RelativeLayout.LayoutParams relParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relParams2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        editText = new EditText(ctx);
        editText.setLayoutParams(relParams2);
        // getSubType must be non-null here, because equals is called on it.
        if(filterEntity.getSubType().equals(FilterMaker.FILTER_SUBTYPE_NUMBER)){
            // NumberKeyListener lets through only the characters returned below, so letters, signs
            // and decimal points are dropped; the phone input type asks for a phone keypad.
            editText.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    char[] parts = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                    return parts;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
        }
        editText.setHint("请输入");
        rlPick.addView(editText);
        return rlPick;
    }

    @Override
    public String getValue() {
        // Reads the live text on every call, so the result follows later edits; an untouched field
        // gives an empty string.
        value = editText.getText().toString();
        return value;
    }
}
