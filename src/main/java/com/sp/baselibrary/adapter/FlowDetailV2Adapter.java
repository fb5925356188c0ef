/*
 * Shows a flow's form as collapsible title headers followed by table blocks. For each table block,
 * getTableView flattens the record into one map per shown field using entity2Map. A FieldMaker
 * built from those maps, and given the table id along with rid, fid, step and infoType, makes one
 * view per map. These views replace the block's previous children. The read-only flag set at
 * construction forces every field to read-only. The query flag clears initial values and drops
 * file and picture types when a table has no record ids.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.TableRecordTitleEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowDetailV2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * isReadonly overrides each field's own edit flag. isQuery turns record tables that have no
     * ids into empty search forms.
     */
    boolean isReadonly, isQuery;
    /**
     * Both record types use the same layout. They differ only in the isNewRecord flag passed to
     * getTableView, which decides the "modified" entry.
     */
    public static final int TYPE_NEW_RECORD_TABLE = 0;
    public static final int TYPE_RECORD_TABLE = 1;
    public static final int TYPE_TITLE = 2;
    private Activity acty;
    protected String rid;
    protected String fid;
    protected String step;
    protected InfoType infoType;

    public FlowDetailV2Adapter(Activity acty,
                               List<MultiItemEntity> data, boolean isReadonly, boolean isQuery, String rid, String fid, String step, InfoType infoType) {
        super(data);
        this.acty = acty;
        this.isReadonly = isReadonly;
        this.isQuery = isQuery;
        this.rid = rid;
        this.fid = fid;
        this.step = step;
        this.infoType = infoType;
        addItemType(TYPE_NEW_RECORD_TABLE, R.layout.item_table_v2);
        addItemType(TYPE_RECORD_TABLE, R.layout.item_table_v2);
        addItemType(TYPE_TITLE, R.layout.item_menu_category_v2);
    }


    /**
     * Flattens a record into one map per shown field per row, in row-major order, so 2 ids and 3
     * shown fields give 6 maps. Returns an empty list when the entity or record is null. Without an
     * id list, one new record's fields are given, empty in a query.
     */
    private List<Map<String, Object>> getTableView(TableRecordEntity entity, boolean isNewRecord) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (entity == null || entity.getRecord() == null)
            return list;
        List<String> ids = entity.getRecord().getId();
        if (ids != null) {//生成多行数据
            int iRows = entity.getRecord().getId().size();
            for (int iRow = 0; iRow < iRows; iRow++) {
                // All rows share the same field list, so every row gets the same shown columns.
                int iCols = entity.getRecord().getField().size();
                for (int iCol = 0; iCol < iCols; iCol++) {
                    TableRecordEntity.Field field = entity.getRecord().getField().get(iCol);
                    if (!"1".equals(field.getIsshow())) continue;//隐藏不要
                    List<String> lstVal = field.getFieldval();
                    String initValue = field.getInitvalue();
                    String fieldValue;
                    // If the value list is missing or shorter than the number of ids, that row
                    // uses the initial value, or "" when there is none. For example, with 3 ids
                    // and 2 values, row 2 falls back to the initial value.
                    if (lstVal == null || lstVal.size() <= iRow) {
                        fieldValue = TextUtils.isEmpty(initValue) ? "" : initValue;
                        list.add(entity2Map(entity.getRecord().getField().get(iCol), fieldValue, isNewRecord));

                    } else {
                        fieldValue = field.getFieldval().get(iRow);
                        // A non-empty stored value is kept. An empty one is replaced only when the
                        // initial value is non-empty. For example, "" with the initial value "A"
                        // gives "A", while null with an empty initial value stays null.
                        fieldValue = !TextUtils.isEmpty(fieldValue) || TextUtils.isEmpty(initValue) ? fieldValue : initValue;
                        list.add(entity2Map(entity.getRecord().getField().get(iCol), fieldValue, isNewRecord));
                    }
                }
            }
        } else {//新增
            int iCols = entity.getRecord().getField().size();
            for (int iCol = 0; iCol < iCols; iCol++) {
                TableRecordEntity.Field field = entity.getRecord().getField().get(iCol);
                // Hidden fields are left out of new records as well.
                if (!"1".equals(field.getIsshow())) continue;
                // 条件查询时：跳过非可查询的字段类型
                if (!isQuery || isQueryableField(field)) {
                    list.add(
                            entity2Map(
                                    entity.getRecord().getField().get(iCol),
                                    isQuery ? "" : field.getInitvalue(),  // 查询时初始值为空
                                    isNewRecord
                            )
                    );
                }
            }
        }
        return list;
    }

    /**
     * Excludes upload, document, picture and camera field types from query forms. The comparisons
     * are case-sensitive, and the field's class must not be null here.
     */
    private boolean isQueryableField(TableRecordEntity.Field field) {
        String classType = field.getFieldclass();
        // 排除以下类型的字段
        return !classType.equals("UploadFile") &&
                !classType.equals("collectiondocument") &&
                !classType.equals("Picture") &&
                !classType.equals("Pictures") &&
                !classType.equals("Camera");
    }

    /**
     * Builds the key set used by FieldMaker. Value and code both hold fieldValue, which must be a
     * String or null because of the cast below. A field is read-only when the adapter is read-only
     * or its edit flag is not "1". It is required when its not-null flag is "1". It is marked
     * modified only for new-record tables with a non-empty value, so a new record with the initial
     * value "0" counts as modified.
     */
    protected Map entity2Map(final TableRecordEntity.Field field, final Object fieldValue, final boolean isNewRecord) {
        String sClassValue = field.getClassvalue();
        HashMap<String, Object> data = new HashMap<String, Object>() {{
            put("type", field.getFieldclass());
            put("inputType", 1);
            put("name", field.getFieldname());
            put("enname", field.getEnfield());
            put("value", fieldValue);
            put("code", fieldValue);
            put("readonly", isReadonly || !"1".equals(field.getIsedit()));
            put("required", "1".equals(field.getNotnull()));
            put("modified", isNewRecord && !TextUtils.isEmpty((String) fieldValue));
            put("classvalue", sClassValue);
            put("relateInfo", field.getRelateInfo());
        }};

        // Only UploadFile fields get the two extra file permission flags.
        switch (field.getFieldclass()) {
            case "UploadFile":
                data.put("fileContentReadonly", field.isFileContentReadonly());
                data.put("fileDeleteEnable", field.isFileDeleteEnable());
                break;

            default:
                break;
        }

        return data;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultiItemEntity item) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_NEW_RECORD_TABLE:
            case TYPE_RECORD_TABLE:
                final TableRecordEntity temp = (TableRecordEntity) item;
                LinearLayout ll = baseViewHolder.getView(R.id.llFields);
                // A new FieldMaker is built on every bind, so the field views always come from the
                // current entity and flags.
                FieldMaker fieldMaker = new FieldMaker(acty, null, getTableView(temp, baseViewHolder.getItemViewType() == TYPE_NEW_RECORD_TABLE));
                fieldMaker.setTid(temp.getId());
                fieldMaker.setRid(rid);
                fieldMaker.setFid(fid);
                fieldMaker.setStep(step);
                fieldMaker.setInfoType(infoType);
                // A recycled holder still holds the previous item's field views. Without this call
                // the fields from different bindings would pile up.
                ll.removeAllViews();
                for (int k = 0, kGroup = fieldMaker.getCount(); k < kGroup; k++) {
                    ll.addView(fieldMaker.getView(k));
                }
                break;
            case TYPE_TITLE:
                final TableRecordTitleEntity tableRecordEntityV2 = (TableRecordTitleEntity) item;
                String title = tableRecordEntityV2.getTitle();
                baseViewHolder.setText(R.id.tvCategory, title);
                // The fold icon and the label ("收起" or "展开") show the expanded state at bind time.
                baseViewHolder.setImageResource(R.id.ivFold, tableRecordEntityV2.isExpanded() ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
                baseViewHolder.setText(R.id.tvIsExpand, tableRecordEntityV2.isExpanded() ? "收起" : "展开");
                //  绑定事件
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, since expanding or collapsing shifts
                        // the rows after this one.
                        int pos = baseViewHolder.getAdapterPosition();
                        if (tableRecordEntityV2.isExpanded()) {
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });

                break;
        }
    }
}
