/*
 * A form field for picking rows from another table; the picked rows are shown below the field as a
 * list of tasks (number, name, progress) and saved as one string. str2Entity parses the stored
 * value into listData and lstCheckedTasks. The adapter displays listData, and lstCheckedTasks is
 * handed to the dialog as the pre-checked task numbers. The dialog's OK callback rebuilds both
 * lists from the first three columns of each checked record and writes the entity2String form back
 * through setCode. show() returns a row holding only the pick icon, showBelow() returns the list,
 * and getCode4Save rebuilds the string from listData on every call.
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

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MultiTableDataListDialog;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TaskEntity;
import com.sp.baselibrary.field.BaseDataListDialog;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.MultiPickDataListDialog;
import com.sp.baselibrary.field.adapter.TaskListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectTableInformationField extends BaseField {
    private String tid;

    /**
     * listData and lstCheckedTasks are filled together, in the same order, with one task number
     * per entity. The adapter is given this same list instance.
     */
    private List<TaskEntity> listData = new ArrayList<>();
    private TaskListAdapter adapter;
    private List<String> lstCheckedTasks = new ArrayList<>();

    private boolean isAllowEmpty = false;//控制是否允许为空，默认不允许为空
    private boolean isMultiPick = true;
    private BaseDataListDialog dialog;


    protected Map<String, String> mapClassValue;

    private RecyclerView rvList;

    private RelativeLayout rlPick;
    private ImageView ivShowList;


    public SelectTableInformationField(Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);

        // mapClassValue must be non-null here, since the next line reads from it.
        mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"), HashMap.class);
        Object obj = mapClassValue.get("tablelist_Hidden_ID");
        // Example: an Integer 12 gives "12"; a missing key gives "null" through string
        // concatenation.
        this.tid = obj instanceof Integer ? obj.toString() : (obj + "");
        fieldCNName = (String) (fieldParams.get("name") != null ? fieldParams.get("name") : "");

        rvList = new RecyclerView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvList.setLayoutParams(params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(
                context,
                R.drawable.list_gray_block_divider,
                3
        ));
        // Parses value as it stands after super(...), before the adapter is created, so the list
        // starts with the stored rows.
        str2Entity(value);
        adapter = new TaskListAdapter(context, listData, isReadonly);
        // Edits made inside the list only set the modified flag; the saved string is rebuilt from
        // listData by getCode4Save.
        adapter.setOnValueChangeListener(new TaskListAdapter.OnValueChangeListener() {
            @Override
            public void onValueChange() {
                isModified = true;
            }
        });
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);

        // isMultiPick starts true and is not reassigned in this class, so the constructor takes
        // this branch and attaches the OK and adapter callbacks.
        if (isMultiPick) {
            MultiTableDataListDialog multiTableDataListDialog = new MultiTableDataListDialog(ctx, mapClassValue);
            dialog = multiTableDataListDialog;

            multiTableDataListDialog.setOnOkClickedListener(new MultiPickDataListDialog.OnOkClickedListener() {
                @Override
                public void onOkClicked(HashMap<String, List<TableListEntity.Field>> mapCheckedRecords) {
                    // Both lists are cleared first, so an empty or null result leaves no rows.
                    // Each record's fields 0, 1 and 2 become number, name and progress, with "%"
                    // stripped. Example: ["T1","Design","40%"] gives T1, Design, 40. Each record
                    // needs at least three fields, or get throws IndexOutOfBoundsException.
                    listData.clear();
                    lstCheckedTasks.clear();
                    if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                        Collection<List<TableListEntity.Field>> checked = mapCheckedRecords.values();
                        Iterator<List<TableListEntity.Field>> iterator = checked.iterator();
                        while (iterator.hasNext()) {
                            TaskEntity taskEntity = new TaskEntity();
                            List<TableListEntity.Field> record = iterator.next();
                            taskEntity.setTaskNumber(record.get(0).getVal());
                            taskEntity.setTaskName(record.get(1).getVal());
                            taskEntity.setTaskProgress(record.get(2).getVal().replace("%", ""));
                            lstCheckedTasks.add(record.get(0).getVal());
                            listData.add(taskEntity);
                        }
                    }
                    adapter.setNewData(listData);
                    isModified = true;
                    setCode(entity2String());
                }
            });

            // Once the dialog's adapter exists, it receives the current checked numbers.
            // setClickAct passes them again before each show.
            multiTableDataListDialog.setOnAdapterCreatedListener(new BaseDataListDialog.OnAdapterCreatedListener() {
                @Override
                public void onAdapterCreated() {
                    ((MultiTableDataListDialog) dialog).setLstCheckedTasks(lstCheckedTasks);
                }
            });
        } else {
            dialog = new MultiTableDataListDialog(ctx, mapClassValue);
        }

        dialog.setTitle(fieldCNName);

        rlPick = new RelativeLayout(ctx);

        ivShowList = new ImageView(ctx);
        ivShowList.setId(R.id.ivShowList);
        // Padding is in pixels: 50 above and below for new records, none for existing ones, and 30
        // on the left in every case.
        int pad = fieldMaker.isNewRecord ? 50 : 0;
        ivShowList.setPadding(30, pad, 0, pad);


        // Readonly existing records get no icon image.
        if (fieldMaker.isNewRecord) {
            ivShowList.setImageResource(R.mipmap.icon_select_table_data);
        } else {
            if (!isReadonly) {
                ivShowList.setImageResource(R.mipmap.icon_edit);
            }
        }

        rlPick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams calParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        calParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        calParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        calParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rlPick.addView(ivShowList, calParams);
        // Binds clicks on rlPick and on BaseField's tvValue, even though tvValue is not inside
        // rlPick.
        setClickAct();
    }

    /**
     * Editable fields get one listener that refreshes the dialog's checked numbers and then shows
     * it. Readonly fields get no listeners.
     */
    private void setClickAct() {
        if (!isReadonly) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MultiTableDataListDialog)dialog).setLstCheckedTasks(lstCheckedTasks);
                    dialog.show();
                }
            };

            rlPick.setOnClickListener(onClickListener);
            tvValue.setOnClickListener(onClickListener);
        }
    }

    @Override
    public View show() {
        return rlPick;
    }

    @Override
    public View showBelow() {
        return rvList;
    }

    @Override
    public String getCode4Save() {
        return entity2String();
    }


    /**
     * 将实体对象集合转换为String
     */
    private String entity2String() {
        // Example: tasks T1/Design/40 and T2/Test/0 give "T1|Design|40,T2|Test|0". The trailing
        // comma is trimmed, and an empty list gives "".
        Iterator<TaskEntity> iterator = listData.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (iterator.hasNext()) {
            TaskEntity taskEntity = iterator.next();
            stringBuffer.append(String.format("%s|%s|%s,",
                    taskEntity.getTaskNumber(),
                    taskEntity.getTaskName(),
                    taskEntity.getTaskProgress()
            ));
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * 将字符串转换为实体对象集合
     */
    private void str2Entity(String sEntities) {
        // Both lists are cleared first, so an empty or null string leaves them empty. Each
        // comma-separated part is parsed by TaskEntity's String constructor, and parts whose task
        // number comes back null are dropped from both lists.
        listData.clear();
        lstCheckedTasks.clear();
        if (TextUtils.isEmpty(sEntities)) return;
        String[] splits = sEntities.split(",");
        for (String sEntity : splits) {
            TaskEntity taskEntity = new TaskEntity(sEntity);
            if (taskEntity.getTaskNumber() != null) {
                listData.add(taskEntity);
                lstCheckedTasks.add(taskEntity.getTaskNumber());
            }
        }
    }

}
