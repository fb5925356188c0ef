/*
 * Shows table records as rows, either in a plain mode that reports a tapped record to a listener
 * or in a multi-select mode that toggles record ids in lstCheckedRecordIds. Each record is a list
 * of fields: the last entry holds the record id and the earlier entries are display values, which
 * convert places into up to five text slots. The mode is fixed when the adapter is built, and
 * getLstCheckedRecords hands out the live selection list that the click handlers change.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonDataListAdapter extends BaseBaseQuickAdapter<List<TableListEntity.Field>, BaseViewHolder> {

    /**
     * Only the four-argument constructor turns this on; no other method here changes it.
     */
    protected boolean selectMode = false;//是否多选状态
    protected MyOnItemClickListener myOnItemClickListener;
    /**
     * Shared with callers through getLstCheckedRecords; setData does not clear it, so ids stay
     * checked across reloads.
     */
    public ArrayList<String> lstCheckedRecordIds = new ArrayList<>();
    protected List<List<TableListEntity.Field>> lstRecords;
    protected String tid;

    public CommonDataListAdapter(int resId, Activity acty, String tid, List<List<TableListEntity.Field>> lstRecords) {
        super(resId, lstRecords);
        this.acty = acty;
        this.tid = tid;
        this.lstRecords = lstRecords;
    }

    public CommonDataListAdapter(Activity acty, String tid, List<List<TableListEntity.Field>> lstRecords) {
        super(R.layout.item_normal_list_data_in_acty, lstRecords);
        this.acty = acty;
        this.tid = tid;
        this.lstRecords = lstRecords;
    }

    public CommonDataListAdapter(Activity acty, String tid, List<List<TableListEntity.Field>> lstRecords, boolean selectMode) {
        super(R.layout.item_normal_list_data_in_acty, lstRecords);
        this.acty = acty;
        this.tid = tid;
        this.lstRecords = lstRecords;
        this.selectMode = selectMode;
    }

    /**
     * Updates the local reference and hands the same list to the quick adapter, which redraws the
     * rows.
     */
    public void setData(List<List<TableListEntity.Field>> lstRecords) {
        this.lstRecords = lstRecords;
        setNewData(lstRecords);
    }

    public void addData(List<List<TableListEntity.Field>> lstRecords) {
        super.addData(lstRecords);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        /**
         * item中除最后一项外为显示字段，最后一项为记录id
         */
        final ArrayList<TableListEntity.Field> record = (ArrayList<TableListEntity.Field>) item;
        // A record needs the id field plus at least one display field; a record with one field
        // shows a toast and its row is not filled.
        if (record == null || record.size() <= 1) {
            showToastLong("列表未配置显示字段");
            return;
        }

        final CheckBox checkBox = baseViewHolder.getView(R.id.cbSelect);
        if (selectMode) {
            //多选状态
            checkBox.setVisibility(View.VISIBLE);
            // The checked state is recomputed from the id list on each bind, so a recycled row
            // shows the tick of its current record and not of an earlier one.
            checkBox.setChecked(lstCheckedRecordIds.contains(record.get(record.size() - 1).getVal()));
            baseViewHolder.getView(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read again on each tap, and the handler either removes it or adds
                    // it, so this handler never puts the same id into the list twice.
                    String recordId = record.get(record.size() - 1).getVal();
                    if (lstCheckedRecordIds.contains(recordId)) {
                        lstCheckedRecordIds.remove(recordId);
                        checkBox.setChecked(false);
                    } else {
                        lstCheckedRecordIds.add(recordId);
                        checkBox.setChecked(true);
                    }
                }
            });
        } else {
            //单选状态
            checkBox.setVisibility(View.GONE);
            baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnItemClickListener != null) {
                        myOnItemClickListener.onItemClick(record);
                    }
                }
            });
        }
        // Counts display fields only; for example a record of four fields gives three, which fill
        // tvAttr1, tvAttr2 and tvAttr3.
        int sizeCount = record.size() - 1;//数据对象个数
        for (int i = 0; i < sizeCount; i++) {
            TableListEntity.Field field = record.get(i);
            // Fields past index 4 have no slot and are not shown.
            switch (i) {
                case 0:
                    baseViewHolder.setText(R.id.tvAttr1, field.getVal());
                    break;
                case 1:
                    baseViewHolder.setText(R.id.tvAttr2, field.getVal());
                    break;
                case 2:
                    // From the third field on, the label from getCnf comes before the value; for
                    // example cnf "Status" and val "Open" give "Status:Open".
                    baseViewHolder.setText(R.id.tvAttr3, String.format("%s:%s", field.getCnf(), field.getVal()));
                    break;
                case 3:
                    baseViewHolder.setText(R.id.tvAttr4, String.format("%s:%s", field.getCnf(), field.getVal()));
                    break;
                case 4:
                    baseViewHolder.setText(R.id.tvAttr5, String.format("%s:%s", field.getCnf(), field.getVal()));
                    break;
            }
        }
    }

    public interface MyOnItemClickListener {
        public void onItemClick(List<TableListEntity.Field> lstData);
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller alter the adapter's
     * selection.
     */
    public ArrayList<String> getLstCheckedRecords() {
        return lstCheckedRecordIds;
    }
}
