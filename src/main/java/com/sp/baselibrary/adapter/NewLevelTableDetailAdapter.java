/*
 * Lists the tables of one record, each row holding a name tag and a nested RecyclerView whose
 * NewLevelTableRecordAdapter renders that table's record as editable fields. The first row is
 * treated as the main table. setParameter must run before rows bind, because each bind copies
 * those flags and ids into a newly built nested adapter. Tapping a table's tag folds or unfolds
 * its list, and shownMap keeps that choice per entity so a rebind restores it. Each nested adapter
 * built is appended to adapterList, and the FieldMaker last passed to any nested adapter's
 * child-click listener is kept for getBaseFieldMaker.
 */
package com.sp.baselibrary.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLevelTableDetailAdapter extends BaseBaseQuickAdapter {

    boolean isNewRecord;
    boolean isReadonly;
    boolean isQuery;
    String rid;
    String fid;
    String step;
    /**
     * Grows by one on every bind, rebinds of the same row included, so a table can appear here
     * more than once.
     */
    List<NewLevelTableRecordAdapter> adapterList=new ArrayList<>();
    FieldMaker baseFieldMaker;
    InfoType infoType;
    // Whether each table's list is shown, once the user has tapped its tag.
    Map<TableRecordEntity, Boolean> shownMap = new HashMap<>();

    /**
     * acty is a field of the base adapter; fragment is declared in this class and handed to every
     * nested adapter.
     */
    public NewLevelTableDetailAdapter(BaseActivity acty, BaseFragment fragment, List<TableRecordEntity> data) {
        super(R.layout.item_new_level_table_detail, data);
        this.acty = acty;
        this.fragment=fragment;
    }

    /**
     * These values are read when a row binds, so a change reaches only rows bound afterwards.
     */
    public void setParameter(boolean isNewRecord, boolean isReadonly, boolean isQuery, String rid, String fid, String step, InfoType infoType) {
        this.isNewRecord = isNewRecord;
        this.isReadonly = isReadonly;
        this.isQuery = isQuery;
        this.rid = rid;
        this.fid = fid;
        this.step = step;
        this.infoType = infoType;
    }

    BaseFragment fragment;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TableRecordEntity entity = (TableRecordEntity) item;
        RecyclerView rvList = helper.getView(R.id.rvList);
        initRecyclerView(rvList);

        String tableTag = entity.getCnname();
        helper.setText(R.id.tvTableName, "" + entity.getCnname());

        //第一个为主表
        boolean isMainTable = helper.getAdapterPosition() == 0 ? true : false;
        // A fresh nested adapter is built on every bind, so the rows of a rebound table start
        // again from entity.getRecord().
        initAdapter(rvList, entity, tableTag, entity.getRecord(), isMainTable, isReadonly, isQuery);

        // A bind shows the table's list as the user last left it; until the first tap the main
        // table is shown and the other tables are folded.
        Boolean isShown = shownMap.get(entity);
        if (isShown == null) {
            isShown = helper.getAdapterPosition() == 0;
        }
        rvList.setVisibility(isShown ? View.VISIBLE : View.GONE);
        helper.setImageResource(R.id.ivFold, isShown ? R.mipmap.expand : R.mipmap.fold);
        helper.setOnClickListener(R.id.layoutTableTag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is the opposite of the current visibility, saved before showView
                // flips it: a visible list stores false and is then hidden.
                shownMap.put(entity, rvList.getVisibility() != View.VISIBLE);
                showView(rvList, helper);
            }
        });
    }

    /**
     * The visibility from before the flip picks the icon: VISIBLE becomes GONE with the fold icon,
     * GONE becomes VISIBLE with the expand icon.
     */
    private void showView(RecyclerView rvList, BaseViewHolder helper) {
        //折叠
        int visibility = rvList.getVisibility();
        rvList.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        helper.setImageResource(R.id.ivFold, visibility == View.VISIBLE ? R.mipmap.fold : R.mipmap.expand);
    }

    /**
     * Copies the record's fields into a new list; a null record or a null field list gives an
     * empty list.
     */
    private List<TableRecordEntity.Field> getTableRecordEntityField(TableRecordEntity.Record record) {
        List<TableRecordEntity.Field> list = new ArrayList<>();
        if (record != null) {
            List<TableRecordEntity.Field> field = record.getField();
            if (field != null) {
                list.addAll(field);
            }

            record.getId();

        }
        return list;
    }

    /**
     * Returns the record's id list as is, or a new empty list when the record or its ids are null.
     */
    private List<String> getListIds(TableRecordEntity.Record record) {
        if (record != null) {
            List<String> id= record.getId();
            if (id==null){
                id=new ArrayList<>();
            }
            return id;
        }
        return new ArrayList<>();
    }


    private void initRecyclerView(RecyclerView rvList) {
        // Each bind installs a new vertical LinearLayoutManager that uses acty as its context.
        rvList.setLayoutManager(new LinearLayoutManager(acty));
    }

    private void initAdapter(RecyclerView rvList, TableRecordEntity tableRecordEntity, String cnName, TableRecordEntity.Record record, boolean isMainTable, boolean isReadonly, boolean isQuery) {
        // The table's single record is wrapped in a one-element list, so the nested adapter starts
        // with one row.
        List<TableRecordEntity.Record> list = new ArrayList<>();
        list.add(record);
        // The table's own id becomes the nested adapter's tid; rid, fid and step come from
        // setParameter.
        String id = tableRecordEntity.getId();
        NewLevelTableRecordAdapter adapter = new NewLevelTableRecordAdapter(acty,fragment, isNewRecord, cnName, list, isMainTable, isReadonly, isQuery, id, rid, fid, step, infoType);
        // Nested scrolling is turned off so the inner list does not take scroll gestures meant for
        // the outer list.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);

        adapterList.add(adapter);

        // Whatever FieldMaker a nested adapter passes to this listener replaces the one held for
        // getBaseFieldMaker.
        adapter.setOnChildItemClickListener(new NewLevelTableRecordAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(FieldMaker fieldMaker) {
                   baseFieldMaker = fieldMaker;
            }
        });
    }
    public FieldMaker getBaseFieldMaker(){
        return baseFieldMaker;
    }
}
