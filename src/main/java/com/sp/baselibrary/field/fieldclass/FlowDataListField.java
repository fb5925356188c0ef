/*
 * Renders a form field as a single button that opens a dialog listing flow data rows for one
 * configured table, field and record. The constructor reads tableId, recordId, fieldId and
 * buttonName from the "classvalue" JSON in the package map, then builds the button. The first
 * click creates the inner SingleTableDataListDialog, and later clicks re-show that same dialog.
 * The dialog's initData fetches the list through BaseHttpRequestUtil using the outer field's three
 * ids. Tapping a row opens that flow record in the hosting BaseActivity.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.adapter.FlowDataAdapter;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowDataEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableDataWhereEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.field.BaseDataListDialog;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.SinglePickDataListDialog;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowDataListField extends BaseField {
    private String tableId,recordId,fieldId,buttonName;
    public String condition;
    private RelativeLayout rlPick;
    private Map<String, String> mapClassValue;
    private Map<String, String> oneMapClassValue;
    private List<HashMap> lstMapClassValue;
    private Button button;
    private BaseDataListDialog dialog;
    private ImageView ivShowList;
    private String titleOfActy;
    private List<TableDataWhereEntity> lstTableDataWhere;
    public FlowDataListField(final Activity context, Map<String, Object> mapPackage, final FieldMaker fieldMaker) {
        super(context, mapPackage, fieldMaker);
        // Missing "titleOfActy" or "name" entries fall back to empty strings, so the dialog title
        // set from fieldCNName is not null because of this map.
        titleOfActy = (String) (mapPackage.get("titleOfActy") != null ? mapPackage.get("titleOfActy") : "");
        fieldCNName = (String) (mapPackage.get("name") != null ? mapPackage.get("name") : "");

        // Each key below is read only when mapClassValue is not null, so a classvalue that parses
        // to null leaves tableId, recordId, fieldId and buttonName all null.
        mapClassValue = JSON.parseObject((String) (mapPackage.get("classvalue")), HashMap.class);

        if (mapClassValue != null && mapClassValue.containsKey("tableId")) {
            tableId = mapClassValue.get("tableId");
        }
        // recordId is tested by value rather than with containsKey, but either way a key present
        // with a null value leaves the field null.
        if (mapClassValue != null && mapClassValue.get("recordId") != null) {
            recordId = mapClassValue.get("recordId");
        }
        if (mapClassValue != null && mapClassValue.containsKey("fieldId")) {
            fieldId = mapClassValue.get("fieldId");
        }

        if (mapClassValue != null && mapClassValue.containsKey("buttonName")) {
            buttonName = mapClassValue.get("buttonName");
        }

        // The height is fixed at 29dp converted to pixels, and the width wraps the button text; a
        // null buttonName shows an empty button.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonTools.dip2px(ctx, 29));
        button = new Button(ctx);
        button.setIncludeFontPadding(false);
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(CommonTools.dip2px(ctx, 4));
        button.setLayoutParams(llParams);
        button.setText(buttonName);
        button.setBackgroundResource(R.drawable.selector_login_btn_bg);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in a field, so after the first click every later click
                // re-shows the same instance with whatever list it already loaded.
                if (dialog == null) {
                    dialog = new SingleTableDataListDialog(ctx);
                    dialog.setTitle(fieldCNName);
                    dialog.show();
                } else {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public View show() {
        // The button alone is this field's row view.
        return button;
    }

    @Override
    public void setValue(String val) {
        super.setValue(val);
    }

    @Override
    public String getCode4Save() {
        return super.getCode4Save();
    }

    @Override
    public String getValue() {
        // The displayed value is always empty regardless of setValue, while the save code still
        // comes from BaseField.
        return "";
    }

    /**
     * A single-pick list dialog with its search row hidden, whose rows are the flow data entries
     * for the enclosing field's ids.
     */
    class SingleTableDataListDialog extends SinglePickDataListDialog {
        private LinearLayout llTables;
        private TextView tvTables;
        private RecyclerView rvListTableNames;
        private PopupWindow popupWindow;
        private TableListEntity.Request request;

        public SingleTableDataListDialog(Activity acty) {
            super(acty);
        }

        @Override
        protected void init() {
            super.init();
            // Search is hidden because the request built in initData carries no search text.
            llSearch.setVisibility(View.GONE);
            tvTables = vMain.findViewById(R.id.tvTables);
            llTables = vMain.findViewById(R.id.llTables);
            rvListTableNames = vMain.findViewById(R.id.rvList);
        }

        @Override
        protected void initData(final int pageNum) {
            // pageNum is not sent to the server, so every call asks for the same list; pageNum is
            // only copied into page on success.
            BaseHttpRequestUtil.getFlowDataList(FlowDataListField.this.tableId, FlowDataListField.this.fieldId,
                    FlowDataListField.this.recordId, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    if (adapter != null) {
                        // Load-more is re-enabled on the base dialog's adapter, which may still be
                        // null before the first page.
                        adapter.setEnableLoadMore(true);
                    }
                    page = pageNum;
                    ResEnv<ArrayList<FlowDataEntity>> res = (ResEnv<ArrayList<FlowDataEntity>>) resObj;
                    if (res != null && res.getContent() != null) {
                        List<FlowDataEntity> lstDatas = res.getContent();
                        // Each success installs a new layout manager and a new FlowDataAdapter, so
                        // the list is replaced rather than appended.
                        rvList.setLayoutManager(new LinearLayoutManager(acty));
                        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        FlowDataAdapter dataAdapter = new FlowDataAdapter(acty, lstDatas);
                        rvList.setAdapter(dataAdapter);
                        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The entity is looked up by the tapped position in the adapter's
                                // data, and its flow id and record id go to openFlowRecord; acty
                                // must be a BaseActivity or the cast throws ClassCastException.
                                FlowDataEntity item = (FlowDataEntity) adapter.getData().get(position);
                                ((BaseActivity)acty).openFlowRecord(item.getFlowId(),item.getRecordId());
                            }
                        });
                    }
                    if (res != null) {
                        if (res.getOptions() != null && pageNum == 0 && res.getOptions().containsKey("count")) {
                        }
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // The message is shown as a long snackbar. On the first page load-more is
                    // re-enabled; on later pages the adapter is put into its load-more-failed
                    // state.
                    FlowDataListField.this.showSnackbarLong(msg);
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
     * Binds CommonNameAndIdEntity names into rows and reports row taps to
     * OnDrowDownItemClickListener as adapter positions.
     */
    static class SingleDropDownPickAdapter extends BaseBaseQuickAdapter<CommonNameAndIdEntity, BaseViewHolder> {
        List<CommonNameAndIdEntity> lstRecords;
        OnDrowDownItemClickListener onDrowDownItemClickListener;

        SingleDropDownPickAdapter(Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(R.layout.item_simple_string, lstRecords);
            this.acty = acty;
            this.lstRecords = lstRecords;
        }

        /**
         * A caller-chosen layout must still contain tvDisplayName and llRoot, because convert
         * writes to both.
         */
        SingleDropDownPickAdapter(int layoutResId, Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(layoutResId, lstRecords);
            this.acty = acty;
            this.lstRecords = lstRecords;
        }

        /**
         * lstRecords is kept pointing at the same list the adapter receives through setNewData.
         */
        void setData(List<CommonNameAndIdEntity> lstItems) {
            lstRecords = lstItems;
            this.setNewData(lstItems);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, Object o) {
            CommonNameAndIdEntity item = (CommonNameAndIdEntity) o;
            baseViewHolder.setText(R.id.tvDisplayName, item.getName());
            // The position is read when the click happens, through getAdapterPosition, so it
            // reflects the row's current place. With no listener set, taps are ignored.
            baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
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

}
