/*
 * Models one month of pay as a top-level row of an expandable list, with its pay lines as the
 * child rows. The month extends the list library's expandable-item base, typed with
 * SalaryItemEntity, and both classes implement MultiItemEntity, so the list can tell a month row
 * (type 0) from a detail row (type 1). setItems is the only place the children are registered, so
 * a month whose items were never set has no sub-items to expand.
 */
package com.sp.appplatform.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 月工资，items 同时作为可展开的明细条目。
 */
public class SalaryEntity extends AbstractExpandableItem<SalaryEntity.SalaryItemEntity> implements MultiItemEntity {
    private String year;
    private String month;
    private String value;
    private List<SalaryItemEntity> items;

    /**
     * Also registers the items as sub-items, so the month expands to show them.
     */
    public void setItems(List<SalaryItemEntity> items) {
        this.items = items;
        setSubItems(items);
    }

    /**
     * Month row (SalaryItemAdapter.TYPE_ITEM) at the top level.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places the month at the outermost level of the expandable list.
        return 0;
    }

    /**
     * 工资明细（SalaryItemAdapter.TYPE_DETAIL_ITEM）
     */
    public static class SalaryItemEntity implements MultiItemEntity {
        private String itemName;
        private String value;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
