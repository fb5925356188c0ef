/*
 * Draws a list of role or user entries under letter headers that stick to the top. View type 1
 * rows are entries with checkboxes, and view type 2 rows are letter headers. Selections live in
 * mapCheckedRecords, keyed by code or by name depending on isUseCode. Keys in mapFreezeRecords are
 * drawn greyed out and cannot be tapped. In single mode, a new pick clears the earlier one.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.StickyHeadEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class RoleUserSelectAdapter extends StickyHeadBaseAdapter<MySectionEntity, StickyHeadEntity<MySectionEntity>> {
    protected LinkedHashMap<String, MySectionEntity> mapCheckedRecords;
    protected LinkedHashMap<String, MySectionEntity> mapFreezeRecords;
    protected MyOnItemClickListener myOnItemClickListener;
    private boolean isMulty = false;
    private boolean isUseCode;//为true为code   false为name
    /**
     * isUseCode keeps its default of false here, so entries are keyed by name.
     */
    public RoleUserSelectAdapter(Activity acty, String tid, List<StickyHeadEntity<MySectionEntity>> lstRecords, boolean isMulty) {
        super(lstRecords);
        this.acty = acty;
        this.isMulty = isMulty;

        mapCheckedRecords = new LinkedHashMap<>();
        mapFreezeRecords = new LinkedHashMap<>();

        // convert switches on these same two numbers. Any other view type gets no text bound.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_simple_string_checkbox)
                .registerItemType(2, R.layout.item_letter_role_user);
    }

    public RoleUserSelectAdapter(Activity acty, String tid, List<StickyHeadEntity<MySectionEntity>> lstRecords, boolean isMulty, boolean isUseCode) {
        super(lstRecords);
        this.acty = acty;
        this.isMulty = isMulty;
        this.isUseCode = isUseCode;

        mapCheckedRecords = new LinkedHashMap<>();
        mapFreezeRecords = new LinkedHashMap<>();

        getMultiTypeDelegate().registerItemType(1, R.layout.item_simple_string_checkbox)
                .registerItemType(2, R.layout.item_letter_role_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        int itemViewType = helper.getItemViewType();
        StickyHeadEntity stickyHeadEntity = (StickyHeadEntity) item;
        // Read before the switch, but only rows of type 1 use it.
        MySectionEntity data = (MySectionEntity) stickyHeadEntity.getData();
        switch (itemViewType) {
            case 1:
                showData(helper, data);
                break;
            case 2:
                helper.setText(R.id.tv_letter, stickyHeadEntity.getStickyHeadName());
                break;
        }
    }


    private void showData(final BaseViewHolder helper, final MySectionEntity entity) {
        helper.setText(R.id.tvDisplayName, entity.getName());
        helper.setText(R.id.tvHiddenCode, entity.getCode());

        // When keyed by name, two entries with the same name share one checked state.
        String key = (isUseCode ? entity.getCode() : entity.getName());

        // Checked state is worked out again on each bind, because a recycled holder still shows
        // the old row's checkbox.
        boolean checked = mapCheckedRecords.containsKey(key);
        helper.setChecked(R.id.checkbox, checked);
        // A null freeze map counts as empty, so nothing is frozen.
        boolean isFreeze = mapFreezeRecords != null && mapFreezeRecords.containsKey(key);
        if (!isFreeze) {
            helper.setBackgroundRes(R.id.llRoot,R.color.rtp_white);
            helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read again at tap time, because the map may have changed since this row was
                    // bound.
                    boolean checked = mapCheckedRecords.containsKey(key);
                    if (!checked) {//在map中没有选取过
                        if (!isMulty) {//如果是单选，清掉其余的选中数据
                            // In single mode, picking B while A is checked leaves the map as {B}.
                            // notifyDataSetChanged redraws A unchecked.
                            mapCheckedRecords.clear();
                            notifyDataSetChanged();
                        }
                        mapCheckedRecords.put(key, entity);
                    } else {
                        mapCheckedRecords.remove(key);
                    }
                    // Updates this row's checkbox straight away instead of waiting for a rebind.
                    helper.setChecked(R.id.checkbox, !checked);
                    if (myOnItemClickListener != null) {
                        myOnItemClickListener.onItemClick(entity, !checked);
                    }
                }
            });
        }else {
            helper.setBackgroundRes(R.id.llRoot,R.color.item_background);
            // Removes any listener left on a recycled holder, so frozen rows ignore taps.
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
     * Returns the live map, not a copy, so changes made by the caller change the selection.
     */
    public LinkedHashMap<String, MySectionEntity> getMapCheckedRecords() {
        return mapCheckedRecords;
    }

    /**
     * Must not be null, because showData calls containsKey on it. Rows show the new map only when
     * they are next bound.
     */
    public void setMapCheckedRecords(LinkedHashMap<String, MySectionEntity> mapCheckedRecords) {
        this.mapCheckedRecords = mapCheckedRecords;
    }

    public LinkedHashMap<String, MySectionEntity> getMapFreezeRecords() {
        return mapFreezeRecords;
    }

    /**
     * Null is allowed here and means nothing is frozen.
     */
    public void setMapFreezeRecords(LinkedHashMap<String, MySectionEntity> mapFreezeRecords) {
        this.mapFreezeRecords = mapFreezeRecords;
    }
}
