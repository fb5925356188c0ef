/*
 * Implements a form field for choosing items from a tree fetched from the server. The chosen
 * entries are shown in a list below the field and saved as a comma-separated string. At
 * construction the stored value is parsed into listData, which feeds that list. Tapping the pick
 * icon or the value text builds a multi-pick dialog on first use, which loads the tree for this
 * table, record and field name. Confirming the dialog replaces listData with the checked entries,
 * marks the field modified and writes the re-serialized string through setCode; getCode4Save
 * serializes the same listData, so the saved code tracks the list.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SelectTreeinfoEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.field.BaseDataListDialog;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.MultiPickDataListDialog;
import com.sp.baselibrary.field.adapter.ProjectListAdapter;
import com.sp.baselibrary.field.adapter.ProjectTaskListAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectTreeinfoField extends BaseField {
    private RelativeLayout rlPick;
    private ImageView ivShowList;
    private RecyclerView rvList;
    private BaseDataListDialog dialog;
    /**
     * Adapter for the chosen entries shown below the field; built once in init and given fresh
     * data each time the dialog is confirmed.
     */
    private BaseQuickAdapter adapter4Task;
    /**
     * Tree adapter inside the dialog; null until the first successful load, then reused for every
     * later load.
     */
    private BaseQuickAdapter adapter4SelectTask;
    private String tid, rid, fieldName;
    /**
     * Ids of entries already chosen, filled from the stored value and handed to the dialog's tree
     * adapter on each load so they show as checked.
     */
    private List<String> lstCheckedIds = new ArrayList<String>();
    private List<SelectTreeinfoEntity> listData = new ArrayList<>(); //呈现给显示的数据

    public SelectTreeinfoField(Activity activity, Map<String, Object> params, FieldMaker fieldMaker) {
        super(activity, params, fieldMaker);
        // The tid param wins over the field maker's tid; rid and enname fall back to empty
        // strings, and all three are sent with the tree request.
        tid = params.get("tid") != null ? "" + params.get("tid") : fieldMaker.getTid();
        rid = params.get("rid") != null ? "" + params.get("rid") : "";
        fieldName = params.get("enname") != null ? "" + params.get("enname") : "";
        // The display name becomes the title of the pick dialog.
        fieldCNName = (String) (params.get("name") != null ? params.get("name") : "");
        init();
    }

    private void init() {
        /**
         *******创建子田字格******
         **/

        rvList = new RecyclerView(ctx);
        ViewGroup.LayoutParams paramsRecyclerView = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvList.setLayoutParams(paramsRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(ctx, R.drawable.list_gray_block_divider, 3));
        // Must run before the adapter is built, because the adapter is given listData; an empty
        // stored value leaves it empty.
        str2Entity();
        adapter4Task = new ProjectTaskListAdapter(ctx, listData, isReadonly);
        rvList.setAdapter(adapter4Task);
        rvList.setNestedScrollingEnabled(false);

        /**
         *******创建选择按钮******
         **/
        rlPick = new RelativeLayout(ctx);
        ivShowList = new ImageView(ctx);
        ivShowList.setId(R.id.ivShowList);
        // New records get 50px of vertical padding around the pick icon and existing ones none; an
        // existing read-only record gets no icon image at all.
        int padding = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30, padding, 0, padding);
        if (fieldMaker.isNewRecord) {
            ivShowList.setImageResource(R.mipmap.icon_select_table_data);
        } else {
            if (!this.isReadonly) {
                ivShowList.setImageResource(R.mipmap.icon_edit);
            }
        }
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams paramsPick = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsPick.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        paramsPick.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        paramsPick.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rlPick.addView(ivShowList, paramsPick);

        // Listeners are attached only after rlPick exists, because setClickAct registers one on
        // it.
        setClickAct();
    }

    /**
     * 初始化数据选取时底部显示的对话框
     */
    private void initDialog() {
        (dialog = new MultiPickDataListDialog(ctx) {
            @Override
            protected void initData(int page) {
                // The request carries no page number, so each load asks for the same tree; a
                // failure is shown in a long snackbar.
                BaseHttpRequestUtil.getSelectTreeinfoData(SelectTreeinfoField.this.tid, SelectTreeinfoField.this.rid, SelectTreeinfoField.this.fieldName, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Load-more is turned off on an existing adapter before its data is
                        // replaced.
                        if (adapter4SelectTask != null) {
                            adapter4SelectTask.setEnableLoadMore(false);
                        }
                        ResEnv resEnv = (ResEnv) obj;
                        List list = (List) resEnv.getContent();
                        // The first load builds the tree adapter and binds it to the dialog's
                        // list; later loads only refresh the checked ids and swap in the new data.
                        if (adapter4SelectTask == null) {
                            adapter4SelectTask = new ProjectListAdapter(SelectTreeinfoField.this.ctx, list);
                            // rvList and onAdapterCreatedListener belong to the dialog
                            adapter4SelectTask.bindToRecyclerView(rvList);
                            if (onAdapterCreatedListener != null) {
                                onAdapterCreatedListener.onAdapterCreated();
                            }

                            ((ProjectListAdapter) adapter4SelectTask).setLstCheckedIds(SelectTreeinfoField.this.lstCheckedIds);
                            rvList.setAdapter(adapter4SelectTask);
                        } else {
                            ((ProjectListAdapter) adapter4SelectTask).setLstCheckedIds(SelectTreeinfoField.this.lstCheckedIds);
                            adapter4SelectTask.setNewData(list);
                        }
                        // Opens every node so the whole tree is visible for picking.
                        adapter4SelectTask.expandAll();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String info) {
                        SelectTreeinfoField.this.showSnackbarLong(info);
                    }
                }, SelectTreeinfoField.this.ctx);
            }

            @Override
            protected void initBtns() {
                super.initBtns();
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chosen list is rebuilt from scratch, so an entry unchecked in the
                        // dialog is dropped; order follows the check map's iteration order.
                        SelectTreeinfoField.this.listData.clear();
                        for (Object task : ((ProjectListAdapter) adapter4SelectTask).getMapCheckRecord().values()) {
                            SelectTreeinfoField.this.listData.add((SelectTreeinfoEntity) task);
                        }
                        adapter4Task.setNewData(SelectTreeinfoField.this.listData);
                        SelectTreeinfoField.this.isModified = true;
                        dialog.dismiss();
                        // Serializes only after listData has been refilled, so the stored code
                        // matches what the list now shows.
                        SelectTreeinfoField.this.setCode(SelectTreeinfoField.this.entity2String());
                    }
                });
            }
        }).setTitle(fieldCNName);
    }

    private void setClickAct() {
        View.OnClickListener lsn = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog, and with it the first network load, is built on the first tap only;
                // later taps reopen the same dialog.
                if (dialog == null) {
                    initDialog();
                }
                dialog.show();
            }
        };
        // Read-only fields get no listener, so neither the icon nor the value text opens the
        // dialog.
        if (!this.isReadonly) {
            rlPick.setOnClickListener(lsn);
            tvValue.setOnClickListener(lsn);
        }
    }


    @Override
    public View show() {
        // Only the pick icon goes in the inline slot; the chosen list is returned separately by
        // showBelow.
        return rlPick;
    }

    @Override
    public View showBelow() {
        return rvList;
    }


    /**
     * 保存的格式为 列0值|attr2|列1值|列2值，多条之间以逗号分隔
     */
    @Override
    public String getCode4Save() {
        // Serializes listData on each call instead of returning the loaded value, so choices
        // confirmed in the dialog are included.
        return entity2String();
    }

    /**
     * list数据转str
     */
    private String entity2String() {
        Iterator<SelectTreeinfoEntity> iterator = listData.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (iterator.hasNext()) {
            SelectTreeinfoEntity selectTreeinfoEntity = iterator.next();
            // Each entity's first shown child (picked in the dialog or read from the stored value) must
            // hold at least three Field objects, or this throws.
            List<TableListEntity.Field> record = selectTreeinfoEntity.getLstChildren4Show().get(0).getRecord();
            // Each entry becomes first cell, attr2, second cell, third cell; entries with cells
            // a,b,c and attr2 x, then d,e,f and attr2 y, give a|x|b|c,d|y|e|f once the trailing
            // comma is cut.
            stringBuffer.append(String.format("%s|%s|%s|%s,", record.get(0).getVal(), selectTreeinfoEntity.getAttr2(),
                    record.get(1).getVal(), record.get(2).getVal()));
        }
        // Drops the trailing comma left by the last entry; an empty list yields an empty string.
        if (stringBuffer.length() > 0) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * Str转listDATA数据
     */
    private void str2Entity() {
        // One entry is built per comma-separated part of the current value.
        listData.clear();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String[] attrs = value.split(",");
        for (String attr : attrs) {
            SelectTreeinfoEntity selectTreeinfoEntity = new SelectTreeinfoEntity(attr);
            // Parts whose entity has no attr2 are skipped, so they appear neither in the list nor
            // among the checked ids.
            if(selectTreeinfoEntity.getAttr2() == null){
                continue;
            }
            // attr3 serves as the id that the dialog marks as checked.
            lstCheckedIds.add(selectTreeinfoEntity.getAttr3());
            listData.add(selectTreeinfoEntity);
        }
    }
}
