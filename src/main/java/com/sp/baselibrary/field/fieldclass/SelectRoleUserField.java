/*
 * A form field that lets the user pick users, roles or work groups in a SelectRoleUserNewDialog
 * and shows the picked names in a CollapsibleTextView. The constructor reads its settings from
 * fieldParams, builds the text view, then builds the dialog. The dialog's OK callback joins the
 * checked keys with commas and writes them to the text view and, through setCode, to the code.
 * show() returns a row holding an icon and the text view, and clicking either opens the dialog
 * while the field is editable. isReadonly is shared state: it chooses between setFullString
 * (collapsible) and setText, and it is updated whenever the text view's enabled state changes,
 * which rebinds the click handlers.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.CollapsibleTextView;
import com.sp.baselibrary.customview.SelectRoleUserNewDialog;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.util.HashMap;
import java.util.Map;

public class SelectRoleUserField extends BaseField {
    private boolean isAllowEmpty = false;//控制是否允许为空，默认不允许为空
    /**
     * When true, the click handler built in setClickAct does not open the dialog.
     */
    private boolean isShowInActy = false;
    private String titleOfActy;
    private String lovType;
    private boolean isMultiPick = false;

    /**
     * Parsed from the JSON string stored under the "classvalue" key.
     */
    private Map<String, String> mapClassValue;

    //待选择是否可以选择用户
    private boolean isSelectUser = false;
    //待选择是否可以选择角色
    private boolean isSelectRole = false;
    //待选择是否可以选择工作组
    private boolean isSelectGroup = false;

    /**
     * Built once in the constructor and seeded with the field's current value as the initially
     * selected names.
     */
    private SelectRoleUserNewDialog dialog;

    private RelativeLayout rlPick;
    private ImageView ivShowList;
    private CollapsibleTextView collapsibleTextView;

    private BaseFragment fragment;

    public SelectRoleUserField(Activity context, BaseFragment fragment, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);
        this.fragment = fragment;

        // Each setting falls back to a default when its key is missing or null. The casts expect
        // Boolean or String values, so a value of another type throws ClassCastException.
        isReadonly = (Boolean) (fieldParams.get("readonly") != null ? fieldParams.get("readonly") : false);
        value = (String) (fieldParams.get("value") != null ? fieldParams.get("value") : "");
        code = fieldParams.get("code") != null ? fieldParams.get("code") : "";
        isShowInActy = (Boolean) (fieldParams.get("isShowInActy") != null ? fieldParams.get("isShowInActy") : false);
        titleOfActy = (String) (fieldParams.get("titleOfActy") != null ? fieldParams.get("titleOfActy") : "");
        lovType = (String) (fieldParams.get("lov") != null ? fieldParams.get("lov") : "");
        fieldCNName = (String) (fieldParams.get("name") != null ? fieldParams.get("name") : "");
        mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"), HashMap.class);

        // The four pick options default to true when absent, whereas readonly and isShowInActy
        // default to false.
        isSelectUser = (Boolean) (fieldParams.get("isSelectUser") != null ? fieldParams.get("isSelectUser") : true);
        isSelectRole = (Boolean) (fieldParams.get("isSelectRole") != null ? fieldParams.get("isSelectRole") : true);
        isSelectGroup = (Boolean) (fieldParams.get("isSelectGroup") != null ? fieldParams.get("isSelectGroup") : true);
        isMultiPick = (Boolean) (fieldParams.get("isSelectMulti") != null ? fieldParams.get("isSelectMulti") : true);

        // Tested with containsKey rather than a null check, so the false default stays only when
        // the key is missing altogether.
        if (fieldParams.containsKey("allow_lov_empty")) {
            isAllowEmpty = (Boolean) fieldParams.get("allow_lov_empty");
        }

        // Must run before the dialog callback and layout code below, which use
        // collapsibleTextView. It reads isReadonly and value, so those have to be set first.
        creatTextView();

        // The fragment's activity hosts the dialog when a fragment is given; otherwise the passed
        // context does.
        dialog = new SelectRoleUserNewDialog(
                fragment != null ? fragment.getActivity() : context,
                isMultiPick,
                isSelectUser,
                isSelectRole,
                isSelectGroup,
                fieldCNName);
        dialog.setInitSelectedNames(value);

        dialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
            @Override
            public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                // Example: checked keys "A" and "B" give "A,B", with the trailing comma removed
                // below. The order follows the map's key iteration. A null or empty map clears the
                // text and the code, and also sets value directly.
                if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String key : mapCheckedRecords.keySet()) {
                        stringBuffer.append(key);
                        stringBuffer.append(",");
                    }
                    if (stringBuffer.length() > 0) {
                        stringBuffer.setLength(stringBuffer.length() - 1);
                    }
                    // Readonly fields go through setFullString so that the three-line collapsing
                    // set up in creatTextView applies.
                    if (isReadonly) {
                        collapsibleTextView.setFullString(stringBuffer.toString());
                    } else {
                        collapsibleTextView.setText(stringBuffer.toString());
                    }
                    // In this branch value is not assigned here. If setValueChangeListener has
                    // been called, the TextWatcher it adds updates value from the new text.
                    setCode(stringBuffer.toString());
                } else {
                    if (isReadonly) {
                        collapsibleTextView.setFullString("");
                    } else {
                        collapsibleTextView.setText("");
                    }
                    value = "";
                    setCode("");
                }
            }
        });

        rlPick = new RelativeLayout(ctx);

        ivShowList = new ImageView(ctx);
        ivShowList.setId(R.id.ivShowList);
        // Padding is in pixels: new records get 50 above and below the icon, existing records
        // none, and every record gets 30 on the left.
        int pad = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30, pad, 0, pad);

        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        calParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        calParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        calParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        // Places the text to the left of the icon, which depends on the id set on ivShowList
        // above. For existing records the text is also pinned to the parent's left/start edge, so
        // it spans up to the icon. Readonly existing records get no icon image.
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dateParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        dateParams.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
        if (fieldMaker.isNewRecord) {
            ivShowList.setImageResource(R.mipmap.icon_select_person);
        } else {
            dateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            dateParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            if (!isReadonly) {
                ivShowList.setImageResource(R.mipmap.icon_edit);
            }
        }

        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rlPick.addView(ivShowList, calParams);
        rlPick.addView(collapsibleTextView, dateParams);

        // Runs after both views are in rlPick, because it attaches listeners to rlPick and the
        // text view.
        setClickAct();

        // The enabled-change listener is registered after this call, so this initial setEnabled
        // does not go through it.
        collapsibleTextView.setEnabled(!isReadonly);
        collapsibleTextView.setSingleLine(false);

        collapsibleTextView.setOnEnableChangedListener(new CollapsibleTextView.OnEnableChangedListener() {
            @Override
            public void onEnableChanged(boolean isEnabled) {
                // Later enable or disable calls keep isReadonly in step with the view and rebind
                // the click handling.
                isReadonly = !isEnabled;
                setClickAct();
            }
        });
    }

    /**
     * Readonly fields show up to 3 lines, with a blue "全文"/"收起" suffix that toggles between
     * collapsed and expanded text. Editable fields show plain text. Text is end-aligned for new
     * records and start-aligned for existing ones. The isReadonly and value used here are the ones
     * read in the constructor.
     */
    private void creatTextView() {
        collapsibleTextView = new CollapsibleTextView(ctx);
        collapsibleTextView.setHintTextColor(ctx.getResources().getColor(R.color.rtp_navi_gray));

        collapsibleTextView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        if (fieldMaker.isNewRecord) {
            collapsibleTextView.setGravity(Gravity.END);
        } else {
            collapsibleTextView.setGravity(Gravity.START);
        }

        collapsibleTextView.setBackgroundResource(android.R.color.transparent);
        collapsibleTextView.setTextColor(ctx.getResources().getColor(R.color.font_main_black));
        collapsibleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        if (isReadonly) {
            collapsibleTextView.setCollapsedText("   全文");
            collapsibleTextView.setExpandedText("   收起");
            collapsibleTextView.setSuffixColor(Color.parseColor("#0000ff"));
            collapsibleTextView.setSuffixTrigger(true);
            collapsibleTextView.setCollapsedLines(3);
            collapsibleTextView.setFullString(value);
        } else {
            collapsibleTextView.setText(value);
        }
    }

    /**
     * Returns the icon-and-text row built in the constructor. BaseField's tvValue is not part of
     * it.
     */
    @Override
    public View show() {
        return rlPick;
    }

    /**
     * When editable, the field shows the hint "请选择" if value is empty. One listener is bound to
     * both the row and the text view, and it opens the dialog only when isShowInActy is false.
     * When readonly, the row's listener is removed.
     */
    private void setClickAct() {
        if (!isReadonly) {
            if (TextUtils.isEmpty(value)) {
                collapsibleTextView.setHint("请选择");
            }

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowInActy) {
                        dialog.show();
                    }
                }
            };

            rlPick.setOnClickListener(onClickListener);
            collapsibleTextView.setOnClickListener(onClickListener);
        } else {
            rlPick.setOnClickListener(null);
        }
    }

    /**
     * After super.setValue, the display changes only for a non-null value that differs from
     * tvValue's text. The comparison uses tvValue's text, not the collapsible view's. A null value
     * leaves the display as it was.
     */
    @Override
    public void setValue(String value) {
        super.setValue(value);
        if (value != null && !value.equals(tvValue.getText().toString())) {
            if (isReadonly) {
                collapsibleTextView.setFullString(value);
            } else {
                collapsibleTextView.setText(value);
            }
        }
    }

    /**
     * Each call adds a new TextWatcher to the collapsible text view on top of the listener stored
     * by BaseField.
     */
    @Override
    public void setValueChangeListener(OnValueChangeListener l) {
        super.setValueChangeListener(l);
        collapsibleTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every text change, including setText calls from the OK callback and
                // setValue. It moves the old value to preValue, stores the new text, reports the
                // change with tvValue as the view, and marks the field modified.
                preValue = value;
                value = editable.toString();
                if (onValueChangeListener != null) {
                    onValueChangeListener.onChange(tvValue, preValue, value);
                }
                isModified = true;
            }
        });
    }
}
