package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 流程详情里一张表的标题行，展开后显示该表记录。
 */
public class TableRecordTitleEntity extends AbstractExpandableItem<TableRecordEntity> implements MultiItemEntity {
    private String title;
    private TableRecordEntity tableRecordEntity;

    /**
     * Also makes the record the single sub-item, so the title expands to show it.
     */
    public void setTableRecordEntity(TableRecordEntity tableRecordEntity) {
        this.tableRecordEntity = tableRecordEntity;
        List<TableRecordEntity> subItems = new ArrayList<>();
        subItems.add(tableRecordEntity);
        setSubItems(subItems);
    }

    /**
     * Title row (FlowDetailV2Adapter.TYPE_TITLE) at the top level.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
