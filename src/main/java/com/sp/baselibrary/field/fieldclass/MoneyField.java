/*
 * Shows a money amount with thousands separators. The classvalue JSON can set type "1", which
 * makes the field read-only with no saved code, and decimalPlaces, which fixes the number of
 * fraction digits. A stored value of the form "saved|shown" is split apart for fields that are not
 * type "1". Read-only fields show the formatted text in tvValue. Editable fields use an EditText
 * that drops commas on focus gain, reformats and pushes the code on focus loss, and trims extra
 * fraction digits while typing. getValue and getCode4Save return the number without commas.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @description: 金额类型，带千分位
 */
public class MoneyField extends BaseField{
    protected EditText editText;
    private boolean isUpper;
    private String type;
    private String classvalue;
    private Map<String, String> mapClassValue;
    /**
     * The unformatted amount returned in read-only mode, the first part of a "saved|shown" pair
     * when one is given.
     */
    private String trueValue;
    /**
     * -1 keeps the input's own scale, 0 forces whole numbers with a digits-only keyboard, and a
     * positive value fixes the fraction digits; an unparseable setting leaves -1.
     */
    private int decimalPlaces = -1;
    private int textColor;

    public MoneyField(final Activity context, final Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);
        fieldCNName = (String) (fieldParams.get("name") != null ? fieldParams.get("name") : "");
        // A color resource id; -1 selects the default value color selector.
        textColor = (Integer) (fieldParams.get("textColor") != null ? fieldParams.get("textColor") : -1);

        mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"), HashMap.class);
        if (mapClassValue != null) {
            if (mapClassValue.get("type") != null) {
                type = mapClassValue.get("type");
                if (!TextUtils.isEmpty(type) && type.equals("1"))
                    isUpper = true;
                else
                    isUpper = false;
            }
            if (mapClassValue.get("classvalue") != null) {
                classvalue = mapClassValue.get("classvalue");
            }
            if (mapClassValue.get("decimalPlaces") != null) {
                String strDP = mapClassValue.get("decimalPlaces");
                try {
                    decimalPlaces = Integer.parseInt(strDP);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // With isUpper the value is used as given, without the pipe split, and trueValue stays
        // unset; getCode4Save then returns "" while getValue returns the displayed text.
        if (isUpper) {
            isReadonly = true;
            value = (String) (fieldParams.get("value") != null ? fieldParams.get("value") : "");
        } else {
            isReadonly = (Boolean) (fieldParams.get("readonly") != null ? fieldParams.get("readonly") : false);
            // Query forms are always editable, whatever the readonly flag says.
            isReadonly &= !isQuery;
            // For "1000|X", a read-only field saves 1000 and shows X, while an editable field
            // edits and saves 1000 and drops X; the pipe is escaped because split takes a regex.
            if (value.contains("|")) {
                String[] strs = value.split("\\|");
                if (isReadonly) {
                    trueValue = strs[0];
                    value = strs[1];
                } else {
                    value = strs[0];
                    trueValue = value;
                }
            } else
                trueValue = value;
        }
        String text = getText(TextUtils.isEmpty(value) ? "" : value);

        if (isReadonly) {
            if (textColor != -1) {
                tvValue.setTextColor(context.getResources().getColor(textColor));
            } else {
                tvValue.setTextColor(context.getResources().getColor(R.color.selector_field_value_text));
            }
            tvValue.setText(text);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            editText = new EditText(ctx);
            editText.setHintTextColor(ctx.getResources().getColor(R.color.rtp_navi_gray));
            editText.setPadding(0, 0, 5, 0);
            editText.setBackgroundResource(android.R.color.transparent);
            editText.setText(text);
            // Whole-number mode offers no decimal key; every other setting allows a decimal point.
            if (decimalPlaces == 0){
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            }else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            if (fieldMaker.isNewRecord) {//新增配置
                editText.setGravity(Gravity.END);
            } else
                editText.setGravity(Gravity.START);
            ViewGroup.LayoutParams rllp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            editText.setLayoutParams(rllp);
            editText.setHint("请输入金额");
            if (textColor != -1) {
                editText.setTextColor(context.getResources().getColor(textColor));
            } else {
                editText.setTextColor(context.getResources().getColor(R.color.selector_field_value_text));
            }
            editText.setText(text);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            editText.setEnabled(!isReadonly);
            if (!isReadonly) {
                Drawable drawable = ctx.getResources().getDrawable(R.mipmap.icon_edit);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                editText.setCompoundDrawables(null, null, drawable, null);
                editText.setCompoundDrawablePadding(30);
            }

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String vv = editText.getText().toString();
                    vv = vv == null ? "" : vv;
                    if (hasFocus) {
                        // Gaining focus strips the separators so the user edits the bare number:
                        // "1,234.50" becomes "1234.50".
                        String finalValue = vv.replace(",", "");
                        editText.setText("" + finalValue);
                    } else {
                        // Losing focus reformats the text and moves the cursor to its end.
                        String text = getText(vv);
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }

                    if (!hasFocus) {
                        // The code pushed on blur is the text without commas, the same as
                        // getCode4Save.
                        setCode(getCode4Save());
                    }
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().contains(".")) {
                        // Fraction length is the count after the dot: with decimalPlaces 2,
                        // "12.345" gives 6-1-2=3 > 2, so the last character is deleted to leave
                        // "12.34"; the deletion fires the watcher again, which re-checks.
                        if (decimalPlaces > -1 && (s.length() - 1 - s.toString().indexOf(".")) > decimalPlaces) {
                            s = s.delete(s.length() - 1, s.length());
                        }
                    }
                }
            });
        }

    }

    /**
     * Empty input gives "", and text that BigDecimal cannot parse is returned unchanged. Otherwise
     * the number is grouped with the input's own scale unless decimalPlaces overrides it.
     * "1234567.5" gives "1,234,567.5", or "1,234,567.50" with decimalPlaces 2, or "1,234,568" with
     * 0, since DecimalFormat rounds half-even.
     */
    private String getText(String vv){
        String result = "";
        if (TextUtils.isEmpty(vv)) {
            return result;
        }
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = new BigDecimal(vv);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (bigDecimal == null) {
            result = vv;
        }else {
            DecimalFormat decimalFormat = new DecimalFormat();
            //获取原小数点位数
            int scale = bigDecimal.scale();
            decimalFormat.setGroupingUsed(true);
            if (decimalPlaces == 0) {
                scale = 0;
            }else if (decimalPlaces > 0) {
                scale = decimalPlaces;
            }
            decimalFormat.setMinimumFractionDigits(scale);
            decimalFormat.setMaximumFractionDigits(scale);
            // US symbols fix the grouping character as ',' and the decimal point as '.', which
            // matches the comma stripping elsewhere whatever the device locale is.
            decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            result = decimalFormat.format(bigDecimal);//format 返回的是字符串
        }
        return result;
    }

    @Override
    public View show() {
        if (isReadonly)
            return tvValue;
        else
            return editText;
    }

    @Override
    public String getCode4Save() {
        if (isUpper)
            return "";
        if (isReadonly) {
            return trueValue;
        }
        return editText.getText().toString().replace(",", "");
    }

    @Override
    public String getValue() {
        // Unlike getCode4Save, which returns "" here, this returns the displayed text.
        if (isUpper)
            return tvValue.getText().toString();
        if (isReadonly)
            return trueValue;
        return editText.getText().toString().replace(",", "");
    }


}
