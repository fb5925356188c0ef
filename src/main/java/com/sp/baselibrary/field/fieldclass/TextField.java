/*
 * Builds one text form field from a parameter map: the constructor reads value, readonly,
 * inputType, textColor, suffix, isSingleLine and name, then styles either the base class's
 * read-only tvValue or a new EditText. Which of the two views is used is fixed by isReadonly, and
 * every later method branches on that same flag, so it must not change after construction.
 * Single-line fields hand their view to show(), multi-line ones to showBelow(). Getters read the
 * live view text, while the listener setters attach watchers that copy edits into value and
 * preValue and push text back through setCode.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.sp.baselibrary.R;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 普通的文本框：普通文本、普通多行文本、邮箱、电子邮件、电话等
 */

public class TextField extends BaseField {

    /**
     * Created only when the field is editable; it stays null for read-only fields, so every access
     * is guarded by isReadonly.
     */
    protected EditText editText;
    private boolean isSingleLine = true;//根据多行、单行区别显示
    private int inputType;
    /**
     * Color resource id, or -1 when the map has none; -1 selects the default value color in both
     * branches.
     */
    private int textColor;

    public TextField(Activity ctx, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(ctx, fieldParams, fieldMaker);
        //1.获取数据

        //获取内容值
        this.value = fieldParams.get("value") != null ? (String) fieldParams.get("value") : "";
        // 是否只读
        this.isReadonly = fieldParams.get("readonly") != null ? (boolean) fieldParams.get("readonly") : false;
        // A query form always edits: when isQuery is true the field is editable even if the map
        // says readonly.
        this.isReadonly = !isQuery && this.isReadonly;
        // 获取文本类型-- 一般为默认类型只要值为空就行
        this.inputType = fieldParams.get("inputType") != null ? (int) fieldParams.get("inputType") : InputType.TYPE_CLASS_TEXT;
        // 获取文本颜色
        this.textColor = fieldParams.get("textColor") != null ? (int) fieldParams.get("textColor") : -1;
        // 获取后缀
        this.suffix = fieldParams.get("suffix") != null ? (String) fieldParams.get("suffix") : "";
        // 获取多行或单行
        this.isSingleLine = fieldParams.get("isSingleLine") != null ? (boolean) fieldParams.get("isSingleLine") : true;
        // 获取中文名
        this.fieldCNName = fieldParams.get("name") != null ? (String) fieldParams.get("name") : "";

        //2. 创建View
        //2.1 只读状态下创建TextView
        if (isReadonly) {
            if (textColor != -1) {
                tvValue.setTextColor(ctx.getResources().getColor(textColor));
            } else {
                tvValue.setTextColor(ctx.getResources().getColor(R.color.selector_field_value_text));
            }
            //显示值
            tvValue.setText(!TextUtils.isEmpty(this.value) ? this.value : "");
            //设置标签大小
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            //包含: 联系、电话、移动判断
            if (fieldCNName.contains("联系") ||
                    fieldCNName.contains("电话") ||
                    fieldCNName.contains("移动")) {
                // Only names containing those three words turn phone numbers into links; the
                // movement method is what makes the link spans react to taps.
                tvValue.setAutoLinkMask(Linkify.PHONE_NUMBERS);
                tvValue.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件,值用于多行模式
                tvValue.setLinksClickable(true);
            }

            //排列模式
            if (!this.isSingleLine) {//多行居左
                tvValue.setGravity(Gravity.START);
                tvValue.setMinLines(5);
            } else {
                // Single-line values are right-aligned when creating a new record and left-aligned
                // when viewing an existing one; the editable branch below follows the same rule.
                if (fieldMaker.isNewRecord) {
                    tvValue.setGravity(Gravity.END);
                } else {
                    tvValue.setGravity(Gravity.START);
                }
            }
        }
        //2.2 可编辑状态下创建EditText
        else {
            //edittext 样式
            editText = new EditText(ctx);
            editText.setHintTextColor(ctx.getResources().getColor(R.color.rtp_navi_gray));
            editText.setPadding(0, 0, 5, 0);
            editText.setBackgroundResource(android.R.color.transparent);
            editText.setSingleLine(this.isSingleLine);
            //排列模式
            if (!this.isSingleLine) {
                //多行
                editText.setMinLines(5);
                editText.setGravity(Gravity.START);

                editText.setHorizontallyScrolling(false);
                // Multi-line input keeps the configured class and adds both multi-line flags, e.g.
                // TYPE_CLASS_TEXT becomes TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE |
                // TYPE_TEXT_FLAG_IME_MULTI_LINE, so Enter inserts a newline and text wraps instead
                // of scrolling sideways.
                editText.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
            } else {
                //单行
                editText.setInputType(inputType);

                if (fieldMaker.isNewRecord) {
                    editText.setGravity(Gravity.END);
                } else {
                    editText.setGravity(Gravity.START);
                }
            }
            //整体样式
            ViewGroup.LayoutParams valueLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editText.setLayoutParams(valueLp);
            //显示值
            editText.setHint("请输入");
            if (textColor != -1) {
                editText.setTextColor(ctx.getResources().getColor(textColor));
            } else {
                editText.setTextColor(ctx.getResources().getColor(R.color.selector_field_value_text));
            }
            editText.setText(!TextUtils.isEmpty(this.value) ? this.value : "");
            //设置标签大小
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            //设置是否可编辑
            editText.setEnabled(!isReadonly);
            //非只读加编辑图标，只读不加
            if (!isReadonly) {
                //编辑图标
                Drawable editDrawable = ctx.getResources().getDrawable(R.mipmap.icon_edit);
                // setCompoundDrawables draws nothing without bounds, so the icon is first sized to
                // its minimum dimensions; it sits at the right end with a 30 px gap from the text.
                editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
                editText.setCompoundDrawables(null, null, editDrawable, null);
                editText.setCompoundDrawablePadding(30);
            }
        }
    }

    /*强制显示icon*/
    public static void showPopupMenuIcon(PopupMenu popupMenu) {
        // Reaches the PopupMenu's private mPopup helper by reflection and calls its
        // setForceShowIcon(true) so menu item icons are drawn. Only fields declared on the menu's
        // runtime class are searched; if none is named mPopup nothing happens, and any reflection
        // failure is printed and swallowed.
        try {
            Field[] mFields = popupMenu.getClass().getDeclaredFields();
            for (Field field : mFields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> clazz = Class.forName(menuPopupHelper.getClass().getName());
                    Method method = clazz.getMethod("setForceShowIcon", boolean.class);
                    method.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View show() {
        // Single-line fields are placed inline by show(); multi-line ones get null here and are
        // supplied by showBelow() instead.
        if (isSingleLine) {
            if (isReadonly) {
                return tvValue;
            } else {
                return editText;
            }
        }
        return null;
    }

    @Override
    public View showBelow() {
        if (isSingleLine) {
            return null;
        }
        if (isReadonly) {
            // Multi-line views get a bordered background and 5 px padding on every side when shown
            // below the label.
            tvValue.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
            tvValue.setPadding(5, 5, 5, 5);
            return tvValue;
        } else {
            editText.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
            editText.setPadding(5, 5, 5, 5);
            return editText;
        }
    }

    @Override
    public void setCode(Object code) {
        // The argument is not used: the base class receives the current text of whichever view is
        // active.
        super.setCode(isReadonly ? tvValue.getText().toString() : editText.getText().toString());
    }

    @Override
    public String getValue() {
        // Reads the live view text rather than the cached value field, so typing not yet stored is
        // included; getCode and getCode4Save return the same string.
        if (isReadonly) {
            return tvValue.getText().toString();
        } else {
            return editText.getText().toString();
        }
    }

    @Override
    public Object getCode() {
        if (isReadonly) {
            return tvValue.getText().toString();
        } else {
            return editText.getText().toString();
        }
    }

    @Override
    public String getCode4Save() {
        if (isReadonly) {
            return tvValue.getText().toString();
        } else {
            return editText.getText().toString();
        }
    }

    @Override
    public void setValue(String val) {
        // The base is updated first, then setText runs only for a non-null, different string,
        // which avoids redundant writes; a real change still fires any attached TextWatcher, which
        // records it as a modification.
        super.setValue(val);
        if (isReadonly) {
            if (val != null && !val.equals(tvValue.getText().toString())) {
                tvValue.setText(val);
            }
        } else {
            if (val != null && !val.equals(editText.getText().toString())) {
                editText.setText(val);
            }
        }
    }

    @Override
    public void setValueChangeListener(OnValueChangeListener l) {
        // Each call adds another TextWatcher to the active view without removing earlier ones.
        super.setValueChangeListener(l);
        if (isReadonly) {
            tvValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Shifts the old value into preValue before storing the new text, e.g. value
                    // "ab" then typing "c" gives preValue "ab" and value "abc"; isModified is set
                    // even when no listener is registered.
                    preValue = value;
                    value = editable.toString();
                    if (onValueChangeListener != null) {
                        onValueChangeListener.onChange(tvValue, preValue, value);
                    }
                    isModified = true;
                }
            });
        } else {
            // Same bookkeeping as the read-only branch, reporting the EditText as the changed
            // view.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    preValue = value;
                    value = editable.toString();
                    if (onValueChangeListener != null) {
                        onValueChangeListener.onChange(editText, preValue, value);
                    }
                    isModified = true;
                }
            });
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        super.setOnFocusChangeListener(listener);
        if (isReadonly) {
            tvValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (onFocusChangeListener != null) {
                        onFocusChangeListener.onChange(v, hasFocus);
                    }
                    // Losing focus pushes the displayed text into the base class through setCode,
                    // after the listener has been notified.
                    if (!hasFocus) {
                        setCode(tvValue.getText().toString());
                    }
                }
            });
        } else {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (onFocusChangeListener != null) {
                        onFocusChangeListener.onChange(v, hasFocus);
                    }
                    if (!hasFocus) {
                        setCode(editText.getText().toString());
                    }
                }
            });
        }
    }
}
