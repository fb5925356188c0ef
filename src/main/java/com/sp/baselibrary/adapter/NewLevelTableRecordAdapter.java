/*
 * Shows the records of one table as rows of generated form fields and collects what the user
 * entered. Each bind turns a Record into field maps through getTableView and entity2Map, builds a
 * FieldMaker from them, and stores it in fieldMakerList at the row's position. fieldMakerList is
 * kept index-aligned with the row data: the constructor fills it with nulls, addItem inserts nulls
 * where rows are inserted, and remove drops the same index. getAllCodes walks that list to gather
 * every bound row's values. Editable child tables get a footer that appends copies of the initial
 * records, and rows can insert copies below themselves or duplicate their current entries.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.uhfg.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLevelTableRecordAdapter extends BaseBaseQuickAdapter {

    /**
     * Time of the last accepted remove tap; a remove within 1000 ms of it is rejected.
     */
    private long exitTime;
    private boolean isMainTable = false;//主表不显示增删操作
    List<FieldMaker> fieldMakerList = new ArrayList<>();
    private boolean isNewRecord;
    String tableName;
    boolean isReadonly;
    boolean isQuery;
    String tid;
    String rid;
    String fid;
    String step;
    /**
     * A separate list holding the records the adapter started with; it stays the template for rows
     * added by the footer and the add button after the data list changes.
     */
    List<TableRecordEntity.Record> copiedList;
    InfoType infoType;
    OnChildItemClickListener onChildItemClickListener;
    public NewLevelTableRecordAdapter(Activity acty, BaseFragment fragment, boolean isNewRecord, String tableName, List<TableRecordEntity.Record> data, boolean isMainTable, boolean isReadonly, boolean isQuery, String tid, String rid, String fid, String step, InfoType infoType) {
        super(R.layout.item_new_level_table_record, data);
        // The copy shares the Record objects with data, so it is only the list that is separate.
        copiedList=new ArrayList<>(data);
        // One FieldMaker slot per row, filled when the row binds.
        fieldMakerList.addAll(Collections.nCopies(getData().size(), null));
        this.isNewRecord = isNewRecord;
        this.acty = acty;
        this.fragment=fragment;
        this.isMainTable = isMainTable;
        this.tableName = tableName;
        this.isReadonly = isReadonly;
        this.isQuery = isQuery;
        this.tid = tid;
        this.rid = rid;
        this.fid = fid;
        this.step = step;
        this.infoType = infoType;
        // Only a table that is editable and not the main table gets the footer.
        if (!isReadonly && !isMainTable) {
            View footerView = LayoutInflater.from(acty).inflate(R.layout.item_new_table_detail_footer_view, null);
            addFooterView(footerView);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int size = getData().size();
                    // Inserts copies at the end: with two rows and one initial record, the new row
                    // lands at index 2.
                    addItem(size,copiedList);
                }
            });
        }
    }

    BaseFragment fragment;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The add and copy listeners below use this bind-time position, while remove reads the
        // live position when tapped.
        int position = helper.getAdapterPosition();

        // With this library's setGone, true means visible, so layoutTag shows only for an editable
        // child table.
        helper.setGone(R.id.layoutTag, !(isReadonly || isMainTable));

        TableRecordEntity.Record record = (TableRecordEntity.Record) item;
        /**删除子表记录*/
        helper.setOnClickListener(R.id.btRemove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = helper.getAdapterPosition();
                // A second remove tap within one second shows a toast and leaves the rows
                // unchanged.
                if (System.currentTimeMillis() - exitTime < 1000) {
                    ((BaseActivity) acty).showToastShort("操作过快");
                } else {
                    exitTime = System.currentTimeMillis();
                    // Ignores a position that no longer maps to a data row.
                    if (adapterPosition >= getData().size()) {
                        return;
                    }
                    remove(adapterPosition);
                    // Removes the FieldMaker at the same index. getAllCodes numbers FieldMakers
                    // 1..n by their row.
                    fieldMakerList.remove(adapterPosition);
                }
            }
        });
        EditText viewById = helper.getView(R.id.ssasafaf);
        viewById.setFocusableInTouchMode(true);
        viewById.setFocusable(true);
        FrameLayout frameLayout = helper.getView(R.id.ffssfgs);
        frameLayout.setVisibility(View.GONE);
        LinearLayout llFields = helper.getView(R.id.llFields);
        // A recycled row may still hold the previous record's field views, so they are cleared
        // before rebuilding.
        llFields.removeAllViews();
        List<Map<String, Object>> tableView = getTableView(record, isNewRecord);
        // The FieldMaker is built from this row's field maps, and its ids and info type are set
        // before its views are generated.
        FieldMaker fieldMaker = new FieldMaker(acty, fragment, tableView);
        fieldMaker.setTid(tid);
        fieldMaker.setRid(rid);
        fieldMaker.setFid(fid);
        fieldMaker.setStep(step);
        fieldMaker.setInfoType(infoType);
        //动态添加字段
        int count = fieldMaker.getCount();
        for (int i = 0; i < count; i++) {
            fieldMaker.getView(i);
        }
        // A rebind replaces the row's FieldMaker.
        fieldMakerList.set(position, fieldMaker);

        helper.setText(R.id.tvTableName, "" + tableName);

        helper.setOnClickListener(R.id.btAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts copies of the initial records right below this row: bound at 0 with one
                // initial record, the new row goes to 1.
                addItem(position+1,copiedList);
            }
        });

        helper.setOnClickListener(R.id.btCopy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**复制后*/
                // The copy is a new Record with its own Fields, so the copied values do not reach
                // this row's record or the initial records that add and the footer insert.
                Parcel parcel = Parcel.obtain();
                // Writing to a Parcel and reading it back through CREATOR yields a separate Record
                // whose Field objects are new.
                record.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                TableRecordEntity.Record copy = TableRecordEntity.Record.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                List<TableRecordEntity.Field> fields = copy.getField();
                if (fields != null) {
                    for (TableRecordEntity.Field field : fields) {
                        String fieldname = field.getFieldname();
                        // Each copied field takes the value now held by this row's FieldMaker
                        // under the same field name, or an empty string when there is none, so the
                        // copy starts with what the user typed.
                        String code4Save = fieldMaker.getCode4Save(fieldname);
                        if (StringUtils.isEmpty(code4Save)) {
                            code4Save="";
                        }
                        field.setInitvalue(code4Save);
                    }
                }
                List<TableRecordEntity.Record> dataList = new ArrayList<>();
                dataList.add(copy);
                addItem(position+1,dataList);
            }
        });
    }
    /**
     * Nulls go into fieldMakerList at the same index before addData inserts the rows, keeping both
     * lists aligned: rows [m0, m1, m2] with one record added at 1 give [m0, null, m1, m2].
     */
    private void addItem(int position, List<TableRecordEntity.Record> dataList){
        fieldMakerList.addAll(position, Collections.nCopies(dataList.size(), null));
        addData(position,dataList);
        notifyItemChanged(position);
    }
    /**
     * Each FieldMaker gets its row's 1-based index before its codes are read; a row not bound yet
     * has none. putAll lets a later FieldMaker overwrite an earlier one with an equal key.
     */
    public Map<String, String> getAllCodes() {
        Map<String, String> codes = new HashMap<>();

        // With no FieldMakers the result is an empty map.
        if (fieldMakerList == null || fieldMakerList.size() == 0) {
            return codes;
        }
        for (int i = 0; i < fieldMakerList.size(); i++) {
            FieldMaker fieldMaker = fieldMakerList.get(i);
            if (fieldMaker == null) {
                continue;
            }
            // A null slot is skipped but still uses up its index: for [m0, null, m2] the
            // FieldMakers get indexes 1 and 3.
            fieldMaker.setIndex(i + 1);
            Map<String, String> tableCodes = fieldMaker.getAllCodes(tid, false);
            codes.putAll(tableCodes);
        }
        // Logs the merged map as JSON.
        LogUtil.e("safasdsasadas222===>>" + GsonUtil.toJsonString(codes));
        return codes;
    }

    /**
     * 将后台返回的数据从以字段分类改到以记录分类，以便生成UI
     */
    private List<Map<String, Object>> getTableView(TableRecordEntity.Record record, boolean isAddRecord) {
        // Two layouts: without an id list, one set of fields is built from each field's initvalue;
        // with one, the shown fields repeat once per id and take their per-id values from
        // fieldval.
        List<Map<String, Object>> lstFields = new ArrayList<>();
        List<String> listIds = record.getId();
        if (listIds == null || record.getId() == null) {
//          得单个的数据
            int i = 0;
            int size = record.getField().size();
            while (i < size) {
                //是否显示
                TableRecordEntity.Field field = record.getField().get(i);
                // Only fields whose isshow is "1" become form fields.
                if ("1".equals(field.getIsshow())) {
                    if (!isQuery) {
                        lstFields.add(entity2Map(field, field.getInitvalue(), isAddRecord));
                    } else {
                        // In query mode, file, picture and camera fields are left out, and the
                        // kept fields start blank.
                        if (isQueryableField(field)) {
                            lstFields.add(entity2Map(record.getField().get(i), isQuery ? "" : field.getInitvalue(), isAddRecord));
                        }
                    }

                }
                i++;
            }
        } else {
//            子表复制
            int size = record.getId().size();
            for (int j = 0; j < size; j++) {
                int fieldCount = record.getField().size();
                for (int i = 0; i < fieldCount; i++) {
                    TableRecordEntity.Field field = record.getField().get(i);
                    if ("1".equals(field.getIsshow())) {
                        List<String> fieldval = field.getFieldval();
                        String initvalue = field.getInitvalue();
                        // When fieldval has no entry for this id, the initvalue is used, or an
                        // empty string if that is empty.
                        if (fieldval == null || fieldval.size() <= j) {
                            if (TextUtils.isEmpty(initvalue)) {
                                initvalue = "";
                            }
                            lstFields.add(entity2Map(record.getField().get(i), initvalue, isAddRecord));
                        } else {
                            String s = field.getFieldval().get(j);
                            // The stored value wins unless it is empty and an initvalue exists:
                            // fieldval "" with initvalue "A" gives "A", fieldval "B" gives "B".
                            if (!TextUtils.isEmpty(s) || TextUtils.isEmpty(initvalue)) {
                                initvalue = s;
                            }
                            lstFields.add(entity2Map(record.getField().get(i), initvalue, isAddRecord));
                        }
                    }
                }
            }
        }
        return lstFields;
    }

    /**
     * Builds the key-value description that FieldMaker reads; the same value goes under both
     * "value" and "code".
     */
    protected Map entity2Map(TableRecordEntity.Field field, final Object fieldValue, final boolean isNewRecord) {
        String classValue = field.getClassvalue();
        HashMap<String, Object> fieldMap = new HashMap<String, Object>() {
            {
                put("type", field.getFieldclass());
                put("inputType", 1);
                put("name", field.getFieldname());
                put("enname", field.getEnfield());
                //标准值
                put("value", fieldValue);
                put("code", fieldValue);
                //是否只读
                put("readonly", isReadonly || !"1".equals(field.getIsedit()));
                //是否非空
                put("required", "1".equals(field.getNotnull()));
                //是否新增记录
                put("modified", isNewRecord && !TextUtils.isEmpty((String) fieldValue));
                put("classvalue", classValue);
                put("relateInfo", field.getRelateInfo());
            }
        };
        // Logs each built map as JSON.
        LogUtil.e("safasdsasadas0000==>>" + GsonUtil.toJsonString(fieldMap));

        return fieldMap;
    }

    /**
     * 需要加入查询条件的状态控件
     */
    private boolean isQueryableField(TableRecordEntity.Field field) {
        // fieldclass must be non-null; the five upload, document, picture and camera classes are
        // left out of queries.
        String fieldclass = field.getFieldclass();
        return !(fieldclass.equals("UploadFile")
                || fieldclass.equals("collectiondocument")
                || fieldclass.equals("Picture")
                || fieldclass.equals("Pictures")
                || fieldclass.equals("Camera"));
    }
    /**
     * Only one listener is held; setting another replaces it.
     */
    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener){
        this.onChildItemClickListener=onChildItemClickListener;
    }
    public interface OnChildItemClickListener{
        void onChildItemClick(FieldMaker fieldMaker);
    }
}
