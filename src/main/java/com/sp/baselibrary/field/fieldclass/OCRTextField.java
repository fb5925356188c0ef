/*
 * Extends the text field so that it shows a multi-line value area and, when the field is editable,
 * a scan icon that opens the card-recognition CaptureActivity. The constructor makes whichever
 * base view is in use (the editor or the read-only text) five lines tall and start-aligned. It
 * then builds a small container that holds the icon. Tapping the icon starts the capture screen
 * for a result under REQ_OCR, passing the field's "enname" so the result can be matched back to
 * this field. This class does not read that result; the fragment or activity that launched the
 * capture receives it.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.bluemoon.cardocr.lib.CaptureActivity;
import cn.com.bluemoon.cardocr.lib.common.CardType;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.field.FieldMaker;

import java.util.Map;

public class OCRTextField extends TextField {
    /**
     * Request code for startActivityForResult; whichever of the fragment or activity launched the
     * capture gets the result back under this value.
     */
    public static final int REQ_OCR = 0x1100;

    private BaseFragment fragment;
    private ImageView imageView;
    private RelativeLayout rlPick;

    public OCRTextField(final Activity context, final BaseFragment fragment, final Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);
        this.fragment = fragment;
        // Only one of the two views is ever returned by showBelow, so only that one is reshaped
        // into a five-line, start-aligned box.
        if (!isReadonly) {
            editText.setSingleLine(false);
            editText.setMinLines(5);
            editText.setGravity(Gravity.START);
        } else {
            tvValue.setSingleLine(false);
            tvValue.setMinLines(5);
            tvValue.setGravity(Gravity.START);
        }

        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.qrscan_colored);
        RelativeLayout.LayoutParams lpImg = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpImg.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lpImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lpImg.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        rlPick = new RelativeLayout(ctx);
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rlPick.addView(imageView, lpImg);
        rlPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inner bundle travels under "customArguments" and carries this field's
                // "enname" as "ocrFieldName". The card type is set as a separate serializable
                // extra on the intent itself.
                Bundle bundle = new Bundle();
                bundle.putString("ocrFieldName", (String) fieldParams.get("enname"));
                Intent intent = new Intent(ctx, CaptureActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("cardType", CardType.TYPE_GENERAL);
                intent.putExtras(b);
                intent.putExtra("customArguments", bundle);
                // Launching through the fragment delivers the result to that fragment's
                // onActivityResult rather than the activity's. With no fragment, the hosting
                // activity receives it.
                if (fragment != null) {
                    OCRTextField.this.fragment.startActivityForResult(intent, REQ_OCR);
                } else {
                    context.startActivityForResult(intent, REQ_OCR);
                }
            }
        });
    }

    @Override
    public View show() {
        // Read-only fields get no scan icon, so a scan cannot overwrite a value that the user is
        // not allowed to edit.
        return (!isReadonly) ? rlPick : null;
    }

    @Override
    public View showBelow() {
        // Both branches add the same bordered background and 5 px padding, so the value box looks
        // the same whether or not it is editable.
        if (isReadonly) {
            tvValue.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
            tvValue.setPadding(5, 5, 5, 5);
            return tvValue;
        } else {
            editText.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
            editText.setPadding(5, 5, 5, 5);
            return editText;
        }

    }
}
