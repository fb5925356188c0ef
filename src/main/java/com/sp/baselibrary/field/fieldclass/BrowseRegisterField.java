/*
 * Shows an HTML-formatted "value" under the field, collapsed to one line with a down arrow.
 * Tapping expands it to full height with an up arrow, and tapping again collapses it. show()
 * returns null and showBelow() returns tvValue, so the field renders only in the below area.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.sp.baselibrary.R;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.util.Map;

public class BrowseRegisterField extends BaseField {


    public BrowseRegisterField(Activity context, Map<String,Object> field, FieldMaker fieldMaker) {
        super(context,field,fieldMaker);

        value=(String)((field.get("value")!=null)?field.get("value"):"");

        final Drawable drawableUp = ctx.getResources().getDrawable(R.mipmap.arrow_up_green);
        // The bounds are set explicitly because setCompoundDrawables draws drawables at their own
        // bounds; without them the arrow would not appear at its size.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        final Drawable drawableDown = ctx.getResources().getDrawable(R.mipmap.arrow_down_green);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

        // An empty value leaves tvValue untouched, with no arrow and no click toggle.
        if(!TextUtils.isEmpty(value)){
            tvValue.setText(Html.fromHtml(value));
            tvValue.setGravity(Gravity.LEFT);
            tvValue.setCompoundDrawables(null,null,drawableDown,null);
            tvValue.setSingleLine(true);
            // toggle between collapsed (single line) and expanded display
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A line count under 2 is read as the collapsed state, so the tap expands the
                    // text. Otherwise it switches back to single line and the down arrow.
                    if(tvValue.getLineCount()<2){
                        tvValue.setSingleLine(false);
                        tvValue.setCompoundDrawables(null,null,drawableUp,null);
                    }else {
                        tvValue.setSingleLine(true);
                        tvValue.setCompoundDrawables(null,null,drawableDown,null);
                    }
                }
            });
        }

    }

    @Override
    public View show() {
        return null;
    }

    @Override
    public View showBelow() {
        return tvValue;
    }
}
