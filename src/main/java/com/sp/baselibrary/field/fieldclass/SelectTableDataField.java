/*
 * Builds a form field whose value is picked from the rows of another table. It shows as a
 * read-only text view or as an editable text box, with a pick icon and, for one form setup, a "详情"
 * link. The constructor parses the JSON "classvalue" parameter into a config map and decides
 * between single and multi pick and between single and multi table, then builds the dialog and
 * layout; setClickAct attaches the tap handlers. A tap builds a filter condition from other
 * fields' values and opens a dialog whose initData loads pages of rows using oneMapClassValue, the
 * search text and that condition. Picking rows writes the configured column into this field and
 * copies the columns listed in "other" into sibling fields through the FieldMaker.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.RelationEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableDataWhereEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TicketRecognitionDetail;
import com.sp.baselibrary.field.BaseDataListDialog;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.MultiPickDataListDialog;
import com.sp.baselibrary.field.SinglePickDataListDialog;
import com.sp.baselibrary.field.adapter.MultiPickAdapter;
import com.sp.baselibrary.field.adapter.SinglePickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

/**
 * Inner dialogs and spans read and write this field's state (oneMapClassValue, condition,
 * isOnlySelect, editText, dialog) directly, so they are non-static inner classes.
 */
public class SelectTableDataField extends BaseField {
    /**
     * Icon at the right edge of the row; the value view and the details link are laid out relative
     * to its id.
     */
    private ImageView ivShowList;
    /**
     * Created once in the constructor and reused for every tap: a MultiTableDataListDialog when
     * selectmode is "1", otherwise a SingleTableDataListDialog.
     */
    private BaseDataListDialog dialog;
    private RelativeLayout rlPick;
    /**
     * mapClassValue is the whole parsed classvalue and may be null. oneMapClassValue is the config
     * of the table being queried: the same map in single-table mode, or one entry of
     * lstMapClassValue in multi-table mode.
     */
    private Map<String, String> mapClassValue, oneMapClassValue;//用于表单多选
    /**
     * One config map per entry of the "tables" array, in array order; the drop-down position
     * indexes straight into this list.
     */
    private List<HashMap> lstMapClassValue;
    /**
     * Rebuilt on each tap from lstTableDataWhere; left null or empty when no rule has a value, in
     * which case the dialogs set no condition themselves.
     */
    public String condition;
    /**
     * Stays null unless classvalue has both an isOnlySelect key and a "relation" entry; in
     * read-only mode it is rendered as clickable record links.
     */
    List<RelationEntity> relationEntityList;
    /**
     * All default to false and are only switched on by matching keys in params or classvalue.
     */
    private boolean isAllowEmpty = false, isMultiPick = false, isMultiTable = false;
    /**
     * When true, a tap still rebuilds condition but does not show the dialog.
     */
    private boolean isShowInActy;
    private String titleOfActy, lovType;
    /**
     * Linkage rules: each entry names another field whose current value is compared, with the
     * entry's operator, against a column of the picked table.
     */
    private List<TableDataWhereEntity> lstTableDataWhere;
    /**
     * True means the value is shown in tvValue and changes only by picking. False means editText
     * accepts free input and getValue/getCode4Save read its text. Defaults to true, so a
     * classvalue without an isOnlySelect key gives a pick-only field.
     */
    private boolean isOnlySelect = true;
    /**
     * selectfield4 is the column whose value becomes this field's text; together with
     * tablelist_Hidden_ID it decides whether the details link is added.
     */
    String selectfield4, tablelist_Hidden_ID;
    /**
     * Only created when isOnlySelect is false and null otherwise, so every use is guarded by an
     * isOnlySelect check.
     */
    protected EditText editText;

    /**
     * Order matters: config is parsed first, oneMapClassValue is resolved before the dialog whose
     * callbacks read it, and the views are added to rlPick last.
     */
    public SelectTableDataField(Activity context, Map<String, Object> params, FieldMaker fieldMaker) {
        super(context, params, fieldMaker);

        relationEntityList = null;
        // Missing keys fall back to false or an empty string; present values are cast directly, so
        // they must already be a Boolean or a String.
        isShowInActy = params.get("isShowInActy") != null ? (boolean) params.get("isShowInActy") : false;
        titleOfActy = (String) (params.get("titleOfActy") != null ? params.get("titleOfActy") : "");
        lovType = (String) (params.get("lov") != null ? params.get("lov") : "");
        isMultiTable = params.get("isMultiTable") != null ? (boolean) params.get("isMultiTable") : false;

        String classvalue = (String) params.get("classvalue");
        // mapClassValue can be null here, which is why each later read checks it first.
        mapClassValue = JSON.parseObject(classvalue, HashMap.class);
        if (params.containsKey("allow_lov_empty")) {
            isAllowEmpty = (boolean) params.get("allow_lov_empty");
        }
        boolean isMV = (mapClassValue != null);
        // The relation list and the isOnlySelect flag are read only when classvalue carries an
        // isOnlySelect key; otherwise isOnlySelect keeps its default of true.
        if (isMV && mapClassValue.containsKey("isOnlySelect")) {
            final Object relation = mapClassValue.get("relation");
            if (relation != null) {
                // The relation value is a raw parsed JSON structure, so it is written back to JSON
                // and parsed again into typed RelationEntity objects.
                relationEntityList = GsonUtil.fromJsonObject(GsonUtil.toJsonString(relation), new TypeReference<ArrayList<RelationEntity>>() {
                });
            }
            boolean hasOnly = mapClassValue.get("isOnlySelect").equals("1");
            // The field is pick-only if the flag is "1" or the field is read-only. For example,
            // "0" on an editable field gives false (free input), "0" on a read-only field gives
            // true, and "1" always gives true.
            isOnlySelect = hasOnly | isReadonly ? true : false;
        }

        if (mapClassValue != null && mapClassValue.get("selectmode") != null) {
            // Only the string "1" turns on multi pick; any other selectmode keeps single pick.
            boolean isMulti = mapClassValue.get("selectmode").equals("1");
            if (isMulti) {
                isMultiPick = true;
            }
        }

        if (mapClassValue != null && mapClassValue.get("selectfield4") != null) {
            selectfield4 = mapClassValue.get("selectfield4");
        }
        if (mapClassValue != null && mapClassValue.get("tablelist_Hidden_ID") != null) {
            tablelist_Hidden_ID = mapClassValue.get("tablelist_Hidden_ID");
        }

        // fieldCNName is used as the dialog title and in the missing-config warning.
        this.fieldCNName = (String) (params.get("name") != null ? params.get("name") : "");

        isMV = (mapClassValue != null);
        // Linkage rules are taken only when tableDataWhere parsed as a JSONArray; any other shape
        // leaves lstTableDataWhere null and no condition is ever built.
        if (isMV && mapClassValue.containsKey("tableDataWhere")) {
            Object obj = mapClassValue.get("tableDataWhere");
            if (obj instanceof JSONArray) {
                lstTableDataWhere = ((JSONArray) obj).toJavaList(TableDataWhereEntity.class);
            }
        }
        tvValue.setText(value);
        // In pick-only mode the text is replaced by clickable links only when the field is
        // read-only and has relation entries; otherwise the plain value stays.
        if (isOnlySelect) {
            if (isReadonly) {
                if (relationEntityList != null && relationEntityList.size() > 0) {
                    tvValueAddText(relationEntityList);
                } else {
                    tvValue.setText(value);
                }
            } else {
                tvValue.setText(value);
            }
        } else {
            // The EditText is built in code and styled to sit in the row like the text view:
            // single line, right aligned, 15sp text, no background.
            editText = new EditText(ctx);
            editText.setHintTextColor(ctx.getResources().getColor(R.color.rtp_navi_gray));
            editText.setPadding(0, 0, 5, 0);
            editText.setBackgroundResource(android.R.color.transparent); //去掉任何背景图片
            editText.setSingleLine(true);
            editText.setGravity(Gravity.END);
            editText.setTextSize(COMPLEX_UNIT_SP, 15);
            editText.setText(value);
        }


        // In multi-table mode the first entry of "tables" is the initial table. For example, with
        // tables [A, B] the dialog queries A until the user picks B in the drop-down.
        if (isMultiTable) {
            String tables = JSON.parseObject(classvalue).getString("tables");
            if (!TextUtils.isEmpty(tables)) {
                lstMapClassValue = JSON.parseArray(tables, HashMap.class);
                if (lstMapClassValue != null && lstMapClassValue.size() > 0) {
                    oneMapClassValue = lstMapClassValue.get(0);
                }
            }
        } else {
            oneMapClassValue = mapClassValue;
        }

        // Warns the user when neither a single config nor a first table entry could be resolved.
        if (oneMapClassValue == null) {
            showSnackbarShort(fieldCNName + " 未配置选择表单信息！");
        }

        if (isMultiPick) {
            // Multi pick: the OK callback gathers the selectfield4 column from every checked
            // record, writes the joined text and code, applies the "other" mapping, then closes
            // the dialog.
            dialog = new MultiTableDataListDialog(ctx);
            ((MultiTableDataListDialog) dialog).setOnOkClickedListener(
                    new MultiPickDataListDialog.OnOkClickedListener() {
                        @Override
                        public void onOkClicked(HashMap<String, List<TableListEntity.Field>> mapCheckedRecords) {
                            // Values are comma-joined; two checked records whose selectfield4
                            // column holds "a" and "b" give "a,b". The order follows the HashMap's
                            // values, not the order of checking.
                            String text = "";
                            for (List<TableListEntity.Field> list : mapCheckedRecords.values()) {
                                for (TableListEntity.Field f : list) {
                                    if (f.getEnf().equals(oneMapClassValue.get("selectfield4"))) {
                                        if (TextUtils.isEmpty(text)) {
                                            text = f.getVal();
                                        } else {
                                            text = text + "," + f.getVal();
                                        }
                                    }
                                }
                            }
                            if (isOnlySelect) {
                                tvValue.setText(text);
                            } else {
                                editText.setText(text);
                            }
                            setCode(text);

                            //解析other
                            if (oneMapClassValue.containsKey("other") && !TextUtils.isEmpty(oneMapClassValue.get("other"))) {
                                // "other" is a comma list of target=source pairs. For each pair,
                                // the source column is joined across all checked records and
                                // written as both value and code of the target field. For example,
                                // "Amount=Total" with Totals 10 and 20 sets Amount to "10,20".
                                String other = oneMapClassValue.get("other");
                                String[] strings = other.split(",");
                                if (strings != null && strings.length > 0) {
                                    for (String s : strings) {
                                        String[] oth = s.split("=");
                                        // Pairs that do not split into exactly two parts on "="
                                        // are skipped.
                                        if (oth.length == 2) {
                                            String oldKey = oth[1];
                                            String value = oth[0];
                                            String val = "";
                                            for (List<TableListEntity.Field> list : mapCheckedRecords.values()) {
                                                for (TableListEntity.Field f : list) {
                                                    if (f.getEnf().equals(oldKey)) {
                                                        if (TextUtils.isEmpty(val)) {
                                                            val = f.getVal();
                                                        } else {
                                                            val = val + "," + f.getVal();
                                                        }
                                                    }
                                                }
                                            }
                                            fieldMaker.setValue(value, val);
                                            fieldMaker.setCode(value, val);
                                        }
                                    }
                                }
                            }
                            // The dialog is dismissed only after this field and every mapped
                            // sibling field have been updated.
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            // Single pick needs no listener here; the item click handler is installed in the
            // dialog's own initData.
            dialog = new SingleTableDataListDialog(ctx);
        }
        dialog.setTitle(this.fieldCNName);

        // rlPick is the view returned by show(); it holds the icon, the value view and the
        // optional details link.
        rlPick = new RelativeLayout(ctx);

        TextView tvShowFP = new TextView(ctx);
        tvShowFP.setText("详情");
        tvShowFP.setBackgroundColor(Color.TRANSPARENT);
        // Padding is given in dp and converted to pixels so it scales with screen density.
        int upDown = CommonTools.dip2px(ctx, 5);
        int leftRight = CommonTools.dip2px(ctx, 8);
        tvShowFP.setPadding(leftRight, upDown, leftRight, upDown);
        tvShowFP.setTextColor(Color.BLUE);
        tvShowFP.setTextSize(COMPLEX_UNIT_SP, 14);
        tvShowFP.setId(R.id.ivShowFP);

        ivShowList = new ImageView(ctx);
        ivShowList.setId(R.id.ivShowList);
        // On new records the icon gets 50px of top and bottom padding, making the row taller;
        // existing records get none.
        int tbPadding = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30, tbPadding, 0, tbPadding);

        RelativeLayout.LayoutParams listlp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is pinned to the right (and end) edge and vertically centered.
        listlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        listlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        listlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams rvlp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rvlp.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);

        // New records show the select icon. Existing records stretch the value view from the left
        // edge and show the edit icon only when editable, so a read-only existing record has no
        // icon image.
        if (fieldMaker.isNewRecord) {
            ivShowList.setImageResource(R.mipmap.icon_select_table_data);
        } else {
            rvlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            rvlp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            if (!isReadonly) {
                ivShowList.setImageResource(R.mipmap.icon_edit);
            }
        }

        RelativeLayout.LayoutParams rlpFP = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpFP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlpFP.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
        // The details link looks up the record behind the current value and opens it.
        tvShowFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTicketHolderDetails();
            }
        });


        //仅发票录入表单显示“详情”按钮
        if (!StringUtils.isEmpty(selectfield4)
                && !StringUtils.isEmpty(tablelist_Hidden_ID)
                && selectfield4.equals("InvoiceNumber")
                && tablelist_Hidden_ID.equals("13126")
        ) {
            // Adding LEFT_OF again replaces the earlier rule, so the row order becomes value,
            // link, icon.
            rvlp.addRule(RelativeLayout.LEFT_OF, R.id.ivShowFP);
            rlPick.addView(tvShowFP, rlpFP);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlPick.setLayoutParams(lp);
        rlPick.addView(ivShowList, listlp);
        // Pick-only mode shows tvValue; free-input mode puts editText in the same position with
        // the same layout rules.
        if (isOnlySelect) {
            rlPick.addView(tvValue, rvlp);
            // The enable listener is skipped only for read-only fields with relation links.
            // Toggling enabled flips isReadonly and reruns setClickAct so the tap behaviour
            // follows.
            if (!isReadonly || relationEntityList == null || relationEntityList.size() <= 0) {
                tvValue.setEnabled(!isReadonly);
                tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {
                    @Override
                    public void onEnableChanged(boolean enabled) {
                        SelectTableDataField.this.isReadonly = !enabled;
                        setClickAct();
                    }
                });
            }
        } else {
            rlPick.addView(editText, rvlp);
        }

        // Read-only fields with relation links skip setClickAct so that taps reach the link spans
        // through LinkMovementMethod.
        if (!isReadonly || (relationEntityList == null || relationEntityList.size() <= 0)) {
            setClickAct();
        }
    }

    /**
     * Joins the relation values with a full-width comma and makes each one a link. For example,
     * values "X" and "Y" give "X，Y" with spans [0,1) and [2,3). Each span's start comes from
     * indexOf on the joined text.
     */
    private void tvValueAddText(List<RelationEntity> relationEntityList) {
        if (relationEntityList != null) {
            if (relationEntityList.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < relationEntityList.size(); i++) {
                    buffer.append(relationEntityList.get(i).getVal());
                    if (i != relationEntityList.size() - 1) {
                        buffer.append("，");
                    }
                }
                // Each span pairs a Clickable that opens the entry's record with a colour span
                // over the same range.
                SpannableString spannableString = new SpannableString(buffer.toString());
                for (int j = 0; j < relationEntityList.size(); j++) {
                    int startIndex = buffer.toString().indexOf(relationEntityList.get(j).getVal());
                    int endIndex = startIndex + relationEntityList.get(j).getVal().length();
                    spannableString.setSpan(new Clickable(j, relationEntityList.get(j)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#191970")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Sets the colour drawn behind a link while it is pressed.
                tvValue.setHighlightColor(Color.parseColor("#22191970"));
                tvValue.setClickable(true);
                // LinkMovementMethod is what routes taps on the text to the ClickableSpan objects.
                tvValue.setMovementMethod(LinkMovementMethod.getInstance());
                tvValue.setText(spannableString);
            }
        }
    }

    /**
     * 跳转发票详情
     */
    private void toTicketHolderDetails() {
        // getValue reads editText in free-input mode, so the lookup uses whatever is currently
        // shown; an empty value makes no request and shows no loading dialog.
        String value = getValue();
        if (StringUtils.isEmpty(value)) {
            return;
        }
        ((BaseActivity) ctx).showLoadingDialog();
        // The subscription is disposed when the activity reaches ON_DESTROY. The loading dialog
        // shown just before is dismissed in onComplete.
        BaseHttpRequsetUtisV3.ticketRecognitionDetail(value)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) ctx, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TicketRecognitionDetail>>() {
                    @Override
                    public void onNext(ResEnv<TicketRecognitionDetail> ticketRecognitionDetailResEnv) {
                        TicketRecognitionDetail content = ticketRecognitionDetailResEnv.getContent();
                        // When the response has no content nothing is opened. Otherwise the
                        // returned table id and record id go to the detail activity in DETAIL
                        // mode.
                        if (content != null) {
                            String recordid = content.getRecordid();
                            int tableid = content.getTableid();
                            Intent activity = FlowDetailManagement.getTableDetailActivity((BaseActivity) ctx);
                            activity.putExtra("tid", tableid + "");
                            activity.putExtra("rid", recordid + "");
                            activity.putExtra("ACT", "DETAIL");
                            activity.putExtra("title", "记录详情");
                            ((BaseActivity) ctx).startActivityForResult(activity, 0x1186);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // An error with an empty message falls back to the generic "识别失败" text.
                        String msg = e.getMsg();
                        ((BaseActivity) ctx).showSnackbarShort(com.blankj.utilcode.util.StringUtils.isEmpty(msg) ? "识别失败" : msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ((BaseActivity) ctx).dismissLoadingDialog();
                    }
                });
    }


    /**
     * Returns the container row, not the bare value view, so the icon and link are part of the
     * form.
     */
    @Override
    public View show() {
        return rlPick;
    }

    /**
     * Editable fields get a hint when empty and a tap listener that rebuilds condition before
     * showing the dialog. Read-only multi-table fields instead become a link to the record named
     * by tableId and recordId in classvalue.
     */
    private void setClickAct() {
        if (!isReadonly) {
            if (TextUtils.isEmpty(value)) {
                if (isOnlySelect) {
                    tvValue.setHint("请选择");
                } else {
                    editText.setHint("请选择或输入");
                }
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //多表单的数据联动
                    if (lstTableDataWhere != null && lstTableDataWhere.size() > 0) {
                        // condition is reset on every tap so that filters from an earlier tap do
                        // not carry over.
                        condition = "";
                        for (TableDataWhereEntity item : lstTableDataWhere
                        ) {
                            if (!TextUtils.isEmpty(fieldMaker.getValue(item.getValueAtField()))) {
                                // 单引号转义，避免值中的引号破坏条件
                                condition += item.getRelationField() + " " + item.getOperator() + " " + "'" + fieldMaker.getValue(item.getValueAtField()).replace("'", "''") + "'" + " and ";
                            }
                        }
                        // The trailing " and " is 5 characters long. For example, a rule on field
                        // A="x" with "=" and an empty field B gives "col = 'x' and ", which is
                        // trimmed to "col = 'x'".
                        if (!TextUtils.isEmpty(condition)) {
                            condition = condition.substring(0, condition.length() - 5);
                        }
                    }
                    if (!isShowInActy) {
                        dialog.show();
                    }
                }
            };
            // Both the row and tvValue get the listener, but editText does not, so in free-input
            // mode tapping the text edits it while tapping elsewhere on the row opens the dialog.
            rlPick.setOnClickListener(listener);
            tvValue.setOnClickListener(listener);
        } else {
            if (isMultiTable) {
                // The link is shown only when there is a value and classvalue has non-empty
                // tableId and recordId entries.
                if (!TextUtils.isEmpty(value)
                        && mapClassValue.containsKey("tableId") && !TextUtils.isEmpty(mapClassValue.get("tableId"))
                        && mapClassValue.containsKey("recordId") && !TextUtils.isEmpty(mapClassValue.get("recordId"))
                ) {
                    // The underline flag is combined with anti-aliasing, and the view is
                    // re-enabled so it accepts the tap.
                    tvValue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvValue.setEnabled(true);
                    tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) ctx).openTableRecord(mapClassValue.get("tableId"), mapClassValue.get("recordId"));
                        }
                    });
                }
            }
        }
    }

    /**
     * The base class stores the value first. The visible view is updated only when its text
     * differs, which avoids a redundant setText firing text watchers. A null value leaves the view
     * unchanged.
     */
    @Override
    public void setValue(String value) {
        super.setValue(value);
        if (value != null) {
            if (!value.equals((isOnlySelect ? tvValue : editText).getText().toString())) {
                if (isOnlySelect) {
                    tvValue.setText(value);
                } else {
                    editText.setText(value);
                }
            }
        }
    }

    /**
     * Free-input mode saves the typed text as the code. Pick-only mode saves the code the base
     * class holds, which pick callbacks set through setCode.
     */
    @Override
    public String getCode4Save() {
        if (isOnlySelect) {
            return super.getCode4Save();
        } else {
            return editText.getText().toString();
        }
    }

    /**
     * Mirrors getCode4Save: typed text in free-input mode, the stored value otherwise.
     */
    @Override
    public String getValue() {
        if (isOnlySelect) {
            return super.getValue();
        } else {
            return editText.getText().toString();
        }
    }

    /**
     * The watcher goes on whichever view is active. Text set by the pick callbacks also passes
     * through it, so picks are reported as changes and mark the field modified.
     */
    @Override
    public void setValueChangeListener(OnValueChangeListener onValueChangeListener) {
        super.setValueChangeListener(onValueChangeListener);
        if (isOnlySelect) {
            tvValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // preValue must be captured before value is overwritten, so the listener
                    // receives both the old and the new text.
                    preValue = value;
                    value = s.toString();
                    if (SelectTableDataField.this.onValueChangeListener != null) {
                        SelectTableDataField.this.onValueChangeListener.onChange(tvValue, preValue, value);
                    }
                    isModified = true;
                }
            });
        } else {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    preValue = value;
                    value = s.toString();
                    if (SelectTableDataField.this.onValueChangeListener != null) {
                        SelectTableDataField.this.onValueChangeListener.onChange(editText, preValue, value);
                    }
                    isModified = true;
                }
            });
        }
    }

    /**
     * Single-pick dialog that queries through the outer field's oneMapClassValue and condition,
     * adds a table switcher in multi-table mode, and on an item tap fills this field and its
     * "other" targets.
     */
    class SingleTableDataListDialog extends SinglePickDataListDialog {
        private LinearLayout llTables;
        private TextView tvTables;
        private PopupWindow popupWindow;
        private RecyclerView rvListTableNames;
        /**
         * Rebuilt from oneMapClassValue on every initData call, so a table switch takes effect on
         * the next load.
         */
        private TableListEntity.Request request;

        public SingleTableDataListDialog(Activity acty) {
            super(acty);
        }

        @Override
        protected void init() {
            super.init();
            // The search row is always shown here; the search button reloads from page 0 with the
            // current search text.
            llSearch.setVisibility(View.VISIBLE);
            tvTables = (TextView) vMain.findViewById(R.id.tvTables);
            llTables = (LinearLayout) vMain.findViewById(R.id.llTables);

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData(0);
                }
            });
            // In multi-table mode the current table name is shown, and tapping it opens a
            // drop-down of the names from lstMapClassValue.
            if (isMultiTable) {
                tvTables.setVisibility(View.VISIBLE);
                tvTables.setText(oneMapClassValue.get("tablelist"));
                llTables.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup and its list are built only on the first tap and reused
                        // afterwards.
                        if (popupWindow == null) {
                            popupWindow = new PopupWindow(acty);
                            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setFocusable(true);
                            rvListTableNames = new RecyclerView(ctx);

                            List<CommonNameAndIdEntity> lstTableNames = new ArrayList<>();
                            if (lstMapClassValue != null && lstMapClassValue.size() > 0) {
                                for (Map map : lstMapClassValue
                                ) {
                                    // The tablelist value serves as both the name and the id of
                                    // each drop-down entry.
                                    lstTableNames.add(new CommonNameAndIdEntity((String) map.get("tablelist"), (String) map.get("tablelist")));
                                }
                            }
                            SingleDropDownPickAdapter adapter = new SingleDropDownPickAdapter(ctx, lstTableNames);
                            adapter.setOnDrowDownItemClickListener(new SingleDropDownPickAdapter.OnDrowDownItemClickListener() {
                                @Override
                                public void onDrowDownItemClick(int position) {
                                    // The position indexes lstMapClassValue directly because the
                                    // names were added in the same order. The new table is queried
                                    // from page 0.
                                    oneMapClassValue = lstMapClassValue.get(position);
                                    tvTables.setText(oneMapClassValue.get("tablelist"));
                                    popupWindow.dismiss();
                                    initData(0);
                                }
                            });
                            LinearLayoutManager lm = new LinearLayoutManager(ctx);

                            rvListTableNames.setBackgroundResource(R.drawable.shape_dropdown_bg);
                            rvListTableNames.setLayoutManager(lm);
                            rvListTableNames.addItemDecoration(new SimpleDividerItemDecoration(ctx, R.drawable.list_gray_block_divider,
                                    2));
                            rvListTableNames.setAdapter(adapter);
                            popupWindow.setContentView(rvListTableNames);
                            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
                            popupWindow.setBackgroundDrawable(drawable);
                        }

                        //弹出具体的view的位置
                        popupWindow.showAsDropDown(tvTables);
                    }
                });
            }
        }

        /**
         * Page 0 clears the current rows before querying. The link condition is used only when
         * non-empty, prefixed by the table's cListDisplay filter: for example, "status=1" and "a =
         * 'x'" give "status=1 and a = 'x'".
         */
        @Override
        protected void initData(final int pageNum) {
            request = new TableListEntity.Request(oneMapClassValue);
            //判断是否需要清除数据
            if (pageNum == 0 && adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(condition)) {
                String finalCondition = condition;
                // When condition is empty this code sets no condition on the request, and
                // cListDisplay is not added here.
                if (oneMapClassValue.containsKey("cListDisplay") && !TextUtils.isEmpty(oneMapClassValue.get("cListDisplay").toString())) {
                    finalCondition = oneMapClassValue.get("cListDisplay") + " and " + finalCondition;
                }
                com.lidroid.xutils.util.LogUtils.d("最终条件：" + finalCondition);
                request.setCondition(finalCondition);
            }
            String searchValue = etSearch.getText().toString();
            if (!TextUtils.isEmpty(searchValue)) {
                request.setSearchValue(searchValue);
            }
            request.setPage("" + pageNum);

            BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object obj) {
                    // page is set only on success, so a failed load leaves the last successful
                    // page in place for the fail callback to check.
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                    SingleTableDataListDialog.this.page = pageNum;
                    ResEnv<TableListEntity> resEnv = (ResEnv<TableListEntity>) obj;
                    if (resEnv == null || resEnv.getContent() == null) return;
                    TableListEntity tableListEntity = resEnv.getContent();
                    if (tableListEntity != null) {
                        final List<List<TableListEntity.Field>> lstRecords = tableListEntity.getLstRecords();
                        if (lstRecords != null && lstRecords.size() > 0) {
                            // The first non-empty result creates the adapter and its item click
                            // handler. Later results replace the rows for page 0 or append them
                            // for later pages.
                            if (adapter == null) {
                                adapter = new SinglePickAdapter(acty, lstRecords);
                                adapter.setOnLoadMoreListener(SingleTableDataListDialog.this, rvList);
                                ((SinglePickAdapter) adapter).setMyOnItemClickListener(new SinglePickAdapter.MyOnItemClickListener() {
                                    @Override
                                    public void onItemClick(HashMap<String, TableListEntity.Field> checkedRecord) {
                                        // The display column is copied only when the tapped record
                                        // contains it; the value and the code both get the same
                                        // column value.
                                        if (checkedRecord.containsKey(oneMapClassValue.get("selectfield4"))) {
                                            if (isOnlySelect) {
                                                tvValue.setText(checkedRecord.get(oneMapClassValue.get("selectfield4")).getVal());
                                            } else {
                                                editText.setText(checkedRecord.get(oneMapClassValue.get("selectfield4")).getVal());
                                            }
                                            setCode(checkedRecord.get(oneMapClassValue.get("selectfield4")).getVal());
                                        }
                                        //解析other
                                        if (oneMapClassValue.containsKey("other") && !TextUtils.isEmpty(oneMapClassValue.get("other"))) {
                                            String other = oneMapClassValue.get("other");
                                            String[] strings = other.split(",");
                                            if (strings != null && strings.length > 0) {
                                                for (String s : strings) {
                                                    String[] oth = s.split("=");
                                                    // Same target=source format as the multi-pick
                                                    // callback, but only one record is picked, so values
                                                    // are copied without joining. Sources missing from
                                                    // the record are skipped.
                                                    if (oth.length == 2) {
                                                        String oldKey = oth[1];
                                                        String value = oth[0];
                                                        if (checkedRecord.containsKey(oldKey)) {
                                                            fieldMaker.setValue(value, checkedRecord.get(oldKey).getVal());
                                                            fieldMaker.setCode(value, checkedRecord.get(oldKey).getVal());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // dialog is the outer field's reference, which here is
                                        // this same instance.
                                        dialog.dismiss();
                                    }
                                });
                                rvList.setAdapter(adapter);
                            } else {
                                if (page == 0) {
                                    adapter.setNewData(lstRecords);
                                } else {
                                    adapter.addData(lstRecords);
                                }
                            }

                            // Page 0 re-enables load-more; later pages end the loading spinner.
                            if (page == 0) {
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Fewer rows than countPerPage marks the last page. For example,
                            // countPerPage 20 with 7 rows returned stops further loading. The
                            // option must be an Integer for the cast to work.
                            if (resEnv.getOptions().containsKey("countPerPage")) {
                                if ((lstRecords == null ? 0 : lstRecords.size()) < (int) resEnv.getOptions().get("countPerPage")) {
                                    if (adapter != null) {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } else {
                            // An empty result ends load-more. If no adapter exists yet, the list
                            // stays empty.
                            if (adapter != null) {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String info) {
                    // Shows the error. A failed first page re-enables load-more, while a failed
                    // later page is marked so the adapter can offer a retry.
                    SelectTableDataField.this.showSnackbarLong(info);
                    if (page == 0) {
                        if (adapter != null) {
                            adapter.setEnableLoadMore(true);
                        }
                    } else {
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }, acty);
        }
    }

    /**
     * Adapter for the table-name drop-down; a row tap reports its position through
     * OnDrowDownItemClickListener.
     */
    static class SingleDropDownPickAdapter extends BaseBaseQuickAdapter<CommonNameAndIdEntity, BaseViewHolder> {
        OnDrowDownItemClickListener onDrowDownItemClickListener;
        List<CommonNameAndIdEntity> lstRecords;

        SingleDropDownPickAdapter(Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(R.layout.item_simple_string, lstRecords);
            this.acty = acty;
            this.lstRecords = lstRecords;
        }

        SingleDropDownPickAdapter(int layoutResId, Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(layoutResId, lstRecords);
            this.acty = acty;
            this.lstRecords = lstRecords;
        }

        /**
         * Keeps the lstRecords field and the adapter's shown data in step.
         */
        void setData(List<CommonNameAndIdEntity> lstRecords) {
            this.lstRecords = lstRecords;
            setNewData(lstRecords);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            final CommonNameAndIdEntity entity = (CommonNameAndIdEntity) item;
            helper.setText(R.id.tvDisplayName, entity.getName());
            final BaseViewHolder baseViewHolder = helper;
            // The position is read at tap time through getAdapterPosition, so it reflects the
            // row's current place rather than its place at bind time.
            helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDrowDownItemClickListener != null) {
                        onDrowDownItemClickListener.onDrowDownItemClick(baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }

        public OnDrowDownItemClickListener getOnDrowDownItemClickListener() {
            return onDrowDownItemClickListener;
        }

        public void setOnDrowDownItemClickListener(OnDrowDownItemClickListener onDrowDownItemClickListener) {
            this.onDrowDownItemClickListener = onDrowDownItemClickListener;
        }


        interface OnDrowDownItemClickListener {
            void onDrowDownItemClick(int position);
        }
    }

    /**
     * Multi-select dialog over the current table. It has no table switcher, and checked rows are
     * returned through the OK listener set in the outer constructor.
     */
    public class MultiTableDataListDialog extends MultiPickDataListDialog {
        public MultiTableDataListDialog(Activity acty) {
            super(acty);
        }

        @Override
        protected void initBtns() {
            super.initBtns();
            llSearch.setVisibility(View.VISIBLE);
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData(0);
                }
            });
        }

        @Override
        protected void initData(final int pageNum) {
            // A fresh request is built on each call. Unlike the single dialog, page 0 does not
            // clear the old rows before querying; a non-empty page 0 result replaces them through
            // setNewData.
            TableListEntity.Request request = new TableListEntity.Request(oneMapClassValue);
            if (!TextUtils.isEmpty(condition)) {
                String finalCondition = condition;
                if (oneMapClassValue.containsKey("cListDisplay") && !TextUtils.isEmpty(oneMapClassValue.get("cListDisplay").toString())) {
                    finalCondition = oneMapClassValue.get("cListDisplay") + " and " + finalCondition;
                }
                com.lidroid.xutils.util.LogUtils.d("最终条件：" + finalCondition);
                request.setCondition(finalCondition);
            }
            request.setPage("" + pageNum);
            String searchValue = etSearch.getText().toString();
            if (!TextUtils.isEmpty(searchValue)) {
                request.setSearchValue(searchValue);
            }

            BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object obj) {
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                    // Recorded only on success, so the fail callback compares against the last
                    // page that loaded.
                    MultiTableDataListDialog.this.page = pageNum;
                    ResEnv<TableListEntity> resEnv = (ResEnv<TableListEntity>) obj;
                    if (resEnv == null || resEnv.getContent() == null) return;
                    TableListEntity tableListEntity = resEnv.getContent();
                    if (tableListEntity != null) {
                        final List<List<TableListEntity.Field>> lstRecords = tableListEntity.getLstRecords();
                        if (lstRecords != null && lstRecords.size() > 0) {
                            if (adapter == null) {
                                adapter = new MultiPickAdapter(acty, lstRecords);
                                adapter.setOnLoadMoreListener(MultiTableDataListDialog.this, rvList);
                                rvList.setAdapter(adapter);
                            } else {
                                // Page 0 replaces the rows, while later pages append to them.
                                if (page == 0) {
                                    adapter.setNewData(lstRecords);
                                } else {
                                    adapter.addData(lstRecords);
                                }
                            }
                            if (page == 0) {
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // A page shorter than countPerPage ends load-more, the same way as in
                            // the single dialog.
                            if (lstRecords != null) {
                                if (resEnv.getOptions().containsKey("countPerPage")) {
                                    if (lstRecords.size() < (int) resEnv.getOptions().get("countPerPage")) {
                                        if (adapter != null) {
                                            adapter.loadMoreEnd(false);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (adapter != null) {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String info) {
                    SelectTableDataField.this.showSnackbarLong(info);
                    if (page == 0) {
                        if (adapter != null) {
                            adapter.setEnableLoadMore(true);
                        }
                    } else {
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }, acty);
        }

        /**
         * Both overrides only pass through to the base class.
         */
        @Override
        public void setLstCheckedTasks(List<String> lstCheckedTasks) {
            super.setLstCheckedTasks(lstCheckedTasks);
        }

        @Override
        public void setOnOkClickedListener(MultiPickDataListDialog.OnOkClickedListener onOkClickedListener) {
            super.setOnOkClickedListener(onOkClickedListener);
        }
    }

    /**
     * Link span for one relation entry; a tap opens that entry's record by its tid and rid.
     * position is used only in the log line.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private int position;
        private RelationEntity relationEntity;

        public Clickable(int position, RelationEntity relationEntity) {
            this.position = position;
            this.relationEntity = relationEntity;
        }

        @Override
        public void onClick(View widget) {
            if (relationEntity != null) {
                LogUtils.i("ssafsaasfsa==" + position + "," + GsonUtil.toJsonString(relationEntity));
                ((BaseActivity) ctx).openTableRecord(relationEntity.getTid(), relationEntity.getRid());
            }
        }
    }
}
