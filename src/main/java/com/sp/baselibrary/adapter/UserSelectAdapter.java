/*
 * Binds a list of MySectionEntity rows as checkbox items and tracks the user's picks in a
 * caller-supplied map keyed by code or name. Each bind reads the checked map to set the box and
 * the optional frozen map to decide whether the row can be tapped. A tap adds or removes the entry
 * and then reports the entity and its new state to the listener. In single mode the tap first
 * clears every pick and redraws the list.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.MySectionEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class UserSelectAdapter extends BaseBaseQuickAdapter<List<MySectionEntity>, BaseViewHolder> {
    //选择的记录
    protected LinkedHashMap<String, MySectionEntity> mapCheckedRecords;
    //不可变的记录
    protected LinkedHashMap<String, MySectionEntity> mapFreezeRecords;
    /**
     * Set through setMyOnItemClickListener and may stay null, in which case taps only update the
     * checked map.
     */
    protected RoleUserSelectAdapter.MyOnItemClickListener myOnItemClickListener;
    private boolean isMulty = false;
    /**
     * When true, rows are keyed by code in both maps; when false, by name.
     */
    private boolean isUseCode;

    public UserSelectAdapter(Activity activity, List<MySectionEntity> list, boolean isMulty, boolean isUseCode) {
        super(R.layout.item_simple_string_checkbox, list);
        this.acty = activity;
        //没有code的就使用名称
        this.isUseCode = isUseCode;
        this.isMulty = isMulty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        BaseViewHolder helper = baseViewHolder;
        MySectionEntity entity = (MySectionEntity) o;
        helper.setText(R.id.tvDisplayName, entity.getName());
        helper.setText(R.id.tvHiddenCode, entity.getCode());

        // Example: an entity with code A01 and name Sales is looked up as A01 when isUseCode is
        // true and as Sales otherwise; two rows sharing a key check and uncheck together.
        final String key = isUseCode ? entity.getCode() : entity.getName();

        // mapCheckedRecords is read without a null check, so setMapCheckedRecords must be called
        // before any row is bound.
        helper.setChecked(R.id.checkbox, mapCheckedRecords.containsKey(key));
        // A null frozen map means no row is frozen; a frozen row still shows its checked state but
        // cannot be toggled.
        boolean isFreezeRecord = mapFreezeRecords != null && mapFreezeRecords.containsKey(key);
        if (isFreezeRecord) {
            helper.setBackgroundRes(R.id.llRoot, R.color.item_background);
            // The listener is cleared explicitly because a recycled holder keeps whatever listener
            // an earlier, unfrozen row gave it.
            helper.setOnClickListener(R.id.llRoot, (View.OnClickListener) null);
        } else {
            helper.setBackgroundRes(R.id.llRoot, R.color.rtp_white);
            helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isContainedKey = mapCheckedRecords.containsKey(key);
                    if (!isContainedKey) {
                        //加入
                        if (!isMulty) {
                            // In single mode the old pick is dropped before the new one is put,
                            // and the full refresh rebinds every row so the previously checked box
                            // clears.
                            mapCheckedRecords.clear();
                            notifyDataSetChanged();
                        }
                        mapCheckedRecords.put(key, entity);
                    } else {
                        //删除
                        mapCheckedRecords.remove(key);
                    }
                    // Only this row's box is updated here; the map already holds the new state for
                    // any later rebind.
                    helper.setChecked(R.id.checkbox, !isContainedKey);

                    if (myOnItemClickListener != null) {
                        myOnItemClickListener.onItemClick(entity, !isContainedKey);
                    }
                }
            });
        }
    }

    public RoleUserSelectAdapter.MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(RoleUserSelectAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public LinkedHashMap<String, MySectionEntity> getMapCheckedRecords() {
        return mapCheckedRecords;
    }

    public void setMapCheckedRecords(LinkedHashMap<String, MySectionEntity> mapCheckedRecords) {
        this.mapCheckedRecords = mapCheckedRecords;
    }

    public LinkedHashMap<String, MySectionEntity> getMapFreezeRecords() {
        return mapFreezeRecords;
    }

    public void setMapFreezeRecords(LinkedHashMap<String, MySectionEntity> mapFreezeRecords) {
        this.mapFreezeRecords = mapFreezeRecords;
    }

    public interface MyOnItemClickListener {
        void onItemClick(MySectionEntity entity, boolean isChecked);
    }
}
