/*
 * Serves as the base for one form field: it reads its settings from a parameter map and shows the
 * value in a single text view. It also tracks a display value, a stored code and a modified flag.
 * Setting a new code marks the field modified and may post a ConditionFieldEntity on the Rx bus.
 * That happens when the field's English name is one of the runtime condition fields and the code
 * changed between empty and non-empty or between two different values. Toast, snackbar and
 * loading-dialog helpers reuse one lazily kept instance each, and listeners are only stored for
 * subclasses to call.
 */
package com.sp.baselibrary.field;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.LoadingDialog;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.entity.ConditionFieldEntity;
import com.sp.baselibrary.entity.RelateInfoEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.SnackBarTools;

import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class BaseField {

    /**
     * value is the text shown in tvValue; suffix, preValue and fieldCNName are not set in this
     * class.
     */
    protected String fieldCNName, suffix, value, preValue;
    protected boolean isReadonly;
    protected boolean isQuery;
    /**
     * code is the stored value that goes with the display text; it defaults to an empty string
     * when the map has none.
     */
    protected Object code, preCode;
    /**
     * Starts from the map's "modified" flag and becomes true on any setCode call, even when the
     * code is unchanged.
     */
    protected boolean isModified;
    /**
     * The English field name, never null after construction; startStaging compares it against the
     * configured condition names.
     */
    String enfield;
    protected MyTextView tvValue;
    protected Activity ctx;
    private Toast toast;
    private LoadingDialog loadingDialog;
    /**
     * One static LayoutParams object (full width, wrap height) is shared by every field's text
     * view.
     */
    private final static ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    protected Map<String, Object> fieldParams;
    protected FieldMaker fieldMaker;

    protected OnFocusChangeListener onFocusChangeListener;
    protected OnValueChangeListener onValueChangeListener;
    private Snackbar snackbar;
    private RelateInfoEntity relateInfo;

    /**
     * fieldParams and fieldMaker must be non-null. Missing "readonly" and "modified" entries read
     * as false, and any present entries must be Boolean.
     */
    public BaseField(Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        this.ctx = context;
        this.isReadonly = fieldParams.get("readonly") != null ? (Boolean) fieldParams.get("readonly") : false;
        // String concatenation turns any object into text, e.g. the number 12 becomes "12".
        this.value = fieldParams.get("value") != null ? "" + fieldParams.get("value") : "";
        this.code =  fieldParams.get("code") != null ? fieldParams.get("code") : "";
        this.isModified = fieldParams.get("modified") != null ? (Boolean) fieldParams.get("modified") : false;

        //TODO 是否需要判为空
        String enfield = (String) fieldParams.get("enname");
        this.enfield = StringUtils.isEmpty(enfield) ? "": enfield;

        // One Toast is made here and reused by both toast helpers, which just change its text and
        // duration.
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        this.fieldParams = fieldParams;
        this.fieldMaker = fieldMaker;
        this.isQuery = fieldMaker.isQuery;

        // The relate info is stored only when the map has one; otherwise it stays null.
        relateInfo = fieldParams.get("relateInfo") != null ? (RelateInfoEntity) fieldParams.get("relateInfo") : null;

        tvValue = new MyTextView(ctx);
        tvValue.setHintTextColor(ctx.getResources().getColor(R.color.rtp_navi_gray));
        tvValue.setLayoutParams(layoutParams);

        // New records align the value to the end (right), and existing records to the start.
        if (fieldMaker.isNewRecord){
            tvValue.setGravity(Gravity.END);
        }else{
            tvValue.setGravity(Gravity.START);
        }

        tvValue.setBackgroundResource(android.R.color.transparent);
        tvValue.setEllipsize(TextUtils.TruncateAt.END);
        tvValue.setText(value);
        tvValue.setTextColor(context.getResources().getColor(R.color.font_main_black));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // A long press copies non-empty text to the clipboard and confirms with a toast.
        tvValue.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!TextUtils.isEmpty(tvValue.getText().toString())){
                    ClipboardManager clipboardManager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", tvValue.getText().toString());
                    clipboardManager.setPrimaryClip(clipData);
                    showToastShort("复制成功");
                }
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still react.
                return false;
            }
        });
    }

    public View show() {
        return tvValue;
    }

    /**
     * Returns null here, meaning no extra view below the field; subclasses may return one.
     */
    public View showBelow() {
        return null;
    }

    public String getValue() {
        return value;
    }

    public Object getCode() {
        return code;
    }

    /**
     * Only replaces the stored text; it does not update tvValue or set isModified.
     */
    public void setValue(String newValue) {
        this.value = newValue;
    }

    /**
     * Marks the field modified first, then compares the string forms of the old and new codes to
     * decide whether to trigger staging.
     */
    public void setCode(Object code) {
        this.isModified = true;
        String oldValue = null;
        String newValue = null;
        // A null code makes toString throw; the exception is caught, so that side is passed on as
        // null.
        try {
            oldValue = this.code.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.code = code;
        try {
            newValue = code.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startStaging(oldValue, newValue);
    }
    /**条件字段赋值触发分期事件*/
    private void startStaging(String oldValue, String newValue) {
        List<String> conditionFields = RuntimeParams.getConditionFields();
        // Without configured condition fields there is nothing to match, so nothing is posted.
        if(conditionFields == null || conditionFields.size()==0) {
            return;
        }

        boolean changed = false;
        //判断是否为配置的字段
        boolean isCondition = false;
        // Each configured entry may list several names separated by ';'. For example, with the
        // entry "amount;date" and enfield "date", the field matches, and the search stops at the
        // first hit.
        for (String conditionField : conditionFields) {
            String[] names = conditionField.split(";");
            if (names != null && names.length > 0) {
                for (String name : names) {
                    if (!StringUtils.isEmpty(name) && enfield.equals(name)) {
                        isCondition = true;
                        break;
                    }
                }
            }
            if (isCondition) {
                break;
            }
        }

        if (isCondition) {
            // Both codes are non-empty and they differ.
            if (!StringUtils.isEmpty(oldValue) && !StringUtils.isEmpty(newValue) && !oldValue.equals(newValue)) {
                changed = true;
            }
            // The code went from empty to a value.
            if (!changed && StringUtils.isEmpty(oldValue) && !StringUtils.isEmpty(newValue)) {
                changed = true;
            }
            // The code went from a value to empty.
            if (!changed && !StringUtils.isEmpty(oldValue) && StringUtils.isEmpty(newValue)) {
                changed = true;
            }
        }

        if (changed ) {
            //TODO 刷新contentview数据
            RxBusUtils.post(new ConditionFieldEntity());
        }
    }

    /**
     * Returns the code through a plain String cast, which matches the empty-string default and any
     * string passed to setCode.
     */
    public String getCode4Save() {
        return (String) code;
    }

    public void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }


    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.onFocusChangeListener = listener;
    }

    public void showToastShort(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToastLong(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Creates the snackbar on the activity's decor view the first time and reuses it after that,
     * updating the text and duration. Any exception is only printed, so a failed message is
     * silently dropped.
     */
    public void showSnackbarLong(String msg) {
        try {
            if (snackbar == null) {
                snackbar = Snackbar.make(ctx.getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG);
                SnackBarTools.setSnackBarStyle(snackbar.getView());
            } else {
                snackbar.setText(msg);
                snackbar.setDuration(Snackbar.LENGTH_LONG);
            }
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackbarShort(String msg) {
        try {
            if (snackbar == null) {
                snackbar = Snackbar.make(ctx.getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT);
                SnackBarTools.setSnackBarStyle(snackbar.getView());
            } else {
                snackbar.setText(msg);
                snackbar.setDuration(Snackbar.LENGTH_SHORT);
            }
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the loading dialog lazily and shows the standard wait text; dismissLoadingDialog
     * does nothing if it was never created.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
        }
        loadingDialog.show(ctx.getString(R.string.loading_wait));
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
        }
        loadingDialog.show(message);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Callers receive the view with the new and old values. This class only stores the listener
     * and does not fire it.
     */
    public interface OnValueChangeListener {
        public void onChange(View v, Object newValue, Object oldValue);
    }

    public interface OnFocusChangeListener {
        public void onChange(View v, boolean hasFocus);
    }
}
