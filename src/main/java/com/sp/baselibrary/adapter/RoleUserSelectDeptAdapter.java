/*
 * Shows departments and employees in one list. Each type has its own row layout, but both are
 * bound by the same checkbox logic. Selections are kept in mapCheckedRecords, keyed by code or by
 * name according to isUseCode. Keys in mapFreezeRecords are drawn greyed out and cannot be tapped.
 * When isMulty is false, choosing one row clears every other choice.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.MySectionEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class RoleUserSelectDeptAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these two values to pick its layout.
     */
    public static final int TYPE_DEPT = 0;
    public static final int TYPE_EMP = 1;
    protected MyOnItemClickListener myOnItemClickListener;
    private boolean isMulty = false;
    private boolean isUseCode;//为true为code  false为name
    protected LinkedHashMap<String, MySectionEntity> mapCheckedRecords;
    protected LinkedHashMap<String, MySectionEntity> mapFreezeRecords;
    /**
     * Kept as this adapter's own field; the base class does not supply it.
     */
    private Activity acty;

    public RoleUserSelectDeptAdapter(Activity acty, List<MultiItemEntity> data, boolean isMulty, boolean isUseCode) {
        super(data);
        this.acty = acty;
        this.isUseCode = isUseCode;
        this.isMulty = isMulty;

        mapCheckedRecords = new LinkedHashMap<>();
        mapFreezeRecords = new LinkedHashMap<>();

        addItemType(TYPE_DEPT, R.layout.item_big_string_checkbox);
        addItemType(TYPE_EMP, R.layout.item_simple_string_checkbox);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Both departments and employees must be MySectionEntity, because this cast is made for
        // every item.
        MySectionEntity entity = (MySectionEntity) item;
        helper.setText(R.id.tvDisplayName, entity.getName());
        helper.setText(R.id.tvHiddenCode, entity.getCode());

        // When keyed by name, a department and an employee with the same name check and uncheck
        // together.
        String key = (isUseCode ? entity.getCode() : entity.getName());

        boolean checked = mapCheckedRecords.containsKey(key);
        helper.setChecked(R.id.checkbox, checked);
        // A null freeze map counts as empty.
        boolean isFreeze = mapFreezeRecords != null && mapFreezeRecords.containsKey(key);
        if (!isFreeze) {
            helper.setBackgroundRes(R.id.llRoot,R.color.rtp_white);
            helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, because the map may have changed since binding.
                    boolean checked = mapCheckedRecords.containsKey(key);
                    if (!checked) {//在map中没有选取过
                        if (!isMulty) {//如果是单选，清掉其余的选中数据
                            // Rows other than this one are redrawn unchecked. For example, if A is
                            // checked and B is tapped, the map becomes {B}.
                            mapCheckedRecords.clear();
                            notifyDataSetChanged();
                        }
                        mapCheckedRecords.put(key, entity);
                    } else {
                        mapCheckedRecords.remove(key);
                    }
                    // Sets this row's checkbox directly, without waiting for a rebind.
                    helper.setChecked(R.id.checkbox, !checked);
                    if (myOnItemClickListener != null) {
                        myOnItemClickListener.onItemClick(entity, !checked);
                    }
                }
            });
        }else {
            helper.setBackgroundRes(R.id.llRoot,R.color.item_background);
            // Clears any listener a recycled holder may still carry.
            helper.setOnClickListener(R.id.llRoot, (View.OnClickListener) null);
        }
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        public void onItemClick(MySectionEntity entity, boolean isCheck);
    }

    /**
     * Returns the live map that is used for binding, not a copy.
     */
    public LinkedHashMap<String, MySectionEntity> getMapCheckedRecords() {
        return mapCheckedRecords;
    }

    /**
     * Must not be null, because convert calls containsKey on it.
     */
    public void setMapCheckedRecords(LinkedHashMap<String, MySectionEntity> mapCheckedRecords) {
        this.mapCheckedRecords = mapCheckedRecords;
    }

    public LinkedHashMap<String, MySectionEntity> getMapFreezeRecords() {
        return mapFreezeRecords;
    }

    /**
     * Null is accepted and means no row is frozen.
     */
    public void setMapFreezeRecords(LinkedHashMap<String, MySectionEntity> mapFreezeRecords) {
        this.mapFreezeRecords = mapFreezeRecords;
    }
}
