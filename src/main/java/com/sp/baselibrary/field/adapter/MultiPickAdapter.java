/*
 * Shows a list of records, each a list of fields, with a checkbox on each row for multiple
 * selection. Selection is kept in two places: mapCheckedRecords, keyed by the value of a record's
 * last field, and an optional lstCheckedTasks holding the values of first fields. When
 * lstCheckedTasks is non-null and non-empty, it decides whether a row is checked. Otherwise the
 * map decides. Row taps, pickAll, pickReversed and setLstCheckedTasks update both stores together,
 * and the map is handed out through getMapCheckedRecords.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiPickAdapter extends BaseBaseQuickAdapter<List<TableListEntity.Field>, BaseViewHolder> {
    /**
     * Keyed by the value of the record's last field and holding the whole record.
     */
    protected HashMap<String, List<TableListEntity.Field>> mapCheckedRecords;
    protected List<List<TableListEntity.Field>> lstRecords;
    protected MyOnItemClickListener myOnItemClickListener;
    /**
     * Stays null until setLstCheckedTasks is called. It holds a private copy of first-field
     * values.
     */
    private List<String> lstCheckedTasks;

    public MultiPickAdapter(Activity acty, List<List<TableListEntity.Field>> lstRecords) {
        super(R.layout.item_table_data_select_with_checkbox, lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;
        this.mapCheckedRecords = new HashMap<>();
    }


    public MultiPickAdapter(int layoutResId, Activity acty, List<List<TableListEntity.Field>> lstRecords) {
        super(layoutResId, lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;
        this.mapCheckedRecords = new HashMap<>();
    }

    /**
     * Clears the map but not lstCheckedTasks, so rows whose first value is still in that list show
     * as checked after the reload.
     */
    public void setData(List<List<TableListEntity.Field>> lstRecords) {
        this.lstRecords = lstRecords;
        this.mapCheckedRecords.clear();
        setNewData(lstRecords);
    }

    /**
     * Appends to the list that pickAll and pickReversed walk, as well as to the adapter's own
     * data.
     */
    public void addData(List<List<TableListEntity.Field>> lstRecords) {
        this.lstRecords.addAll(lstRecords);
        super.addData(lstRecords);
    }


    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        // 多选模式，只处理多选
        ArrayList<TableListEntity.Field> record = (ArrayList<TableListEntity.Field>) item;
        if (record == null) {
            record = new ArrayList<>();
        }
        String attr1 = "";
        String attr2 = "";
        // Fields 0 and 1 go into attr1, and every later field goes into attr2. Fields whose enf is
        // "id" are skipped, and so are empty values, which add no separator. For example, fields
        // A, B, C and an id field give attr1 "A    B" and attr2 "C".
        for (int i = 0; i < record.size(); i++) {
            String placeHolder = "    ";
            if (i < 2) {
                if (!record.get(i).getEnf().equals("id")) {
                    String prefix = placeHolder;
                    if (TextUtils.isEmpty(attr1)) {
                        prefix = "";
                    }
                    String val = record.get(i).getVal();
                    if (!TextUtils.isEmpty(val)) {
                        attr1 += (prefix + val);
                    }
                }
            } else {
                if (!record.get(i).getEnf().equals("id")) {
                    String prefix = placeHolder;
                    if (TextUtils.isEmpty(attr2)) {
                        prefix = "";
                    }
                    String val = record.get(i).getVal();
                    if (!TextUtils.isEmpty(val)) {
                        attr2 += (prefix + val);
                    }
                }
            }


        }
        baseViewHolder.setText(R.id.tvAttr1, attr1);
        // Both branches set the text, so a recycled row never keeps an earlier record's second
        // line.
        if (!StringUtils.isEmpty(attr2)) {
            baseViewHolder.setText(R.id.tvAttr3, attr2);
        } else {
            baseViewHolder.setText(R.id.tvAttr3, "");
        }

        // 判断本条目当前是否处于勾选状态
        baseViewHolder.setChecked(R.id.checkbox, mapCheckedRecords.containsKey(record.get(record.size() - 1).getVal()));
        // 如果是读取已勾选的，则另作判断
        if (lstCheckedTasks != null && lstCheckedTasks.size() > 0) {
            // A non-empty task list overrides the map, matching on the first field instead of the
            // last.
            baseViewHolder.setChecked(R.id.checkbox, lstCheckedTasks.contains(record.get(0).getVal()));
        }
        // 多选模式，只处理多选
        final List<TableListEntity.Field> finalRecord = record;
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at tap time because pickAll, pickReversed or other taps
                // may have changed it after this row was bound.
                boolean isChecked = mapCheckedRecords.containsKey(finalRecord.get(finalRecord.size() - 1).getVal());
                if (lstCheckedTasks != null && lstCheckedTasks.size() > 0) {
                    isChecked = lstCheckedTasks.contains(finalRecord.get(0).getVal());
                }
                if (!isChecked) {
                    mapCheckedRecords.put(finalRecord.get(finalRecord.size() - 1).getVal(), finalRecord);
                    if (lstCheckedTasks != null) {
                        lstCheckedTasks.add(finalRecord.get(0).getVal());
                    }
                } else {
                    mapCheckedRecords.remove(finalRecord.get(finalRecord.size() - 1).getVal());
                    if (lstCheckedTasks != null) {
                        // Once this removal empties the list, the map decides checked state again
                        // for every row.
                        lstCheckedTasks.remove(finalRecord.get(0).getVal());
                    }
                }
                // The checkbox is flipped in place instead of calling notifyDataSetChanged, so
                // other rows are not rebound.
                baseViewHolder.setChecked(R.id.checkbox, !isChecked);
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(finalRecord);
                }
            }
        });
    }


    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        void onItemClick(List<TableListEntity.Field> item);
    }

    /**
     * Marks every loaded record in the map, adds first-field values to the task list without
     * duplicates, then redraws all rows.
     */
    public void pickAll() {
        for (int i = 0; i < lstRecords.size(); i++) {
            List<TableListEntity.Field> record = lstRecords.get(i);
            mapCheckedRecords.put(record.get(record.size() - 1).getVal(), record);
            if (lstCheckedTasks != null && !lstCheckedTasks.contains(record.get(0).getVal())) {
                lstCheckedTasks.add(record.get(0).getVal());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each record is flipped according to its membership in the map, not in the task list. The
     * task list follows the same flip.
     */
    public void pickReversed() {
        for (int i = 0; i < lstRecords.size(); i++) {
            List<TableListEntity.Field> record = lstRecords.get(i);
            if (mapCheckedRecords.containsKey(record.get(record.size() - 1).getVal())) {
                mapCheckedRecords.remove(record.get(record.size() - 1).getVal());
                if (lstCheckedTasks != null) {
                    lstCheckedTasks.remove(record.get(0).getVal());
                }
            } else {
                mapCheckedRecords.put(record.get(record.size() - 1).getVal(), record);
                if (lstCheckedTasks != null && !lstCheckedTasks.contains(record.get(0).getVal())) {
                    lstCheckedTasks.add(record.get(0).getVal());
                }
            }

        }
        notifyDataSetChanged();
    }

    public HashMap<String, List<TableListEntity.Field>> getMapCheckedRecords() {
        return mapCheckedRecords;
    }

    /**
     * Replaces the map reference only. lstCheckedTasks is left as it is.
     */
    public void setMapCheckedRecords(HashMap<String, List<TableListEntity.Field>> mapCheckedRecords) {
        this.mapCheckedRecords = mapCheckedRecords;
    }

    public void setLstCheckedTasks(List<String> lstCheckedTasks) {
        // 拷贝一份
        this.lstCheckedTasks = new ArrayList<>(lstCheckedTasks);
        this.mapCheckedRecords.clear();
        // The map is rebuilt only from records already loaded. Records added later get into the
        // map only when tapped or picked.
        if (this.lstRecords != null && this.lstRecords.size() > 0) {
            for (List<TableListEntity.Field> record : this.lstRecords) {
                if (lstCheckedTasks.contains(record.get(0).getVal())) {
                    this.mapCheckedRecords.put(record.get(record.size() - 1).getVal(), record);
                }
            }
        }
    }
}
