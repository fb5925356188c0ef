/*
 * A field whose value is chosen from a list of name/id pairs, shown in a PickDialog. The pairs are
 * supplied by subclasses through initData. The constructor reads its settings from fieldParams and
 * builds a container holding an arrow or edit icon plus either tvValue or, when "allow_lov_edit"
 * is true, a free-text EditText. setClickAct binds the container and tvValue to either a
 * single-choice or a multi-choice dialog, and it runs again whenever tvValue's enabled state
 * changes. Picks write value, code and the visible text together. setValue and the watcher added
 * by setValueChangeListener keep tvValue, etContent and value in step.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.customview.PickDialog;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @PackgeName: com.sp.baselibrary.field.fieldclass
 * @Description: 值选择控件
 */

public abstract class PickField extends BaseField {
    /**
     * Entries shown in the dialog. initData clears and refills this same list rather than
     * replacing it.
     */
    protected List<CommonNameAndIdEntity> listEntities = new ArrayList<>();

    private boolean isAllowEmpty = false;
    /**
     * Created only when isAllowEdit is true and null otherwise, which is why every use below is
     * guarded by isAllowEdit.
     */
    EditText etContent;        //输入框
    /**
     * 是否允许输入框编辑
     */
    boolean isAllowEdit = false;
    private boolean isMulti = false;
    private PickDialog pickDialog;
    private Button btnClear;

    private int itemlayoutId;
    private String[] fields;
    private int[] viewIds;
    private boolean isShowInActy;
    private String titleOfActy;
    private String lovType;
    /**
     * 可以选择的值列表Map
     */
    protected List<Map<String, Object>> listData;
    private RelativeLayout rlPick;
    private ImageView ivShowList;

    /**
     * isMulti picks the dialog mode for the field's whole lifetime. "itemlayoutId" must be present
     * in fieldParams, because casting a missing value to int fails on unboxing.
     */
    public PickField(Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker, boolean isMulti) {
        super(context, fieldParams, fieldMaker);
        isReadonly = fieldParams.get("readonly") != null ? (Boolean) fieldParams.get("readonly") : false;
        itemlayoutId = (int) fieldParams.get("itemlayoutId");
        fields = (String[]) fieldParams.get("fields");
        viewIds = (int[]) fieldParams.get("viewIds");
        this.isMulti = isMulti;
        value = fieldParams.get("value") != null ? (String) fieldParams.get("value") : "";
        // code stays an Object, not a String, so an id of any type from fieldParams is kept as it
        // is.
        code = fieldParams.get("code") != null ? fieldParams.get("code") : "";
        isShowInActy = fieldParams.get("isShowInActy") != null ? (Boolean) fieldParams.get("isShowInActy") : false;
        titleOfActy = fieldParams.get("titleOfActy") != null ? (String) fieldParams.get("titleOfActy") : "";
        lovType = fieldParams.get("lov") != null ? (String) fieldParams.get("lov") : "";
        fieldCNName = fieldParams.get("name") != null ? (String) fieldParams.get("name") : "";

        if (fieldParams.containsKey("allow_lov_empty")) {
            isAllowEmpty = (boolean) fieldParams.get("allow_lov_empty");
        }
        if (fieldParams.containsKey("allow_lov_edit")) {
            isAllowEdit = (boolean) fieldParams.get("allow_lov_edit");
        }
        tvValue.setText(value);

        rlPick = new RelativeLayout(ctx);
        ivShowList = new ImageView(ctx);
        ivShowList.setId(R.id.ivShowList);
        // Padding is in pixels. New records get 50 px above and below the arrow to make the tap
        // target taller; existing records get none.
        int verticalPadding = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30, verticalPadding, 0, verticalPadding);
        RelativeLayout.LayoutParams lpImg = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpImg.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lpImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lpImg.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams lpTV = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpTV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // For new records the text sits left of the arrow, pushed toward it. For existing records
        // the text aligns to the start, and the edit icon is shown only when the field is
        // editable.
        if (fieldMaker.isNewRecord) {
            lpTV.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
            ivShowList.setImageResource(R.mipmap.arrow_down_green);
        } else {
            lpTV.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            lpTV.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            if (!isReadonly) {
                ivShowList.setImageResource(R.mipmap.icon_edit);
            }
        }

        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rlPick.addView(ivShowList, lpImg);
        if (isAllowEdit) {
            etContent = new EditText(ctx);
            if (fieldMaker.isNewRecord) {
                etContent.setGravity(Gravity.END);
            } else {
                etContent.setGravity(Gravity.START);
            }
            etContent.setBackgroundResource(android.R.color.transparent);
            etContent.setTextColor(context.getResources().getColor(R.color.selector_field_value_text));
            etContent.setSingleLine(true);
            etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            etContent.setPadding(0, 0, 5, 0);
            etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Posting defers the call until the current focus change has been handled,
                        // so the cursor ends up after the last character.
                        etContent.post(new Runnable() {
                            public void run() {
                                etContent.setSelection(etContent.getText().length());
                            }
                        });
                    }
                }
            });
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text becomes the value and is mirrored into tvValue. Once
                    // setValueChangeListener has added its watcher, that mirroring is what reports
                    // the edit.
                    preValue = value;
                    value = s.toString();

                    tvValue.setText(value);
                }
            });
            // For free-text fields the starting code is the starting text, until a pick from the
            // list sets a real id.
            setCode(value);
            etContent.setText(value);
            etContent.setEnabled(!isReadonly);
            rlPick.addView(etContent, lpTV);
        } else {
            rlPick.addView(tvValue, lpTV);
        }

        // Must run after the views are in place, because it adds listeners to rlPick and tvValue
        // and may set a hint on etContent.
        setClickAct();
        tvValue.setEnabled(!isReadonly);
        tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {
            @Override
            public void onEnableChanged(boolean isEnabled) {
                // Disabling tvValue from outside makes the field read-only and removes the click
                // listeners. Enabling it binds them again.
                isReadonly = !isEnabled;
                setClickAct();
            }
        });

    }

    @Override
    public View show() {
        return rlPick;
    }


    /**
     * 设置点击
     */
    private void setClickAct() {
        // The hint appears only while the value is empty, and it differs depending on whether
        // typing is also allowed.
        if (!isReadonly) {
            if (TextUtils.isEmpty(value)) {
                if (isAllowEdit) {
                    etContent.setHint("请选择或输入");
                } else {
                    tvValue.setHint("请选择");
                }
            }
            final View.OnClickListener singleClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single-choice dialog is built on the first tap and reused afterwards, so
                    // later taps show the same dialog over listEntities.
                    if (pickDialog == null) {
                        pickDialog = new PickDialog(ctx, listEntities, new PickDialog.MySingleOnItemClickListener() {
                            @Override
                            public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                                // The name becomes the visible value and the id becomes the code.
                                // The change listener then receives the old and new codes, not
                                // names, with a null view.
                                preValue = value;
                                preCode = code;
                                value = checkedRecord.getName();
                                if (isAllowEdit) {
                                    etContent.setText(value);
                                }
                                tvValue.setText(value);
                                setCode(checkedRecord.getId());
                                pickDialog.dismiss();
                                if (onValueChangeListener != null)
                                    onValueChangeListener.onChange(null, preCode, code);
                            }
                        }, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    pickDialog.setTitle(fieldCNName);
                    pickDialog.show();
                }
            };

            View.OnClickListener multiClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Unlike single mode, a new dialog is built on every tap.
                    pickDialog = new PickDialog(ctx, listEntities, new PickDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(Map<String, CommonNameAndIdEntity> checkedMap) {
                            // A null map leaves value and code unchanged, but the dialog is still
                            // dismissed.
                            if (checkedMap != null) {
                                value = "";
                                // Checked keys are joined with commas and the trailing comma is
                                // removed. For example, keys "A" and "B" give "A,B", and an empty
                                // map gives "". The order follows the map's key iteration.
                                for (String s : checkedMap.keySet()) {
                                    value += s + ",";
                                }
                                if (!TextUtils.isEmpty(value))
                                    value = value.substring(0, value.length() - 1);

                                if (isAllowEdit) {
                                    etContent.setText(value);
                                }
                                tvValue.setText(value);
                                // In multi mode the code is the same comma-joined text as the
                                // value.
                                setCode(value);
                            }
                            pickDialog.dismiss();
                        }
                    });
                    pickDialog.setTitle(fieldCNName);
                    pickDialog.show();
                }
            };

            // Both the container and tvValue get the listener, so a tap on either the icon area or
            // the text opens the dialog.
            if (isMulti) {
                rlPick.setOnClickListener(multiClickListener);
                tvValue.setOnClickListener(multiClickListener);
            } else {
                rlPick.setOnClickListener(singleClickListener);
                tvValue.setOnClickListener(singleClickListener);
            }
        } else {
            rlPick.setOnClickListener(null);
            tvValue.setOnClickListener(null);
        }
    }

    /**
     * Linear scan that returns the index of the first row whose fieldToComp entry equals
     * selection. It returns 0 when nothing matches, which looks the same as a match in the first
     * row.
     */
    private int getSelectionPosition(String fieldToComp, Object selection) {
        int size = listData.size();
        int tmp = 0;
        for (int i = 0; i < size; i++) {
            if (listData.get(i).get(fieldToComp).equals(selection)) {
                tmp = i;
                break;
            }
        }
        return tmp;
    }

    /**
     * 将数据添加到列表实体
     *
     * @param paramCNNameAndIdList
     */
    protected void initData(List<Map<String, Object>> paramCNNameAndIdList) {
        // Each map becomes one entity built from its fields[1] and fields[0] entries, in that
        // order. fields needs at least two names. A null or empty list leaves listEntities empty.
        this.listData = paramCNNameAndIdList;
        listEntities.clear();
        if (listData != null && listData.size() > 0) {
            for (Map<String, Object> map : listData) {
                listEntities.add(new CommonNameAndIdEntity((String) map.get(fields[1]), (String) map.get(fields[0])));
            }
        }
    }

    @Override
    public void setValue(String value) {
        // Text is set only when it differs, so setting an equal value does not fire the text
        // watchers and report a change that did not happen.
        super.setValue(value);
        if (value != null && !value.equals(tvValue.getText().toString()))
            tvValue.setText(value);
        if (isAllowEdit && value != null && !value.equals(etContent.getText().toString()))
            etContent.setText(value);
    }

    @Override
    public void setValueChangeListener(BaseField.OnValueChangeListener onValueChangeListener) {
        // Every call adds one more watcher to tvValue. Calling it twice reports each change twice.
        super.setValueChangeListener(onValueChangeListener);
        tvValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to tvValue's text, whether from a pick, typing or setValue, updates
                // value, notifies the listener with tvValue, and marks the field modified.
                preValue = value;
                value = s.toString();
                if (PickField.this.onValueChangeListener != null)
                    PickField.this.onValueChangeListener.onChange(tvValue, preValue, value);
                isModified = true;
            }
        });
    }
}
