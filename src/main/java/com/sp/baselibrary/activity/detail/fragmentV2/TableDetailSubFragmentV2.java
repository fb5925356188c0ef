/*
 * Shows the child records of a sub-table as a vertical stack of blocks inside llFields, one
 * FieldMaker per block, with lstFieldMakers holding the makers. init reads the fragment arguments
 * and builds one block for each saved record id in subEntity, or a number of blank blocks for a
 * new main record. It also listens on the Rx bus for recognized ticket files and turns them into
 * blocks. Each block's title bar can insert a blank record after it, copy it, or delete it. A
 * multi-pick dialog queries another table and adds one block for each picked row. getAllCodes adds
 * the main table's relation value to whatever the parent collects.
 */
package com.sp.baselibrary.activity.detail.fragmentV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.detail.TicketRecognitionListActivity;
import com.sp.baselibrary.customview.StickyScrollView;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.AddTicketRecognitionFileList;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.TicketRecognitionFile;
import com.sp.baselibrary.field.BaseDataListDialog;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.MultiPickDataListDialog;
import com.sp.baselibrary.field.adapter.MultiPickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.uhfg.util.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableDetailSubFragmentV2 extends TableDetailFragmentV2 {

    public static final String ARG_MAINTABLEID = "mainTableId";
    public static final String ARG_REL_FIELD_VAL = "relateFieldValue";
    public static final String ARG_DEFAULT_SUBRECORD_COUNT = "defaultSubRecCount";

    protected StickyScrollView stickyScrollView;
    protected Button btnBatchAdd;
    protected TableRecordEntity subEntity;
    private String relateFieldValue;
    private String mainTableId;
    private int defaultSubRecCount;
    private BaseDataListDialog dialog;
    PopMenuDialog popMenuDialog;

    /**
     * Upper limit passed to TicketRecognitionListActivity; it starts at 9, and isTicketRecognition
     * overwrites it whenever a TicketRecognition field's classvalue holds a parsable
     * "batchMaxCount".
     */
    int batchMaxCount = 9;

    @Override
    protected void init() {
        llFields.setVisibility(View.GONE);
        rlAddSubRecord.setVisibility(View.GONE);

        // Recognition results arrive as bus events through RxJavaUtils.throttleLastEvents with a
        // 200 ms window, and AutoDispose ends the subscription at ON_DESTROY so a destroyed
        // fragment gets no more blocks.
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(AddTicketRecognitionFileList.class), 200)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<AddTicketRecognitionFileList>() {
                    @Override
                    public void onNext(AddTicketRecognitionFileList addTicketRecognitionFileList) {
                        if(addTicketRecognitionFileList==null){
                            return;
                        }
                        List<TicketRecognitionFile> list =  addTicketRecognitionFileList.getList();
                        // Makers are built on the io scheduler and added on the ui scheduler.
                        // Files whose data map is null are skipped, so three files with one null
                        // map give two new records.
                        Observable<List<FieldMaker>> observable = Observable.create(emitter -> {
                            List<FieldMaker> dataList = new ArrayList<>();
                            for (TicketRecognitionFile file : list) {
                                Map<String, Object> map = file.getData();
                                if (map == null) {
                                    continue;
                                }
                                FieldMaker fieldMaker = getTmpMaker(getListFieldsTmp(map));
                                dataList.add(fieldMaker);
                            }
                            emitter.onNext(dataList);
                            emitter.onComplete();
                        });

                        // The loading dialog opened here is closed in onFinish, which runs after
                        // both success and error.
                        showLoadingDialog();
                        observable.subscribeOn(RxJavaUtils.io())
                                .observeOn(RxJavaUtils.ui())
                                .subscribe(new ApiObserver<List<FieldMaker>>() {
                                    @Override
                                    public void onNext(List<FieldMaker> list) {
                                        for(FieldMaker fieldMaker :list){
                                            addRecord(fieldMaker,-1);
                                        }
                                        // Each maker built in the background got
                                        // lstFieldMakers.size() + 1 as its index, because nothing
                                        // was added until now. With two existing records and three
                                        // files, all three start at index 3, and this renumbers
                                        // them 3, 4, 5.
                                        refreshIndex();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        super.onFinish();
                                        dismissLoadingDialog();
                                    }
                                });

                    }
                });

        stickyScrollView = rootView.findViewById(R.id.stickyScrollView);
        btnBatchAdd = rootView.findViewById(R.id.btnBatchAdd);

        rlAddSubRecord.setOnClickListener(this);

        btnBatchAdd.setOnClickListener(this);

        stickyScrollView.setClipToPadding(true);

        // The sub-table's saved records arrive as the "entity" parcelable; the rest of init reads
        // ids and per-record values from it.
        subEntity = getArguments().getParcelable("entity");

        super.init();

        TextView tvAdd = rootView.findViewById(R.id.tvAdd);
        // isTicketRecognition also stores ticketRecognitionfieldEnName and may change
        // batchMaxCount, so the label choice sets the values the batch-recognition menu uses
        // later.
        if(isTicketRecognition()){
            tvAdd.setText("新增/批量识别");
        }else{
            tvAdd.setText("新增");
        }

        relateFieldValue = getArguments().getString(ARG_REL_FIELD_VAL);
        mainTableId = getArguments().getString(ARG_MAINTABLEID);
        defaultSubRecCount = getArguments().getInt(ARG_DEFAULT_SUBRECORD_COUNT);

        //子表，新增记录状态
        if(isShowAddButton
                && !isReadonly
                && isNewRecord
                && defaultSubRecCount>0
                && "0".equals(rid)
                && subEntity.getRecord().getId()==null) {
            // Blank records are created only for a new, editable main record whose rid is "0",
            // when adding is allowed and subEntity has no ids yet; a defaultSubRecCount of 2 gives
            // two "[新增]" blocks. isNewRecord is still the parent's value at this point.
            for (int i = 0; i < defaultSubRecCount; i++) {
                addRecord(null,-1);
            }
        }

        // isNewRecord is recomputed from subEntity: true when there are no ids or the first id is
        // "0". entity2Map calls, the delete button and getListFieldsTmp all read the recomputed
        // value.
        if(subEntity.getRecord().getId()==null || (subEntity.getRecord().getId()!=null && subEntity.getRecord().getId().get(0).equals("0"))){
            isNewRecord = true;
        }else{
            isNewRecord = false;
        }

        // Batch add needs a multi-select query definition, so the button stays hidden when
        // multSelectInfo is null or empty.
        if (entity.getMultSelectInfo() != null && entity.getMultSelectInfo().length() > 0) {
            btnBatchAdd.setVisibility(View.VISIBLE);
        }

        // Field values are stored column-wise, with fieldval.get(i) belonging to the record with
        // id i. For ids [5, 7] and a field with fieldval ["a", ""] and initvalue "x", record 5
        // shows "a" and record 7 shows "x". A field with fewer values than records falls back to
        // initvalue, or "" when there is none. Only fields with isshow "1" get a map.
        if(subEntity!=null&& subEntity.getRecord()!=null&& subEntity.getRecord().getId()!=null){
            int count = subEntity.getRecord().getId().size();
            for(int i=0;i<count;i++){
                listFields = new ArrayList<>();
                int size = subEntity.getRecord().getField().size();
                for(int j=0;j<size;j++){
                    TableRecordEntity.Field eField = subEntity.getRecord().getField().get(j);
                    String initValue = eField.getInitvalue();
                    if("1".equals(eField.getIsshow())) {
                        if(eField.getFieldval()!=null&&eField.getFieldval().size()>i){
                            String fieldval = eField.getFieldval().get(i);
                            if (TextUtils.isEmpty(fieldval) && !TextUtils.isEmpty(initValue)) {
                                fieldval = initValue;
                            }
                            listFields.add(entity2Map(eField, fieldval,isNewRecord));
                        }else {
                            if (TextUtils.isEmpty(initValue)) {
                                initValue = "";
                            }
                            listFields.add(entity2Map(eField, initValue,isNewRecord));
                        }
                    }
                }
                FieldMaker fieldMaker = getFieldMaker(listFields, subEntity.getRecord().getId().get(i));
                addRecord(fieldMaker,-1);
            }
        }


        // When records can be added and edited, the empty-state view zwsj is hidden even if no
        // block exists, so the add control stays reachable; otherwise the parent's isShowNullView
        // decides.
        if(isShowAddButton
                && !isReadonly) {
            View viewNull = this.getView().findViewById(R.id.zwsj);
            viewNull.setVisibility(View.GONE);
        }else{
            isShowNullView();
        }
    }

    /**
     * 是否票据识别
     */
    private boolean isTicketRecognition(){
        // Returns true at the first shown TicketRecognition field that is not readonly. Readonly
        // ones are skipped, but their batchMaxCount still updates the field. A classvalue without
        // a numeric "batchMaxCount" leaves the previous limit.
        if(entity==null){
            return false;
        }
        if(entity.getRecord()==null){
            return false;
        }
        int size = entity.getRecord().getField().size();
        for (int i = 0; i < size; i++) {
            TableRecordEntity.Field field1 = entity.getRecord().getField().get(i);
            if(field1!=null) {
                String isshow = field1.getIsshow();
                if ("1".equals(isshow)) {
                    Map<String, Object> tmpMap = entity2Map(entity.getRecord().getField().get(i), field1.getInitvalue(),isNewRecord);
                    if(tmpMap!=null){
                        String type = (String) tmpMap.get("type");
                        if(StringUtils.isEmpty(type)){
                            continue;
                        }
                        if("TicketRecognition".equals(type)){
                            String classvalue= (String) tmpMap.get("classvalue");
                            Map<String, String> optionsMap = JSON.parseObject(classvalue, HashMap.class);
                            if(optionsMap!=null&&optionsMap.containsKey("batchMaxCount")&&!TextUtils.isEmpty(optionsMap.get("batchMaxCount"))){
                                try {
                                    batchMaxCount = Integer.parseInt(optionsMap.get("batchMaxCount"));
                                }catch (NumberFormatException e){
                                    e.printStackTrace();
                                }

                            }
                            Object readonly = tmpMap.get("readonly");
                            boolean isTmpReadOnly=false;
                            if (readonly != null) {
                                isTmpReadOnly = (boolean) readonly;
                            }

                            if(!isTmpReadOnly){
                                // The name is reset and then concatenated, so a field with no
                                // "enname" leaves an empty string rather than null or a stale
                                // name.
                                ticketRecognitionfieldEnName = "";
                                if(tmpMap.get("enname")!=null){
                                    ticketRecognitionfieldEnName = ticketRecognitionfieldEnName+tmpMap.get("enname");
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }


    String  ticketRecognitionfieldEnName;

    /**
     * Builds a new-record maker with relate id "0". Its index is the position the record would
     * take if appended, and callers renumber with refreshIndex afterwards.
     */
    public FieldMaker getTmpMaker(List<Map<String, Object>> listFieldsTmp) {
        FieldMaker fm = new FieldMaker(acty, TableDetailSubFragmentV2.this, listFieldsTmp, lstFieldMakers.size() + 1, "0");
        fm.setTid(tid);
        fm.setRid(rid);
        fm.setFid(fid);
        fm.setStep(step);
        fm.setInfoType(infoType);
        return fm;
    }

    /**
     * Builds every shown field from its initvalue, then fills fields from one recognition result.
     * The options come from the classvalue of the last TicketRecognition field in field order.
     */
    public List<Map<String, Object>> getListFieldsTmp(Map<String, Object> data) {
        List<Map<String, Object>> listFieldsTmp = new ArrayList<>();
        int size = entity.getRecord().getField().size();

        Map<String, String> optionsMap = null;
        for (int i = 0; i < size; i++) {
            TableRecordEntity.Field field1 = entity.getRecord().getField().get(i);
            String isshow = field1.getIsshow();
            if ("1".equals(isshow)) {
                Map<String, Object> tmpMap = entity2Map(entity.getRecord().getField().get(i), field1.getInitvalue(),
                        isNewRecord);
                if (tmpMap == null) {
                    continue;
                }
                listFieldsTmp.add(tmpMap);

                String type = (String) tmpMap.get("type");
                switch (type == null ? "" : type) {
                    case "TicketRecognition":
                        //初始化
                        String classvalue = (String) tmpMap.get("classvalue");
                        optionsMap = JSON.parseObject(classvalue, HashMap.class);
                        break;
                }
            }
        }

        if (optionsMap != null && optionsMap.containsKey("fieldMap") && !TextUtils.isEmpty(optionsMap.get("fieldMap"))) {
            //格式：本地字段名=识别结果字段名，以逗号分隔
            String fieldMap = optionsMap.get("fieldMap");
            // Each "local=remote" pair copies data[remote] into every field whose enname or name
            // equals local. With "amount=total" and data {total: 12.5}, the amount field gets
            // value and code "12.5". Pairs that don't split in two, pairs with an empty side, and
            // keys absent from data are skipped.
            String[] split = fieldMap.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                String[] s1 = s.split("=");
                if (s1.length != 2) {
                    continue;
                }
                String remoteEnname = s1[1];
                String localEnname = s1[0];
                if (StringUtils.isEmpty(localEnname) || StringUtils.isEmpty(remoteEnname)) {
                    continue;
                }
                if (data == null) {
                    continue;
                }
                if (!data.containsKey(remoteEnname)) {
                    continue;
                }
                String displayVal = "";
                // A null value under the key throws inside toString; the catch leaves displayVal
                // as "".
                try {
                    displayVal = data.get(remoteEnname).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int index = 0; index < listFieldsTmp.size(); index++) {
                    Map<String, Object> fieldMap1 = listFieldsTmp.get(index);
                    Object enname = fieldMap1.get("enname");
                    Object name = fieldMap1.get("name");
                    if (enname.equals(localEnname) || name.equals(localEnname)) {
                        fieldMap1.put("value", displayVal);
                        fieldMap1.put("code", displayVal);
                        // A filled value counts as modified only on a new main record, so the save
                        // path sees recognized values as user changes only then.
                        fieldMap1.put("modified", isNewRecord && !TextUtils.isEmpty(displayVal));
                        listFieldsTmp.set(index, fieldMap1);
                    }
                }
            }
        }

        return listFieldsTmp;
    }

    /**
     * Blank template holding the initvalue of each shown field, used for new and copied records.
     */
    private List<Map<String, Object>> getNewListFieldsTmp() {
        List<Map<String, Object>> listFieldsTmp = new ArrayList<>();
        int size = entity.getRecord().getField().size();
        for (int i = 0; i < size; i++) {
            TableRecordEntity.Field field1 = entity.getRecord().getField().get(i);
            String isshow = field1.getIsshow();
            if ("1".equals(isshow)) {
                listFieldsTmp.add(entity2Map(entity.getRecord().getField().get(i), field1.getInitvalue(),
                        isNewRecord));
            }
        }
        return listFieldsTmp;
    }

    /**
     * A null list means a blank record. mRelativeId is the saved record id, or "0" for a new one;
     * addRecord reads it back through getRelateid to pick the title.
     */
    private FieldMaker getFieldMaker(List<Map<String, Object>> listFieldsTmp, String mRelativeId) {
        if (listFieldsTmp == null) {
            listFieldsTmp = getNewListFieldsTmp();
        }
        FieldMaker fm = new FieldMaker(acty, TableDetailSubFragmentV2.this, listFieldsTmp, lstFieldMakers.size() + 1, mRelativeId);
        fm.setTid(tid);
        fm.setRid(rid);
        fm.setFid(fid);
        fm.setStep(step);
        fm.setInfoType(infoType);
        return fm;
    }

    /**
     * An index of -1 appends. Any other index inserts at that child position. The tag is one no
     * current record uses when the record is added, is stored on llRecord, and is never
     * renumbered. Delete, add and copy use it to find this record's view.
     */
    private void addRecord(FieldMaker tmpMaker, int index) {
        if (tmpMaker == null) {
            // With no maker, a blank new record is created.
            tmpMaker = getFieldMaker(null, "0");
        }


        String relativeId = tmpMaker.getRelateid();
        // The tag is taken before the maker is added, so its search starts at the current record
        // count.
        final int tag = nextRecordTag();
        lstFieldMakers.add(tmpMaker);


        View titleView = acty.getLayoutInflater().inflate(
                R.layout.item_field_block_title_v2, null);


        String strTitle = "%s[%d]";
        if (StringUtils.isEmpty(relativeId) || relativeId.equals("0")) {
            strTitle = "%s[%d][新增]";
        }
        // The number is the record count after adding, not the block's position, so inserting
        // after block 1 of 3 titles the new block "[4]". The add-button path fixes this with
        // refreshViewTitleIndex.
        String title = String.format(strTitle, entity.getCnname(), lstFieldMakers.size());
        TextView tvTitle = titleView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        final TextView ivDelete = titleView.findViewById(R.id.ivDelete);
        final TextView btAdd = titleView.findViewById(R.id.btAdd);
        final TextView btCopy = titleView.findViewById(R.id.btCopy);

        // Add and copy need both isShowAddButton and an editable form; delete depends only on
        // isReadonly.
        btAdd.setVisibility(isShowAddButton && !isReadonly ? View.VISIBLE : View.GONE);
        btCopy.setVisibility(isShowAddButton && !isReadonly ? View.VISIBLE : View.GONE);

        ivDelete.setVisibility(isReadonly ? View.GONE : View.VISIBLE);

        final FieldMaker finalTmpMaker = tmpMaker;
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNewRecord is read when the button is clicked, so deletion follows the value
                // set in init, not the value at creation time.
                deleteRecord(finalTmpMaker, tag, isNewRecord);
            }
        });

        if(isTicketRecognition()){
            btAdd.setText("新增/批量识别");
        }

        final String finalStrTitle = strTitle;
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In ticket mode the add button opens the batch-recognition or add menu instead of
                // inserting here.
                if(isTicketRecognition()){
                    showDialog();
                }else{
                    // selectViewIndex gives the child position just after this block, so the blank
                    // record lands directly below it. If the block is no longer found the result
                    // is -1 and the record is appended.
                    int index = selectViewIndex(tag);
                    FieldMaker tmpMaker = getFieldMaker(null, "0");
                    addRecord(tmpMaker, index);
                    // Every block is retitled from its 1-based child position, using the title
                    // format of the block that was clicked.
                    refreshViewTitleIndex(finalStrTitle);
                }
            }
        });
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy starts from the blank template and replaces each field's value with
                // what the source maker would save for that enname. The copy is a new record ("0")
                // and goes directly below the source.
                List<Map<String, Object>> listFieldsTmp = getNewListFieldsTmp();
                LogUtil.e("ssafagssadfsa===>newListFieldsTmp==>" + GsonUtil.toJsonString(listFieldsTmp));


                //从之前的field Map赋值，拿到改变后的，再赋值
                for (int i = 0; i < listFieldsTmp.size(); i++) {
                    Map<String, Object> map = listFieldsTmp.get(i);
                    String enname = map.get("enname").toString();
                    String code = finalTmpMaker.getCode4Save(enname);
                    map.put("value", code);
                }
                LogUtil.e("ssafagssadfsa===>map==>" + GsonUtil.toJsonString(listFieldsTmp));


                int index = selectViewIndex(tag);
                FieldMaker tmpMaker = getFieldMaker(listFieldsTmp, "0");
                addRecord(tmpMaker, index);
            }
        });


        titleView.setTag("sticky");

        final LinearLayout llRecord = new LinearLayout(acty);
        llRecord.setOrientation(LinearLayout.VERTICAL);
        llRecord.setTag(tag);
        llRecord.addView(titleView);
        // Field views come from the maker in its own order, below the title bar.
        int count = tmpMaker.getCount();
        for (int i = 0; i < count; i++) {
            View view = tmpMaker.getView(i);
            llRecord.addView(view);
        }
        // Only blocks after the first get the top gap, since the count already includes this
        // record.
        if (lstFieldMakers.size() > 1) {
            llRecord.setPadding(0, (int) getResources().getDimension(R.dimen.sub_table_record_padding_top), 0, 0);
        }


        // Only -1 appends; 0 and above go through addView's index form.
        if (index > -1) {
            llFields.addView(llRecord, index);
        } else {
            llFields.addView(llRecord);
        }


        // The scroll waits until the new block has been laid out, because its top is only known
        // then. The listener removes itself so later relayouts of the block don't scroll again.
        llRecord.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                stickyScrollView.smoothScrollTo(0, (int) (top + getResources().getDimension(R.dimen.sub_table_record_padding_top)));
                llRecord.removeOnLayoutChangeListener(this);

            }
        });

    }

    /**
     * Finds the first free tag at or above the record count. With blocks tagged 0, 1, 2, deleting
     * the unsaved block 1 leaves two makers; 2 is taken, so the next tag is 3. A deleted saved
     * record keeps its maker in the list, which only raises the starting point. The int is boxed,
     * so findViewWithTag compares it by value.
     */
    private int nextRecordTag() {
        int tag = lstFieldMakers.size();
        while (llFields.findViewWithTag(tag) != null) {
            tag++;
        }
        return tag;
    }

    /**
     * Returns the child position after the tagged block, or -1 if no child has that tag.
     */
    private int selectViewIndex(int tag) {
        View view = llFields.findViewWithTag(tag);

        int i = -1;
        int count = llFields.getChildCount();
        for (int j = 0; j < count; j++) {
            View child = llFields.getChildAt(j);
            if (view == child) {
                i = j + 1;
                break;
            }
        }
        return i;
    }

    private void refreshViewTitleIndex(String str) {
        for (int j = 0; j < llFields.getChildCount(); j++) {
            View child = llFields.getChildAt(j);
            String strTitle = String.format(str, entity.getCnname(), (j + 1));
            TextView tvTitle = child.findViewById(R.id.tvTitle);
            tvTitle.setText(strTitle);
        }
    }

    /**
     * Renumbers makers 1..n in list order. Inserted blocks are added at the end of lstFieldMakers
     * even when their view sits higher up.
     */
    private void refreshIndex() {
        for (int i = 0; i < lstFieldMakers.size(); i++) {
            FieldMaker makers = lstFieldMakers.get(i);
            makers.setIndex(i + 1);
        }
    }

    private void deleteRecord(final FieldMaker tmpMaker, final int tag, final boolean isNewRecord) {
        new AlertDialog.Builder(acty)
                .setTitle("删除")
                .setMessage("确认要删除该条记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On a saved main record the maker is only marked deleted and the view
                        // removed; on a new one isDeleted is false and the maker is dropped from
                        // the list below.
                        tmpMaker.isDeleted = !TableDetailSubFragmentV2.this.isNewRecord;
                        View view = llFields.findViewWithTag(tag);
                        llFields.removeView(view);

                        //如果是新增的未保存的，直接从从列表中移除，如果是已经保存的记录，等保存时再统一处理
                        if (isNewRecord) {
                            lstFieldMakers.remove(tmpMaker);
                        }
                        refreshIndex();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlAddSubRecord) {
            // The footer add control behaves like each block's add button: menu in ticket mode,
            // otherwise append a blank record.
            if(isTicketRecognition()){
                showDialog();
            }else{
                addRecord(null,-1);
            }
        } else if (id == R.id.btnBatchAdd) {
            batchAdd();
        }
    }

    private void showDialog() {
        // The menu is built once and reused. Its actions read tid, rid,
        // ticketRecognitionfieldEnName and batchMaxCount when tapped, so later changes to these
        // fields apply.
        if(popMenuDialog==null){
            popMenuDialog = new PopMenuDialog(getActivity());
            popMenuDialog.setTitle("操作菜单");
            popMenuDialog
                    .addItemAction(new PopItemAction("批量识别", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            TicketRecognitionListActivity.start(getActivity(),tid,rid,fid,step,ticketRecognitionfieldEnName,batchMaxCount);
                        }
                    }))
                    .addItemAction(new PopItemAction("新增", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            addRecord(null,-1);
                        }
                    }))
                    .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
        }
        popMenuDialog.show();
    }

    //附加主表关联字段的值
    @Override
    public Map<String, String> getAllCodes(boolean isOnlyModified) {
        Map<String, String> allCodes = super.getAllCodes(isOnlyModified);
        // The relation value is added only when there is at least one code, so an unchanged
        // sub-table submits nothing. With mainTableId "12" and main_relatefield "PID" the key is
        // "TABLE_12_PID".
        if (!TextUtils.isEmpty(relateFieldValue) && allCodes.size() > 0) {
            allCodes.put("TABLE_" + mainTableId + "_" + entity.getMain_relatefield(), relateFieldValue);
        }
        return allCodes;
    }

    private void batchAdd() {
        // One dialog is created lazily and kept, so it keeps its adapter, loaded pages and checked
        // rows between openings.
        if (dialog == null) {
            dialog = new MultiTableDataListDialog(acty);
        }
        dialog.show();
    }

    class MultiTableDataListDialog extends MultiPickDataListDialog {

        public MultiTableDataListDialog(Activity acty) {
            super(acty);
        }

        @Override
        protected void initData(final int page) {
            // The request is rebuilt from the multSelectInfo JSON on every page load, with only
            // the page number changed.
            Map map = JSON.parseObject(entity.getMultSelectInfo(), HashMap.class);
            TableListEntity.Request request = new TableListEntity.Request(map);
            request.setPage("" + page);
            BaseHttpRequestUtil.queryTableList(
                    request,
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            if (adapter != null) {
                                adapter.setEnableLoadMore(true);
                            }
                            // The stored page changes only on success, so the fail callback below
                            // sees the last page that loaded, not the one requested.
                            MultiTableDataListDialog.this.page = page;
                            ResEnv resEnv = (ResEnv) resObj;
                            if (resEnv != null && resEnv.getContent() != null) {
                                TableListEntity tableListEntity = (TableListEntity) resEnv.getContent();
                                if (tableListEntity != null) {
                                    List<List<TableListEntity.Field>> lstRecords = tableListEntity.getLstRecords();
                                    if (lstRecords != null && lstRecords.size() > 0) {
                                        // The first non-empty response creates the adapter and
                                        // attaches load-more. Later responses replace the rows on
                                        // page 0 and append them on other pages.
                                        if (adapter == null) {
                                            adapter = new MultiPickAdapter(acty, lstRecords);
                                            adapter.setOnLoadMoreListener(MultiTableDataListDialog.this, rvList);
                                            rvList.setAdapter(adapter);
                                        } else {
                                            if (MultiTableDataListDialog.this.page == 0) {
                                                adapter.setNewData(lstRecords);
                                            } else {
                                                adapter.addData(lstRecords);
                                            }
                                        }

                                        if (MultiTableDataListDialog.this.page == 0) {
                                            adapter.setEnableLoadMore(true);
                                        } else {
                                            adapter.loadMoreComplete();
                                        }

                                        // A page shorter than countPerPage means no more rows, so
                                        // load-more stops; with 20 per page, 7 rows end it.
                                        if (resEnv.getOptions().containsKey("countPerPage") &&
                                                lstRecords.size() < (Integer) resEnv.getOptions().get("countPerPage") &&
                                                adapter != null) {
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        if (adapter != null) {
                                            adapter.loadMoreEnd(false);
                                        }
                                    }
                                }
                            }

                            // The total is reported only for page 0, so paging further down
                            // doesn't repeat the toast.
                            if (resEnv != null && resEnv.getOptions() != null && page == 0 &&
                                    resEnv.getOptions().containsKey("count")) {
                                showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                            }
                        }

                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String error) {
                            showSnackbarLong(error);
                            // A failed first load leaves load-more enabled; a failed later page
                            // marks load-more as failed on the adapter.
                            if (MultiTableDataListDialog.this.page == 0) {
                                if (adapter != null) {
                                    adapter.setEnableLoadMore(true);
                                }
                            } else {
                                if (adapter != null) {
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }, acty
            );
        }

        @Override
        protected void initBtns() {
            super.initBtns();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "other" option maps current-table fields to picked-record fields as
                    // "local=picked,...". With "amount=price", each new record's amount starts
                    // with the picked record's price. A missing or empty "other" maps nothing, and a
                    // pair that doesn't split in two is skipped. Unmapped fields take initvalue, and
                    // a mapped field missing from the picked record gets null.
                    HashMap<String, List<TableListEntity.Field>> mapCheckedRecords = adapter == null ? null : ((MultiPickAdapter) adapter).getMapCheckedRecords();
                    if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                        HashMap defaultMap = JSON.parseObject(entity.getMultSelectInfo(), HashMap.class);

                        String other = (String) defaultMap.get("other");

                        String[] split1 = TextUtils.isEmpty(other) ? new String[0] : other.split(",");
                        Map<String, String> selectInfoEnameMap = new HashMap();
                        List<String> selectInfoSubEnameList = new ArrayList<>();
                        for (int i = 0; i < split1.length; i++) {
                            String[] split2 = split1[i].split("=");
                            if (split2.length != 2) {
                                continue;
                            }
                            selectInfoEnameMap.put(split2[0], split2[1]);
                            selectInfoSubEnameList.add(split2[1]);
                        }
                        // Each checked row's values are gathered by picked field name, only for
                        // names that appear on the right side of a mapping pair.
                        Iterator<List<TableListEntity.Field>> iterator = mapCheckedRecords.values().iterator();
                        while (iterator.hasNext()) {
                            List<TableListEntity.Field> lstRecord = iterator.next();
                            Map<String, String> selectInfoEnameMapValue = new HashMap();
                            for (int i = 0; i < lstRecord.size(); i++) {
                                TableListEntity.Field field = lstRecord.get(i);
                                if (selectInfoSubEnameList.contains(field.getEnf())) {
                                    selectInfoEnameMapValue.put(field.getEnf(), field.getVal());
                                }
                            }

                            List<Map<String, Object>> listFieldsTmp = new ArrayList<>();
                            int count = entity.getRecord().getField().size();
                            for (int i = 0; i < count; i++) {
                                TableRecordEntity.Field curField = entity.getRecord().getField().get(i);
                                if ("1".equals(curField.getIsshow())) {
                                    TableRecordEntity.Field field = entity.getRecord().getField().get(i);
                                    String initValue;
                                    if (!selectInfoEnameMap.containsKey(field.getEnfield())) {
                                        initValue = curField.getInitvalue();
                                    } else {
                                        initValue = selectInfoEnameMapValue.get(selectInfoEnameMap.get(field.getEnfield()));
                                    }
                                    // entity2Map is called with true, so the fields are built as
                                    // for a new record whatever the main record's state.
                                    listFieldsTmp.add(entity2Map(entity.getRecord().getField().get(i), initValue, true));
                                }
                            }
                            // Every checked record becomes a new row, "0" like the other new rows.
                            FieldMaker fieldMaker = getFieldMaker(listFieldsTmp, "0");
                            addRecord(fieldMaker,-1);
                        }
                    }
                    // The dialog closes whether or not any row was checked.
                    dialog.dismiss();
                }
            });
        }
    }
}
