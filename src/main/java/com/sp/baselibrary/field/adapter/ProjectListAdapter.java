/*
 * A two-level expandable list where category rows fold and unfold their data rows and data rows
 * can be checked. Checked data rows are tracked by their first field's value in lstCheckedIds.
 * mapCheckRecord maps that value to a new SelectTreeinfoEntity that copies the parent category's
 * attr2 and holds a single three-field child record.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.SelectTreeinfoEntity;
import com.sp.baselibrary.entity.SelectTreeinfoNodeEntity;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 需要展开收起按钮的RecyclerView Adapter 实现类
 */
public class ProjectListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //Item type
    public final static int TYPE_DATA = 0;
    public final static int TYPE_CATEGORY = 1;
    /**
     * Its order is the order in which rows were checked. getLstCheckedIds returns this live list.
     */
    private List<String> lstCheckedIds = new ArrayList<>();
    /**
     * Holds an entry only for rows checked by tapping in this adapter.
     */
    private Map<String, MultiItemEntity> mapCheckRecord = new HashMap<>();

    private Activity acty;

    public ProjectListAdapter(Activity acty, List<MultiItemEntity> data) {
        super(data);
        this.acty = acty;
        addItemType(TYPE_DATA, R.layout.item_table_data_select_with_checkbox);
        addItemType(TYPE_CATEGORY, R.layout.item_project_category);

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_DATA:
                final SelectTreeinfoNodeEntity entity = (SelectTreeinfoNodeEntity) multiItemEntity;
                // A data row needs at least two fields. Field 0 is the id and field 1 is the name
                // shown.
                baseViewHolder.setText(R.id.tvAttr1, entity.getRecord().get(1).getVal());
                // A third field is shown as label and value, for example "Progress:35%". Without
                // one, the line is left empty.
                baseViewHolder.setText(R.id.tvAttr3, entity.getRecord().size() > 2 ? entity.getRecord().get(2).getCnf() + ":" + entity.getRecord().get(2).getVal() : "");
                String checkedId = entity.getRecord().get(0).getVal();
                // The checkbox follows lstCheckedIds, so ids passed through setLstCheckedIds show
                // as checked.
                boolean isChecked = lstCheckedIds.contains(checkedId);
                baseViewHolder.setChecked(R.id.checkbox, isChecked);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String checkedId = entity.getRecord().get(0).getVal();
                        if (!lstCheckedIds.contains(checkedId)) {
                            // 多选模式，只处理多选
                            SelectTreeinfoEntity selectTreeinfoEntity = new SelectTreeinfoEntity();
                            // getParentPosition finds this row's category row, whose attr2 is
                            // copied into the new entity.
                            selectTreeinfoEntity.setAttr2(((SelectTreeinfoEntity)getData().get(getParentPosition(multiItemEntity))).getAttr2());
                            List<List<TableListEntity.Field>> lstRecords = new ArrayList<>();
                            List<TableListEntity.Field> newRecord = new ArrayList<>();
                            TableListEntity.Field field = new TableListEntity.Field();
                            field.setVal(checkedId);
                            newRecord.add(field);
                            field = new TableListEntity.Field();
                            field.setVal(entity.getRecord().get(1).getVal());
                            newRecord.add(field);
                            field = new TableListEntity.Field();
                            // The child record is id, name, then the third field's value without
                            // "%". For example, "12", "Alpha", "35%" gives "12", "Alpha", "35",
                            // and a record with only two fields gets "0".
                            if (entity.getRecord().size() <= 2) {
                                field.setVal("0");
                            }else {
                                field.setVal(entity.getRecord().get(2).getVal().replace("%", ""));
                            }
                            newRecord.add(field);
                            lstRecords.add(newRecord);
                            selectTreeinfoEntity.setLstChildren(lstRecords);
                            baseViewHolder.setChecked(R.id.checkbox, true);
                            mapCheckRecord.put(checkedId, selectTreeinfoEntity);
                            lstCheckedIds.add(checkedId);
                        } else {
                            // An id that is checked but has no map entry, such as one set through
                            // setLstCheckedIds, is not unchecked by a tap.
                            if (mapCheckRecord.containsKey(checkedId)) {
                                baseViewHolder.setChecked(R.id.checkbox, false);
                                mapCheckRecord.remove(checkedId);
                                lstCheckedIds.remove(checkedId);
                            }
                        }
                    }
                });
                break;
            case TYPE_CATEGORY:
                final SelectTreeinfoEntity categoryEntity = (SelectTreeinfoEntity) multiItemEntity;
                baseViewHolder.setText(R.id.tvProject,categoryEntity.getAttr1());
                baseViewHolder.setText(R.id.tvDesc,categoryEntity.getAttr2());

                // The icon is chosen from the expanded flag on every bind, so it always matches
                // the category's current state.
                baseViewHolder.setImageResource(R.id.ivFold, categoryEntity.isExpanded() ? R.mipmap.expand : R.mipmap.fold);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because it shifts when categories above
                        // this one expand or collapse.
                        int pos = baseViewHolder.getAdapterPosition();
                        if(categoryEntity.isExpanded()){
                            // The second argument asks the library to animate the change.
                            collapse(pos,true);
                        }else {
                            expand(pos,true);
                        }
                    }
                });
                break;
        }
    }

    public List<String> getLstCheckedIds() {
        return lstCheckedIds;
    }

    /**
     * Replaces the list reference but does not change mapCheckRecord, and rows that are already
     * showing are not redrawn.
     */
    public void setLstCheckedIds(List<String> lstCheckedIds) {
        this.lstCheckedIds = lstCheckedIds;
    }

    public Map<String, MultiItemEntity> getMapCheckRecord() {
        return mapCheckRecord;
    }
}
