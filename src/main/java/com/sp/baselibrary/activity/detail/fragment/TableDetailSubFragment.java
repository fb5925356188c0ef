/*
 * Builds an editable list of repeated sub-records, each driven by a FieldMaker in lstFieldMakers
 * and shown as views appended to llFields, from the TableRecordEntity passed in the "entity"
 * argument. init reads the arguments and may seed blank default rows. It turns each stored record
 * into field maps and rows, and subscribes to ticket-recognition events that become new rows after
 * work on the io scheduler. New rows come from the add area (a plain add, or a popup that also
 * offers batch recognition) and from a multi-pick dialog that queries a table list. Rows are
 * removed through a confirm dialog. lstFieldMakers and the Integer tags on llFields children must
 * stay in step, and refreshIndex renumbers the makers after batch inserts and deletes. getAllCodes
 * adds the relate-field value to the codes the parent collects.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.king.signature.util.DisplayUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 详情页的填写多条记录的子表页
 */
public class TableDetailSubFragment extends TableDetailFragment {

    /**
     * Argument keys. init reads the same literal strings rather than these constants, so a changed
     * constant must also be changed there.
     */
    public static final String ARG_MAINTABLEID = "mainTableId";
    public static final String ARG_REL_FIELD_VAL = "relateFieldValue";
    public static final String ARG_DEFAULT_SUBRECORD_COUNT = "defaultSubRecCount";

    /**
     * Container that addRecord and addTicketRecognitionRecord scroll to bring a new row into view.
     */
    protected StickyScrollView stickyScrollView;
    protected RelativeLayout rlAddSubRecord;
    protected Button btnBatchAdd;

    /**
     * Stored sub-records from the "entity" argument. Its id list has one entry per record, and
     * each field's fieldval list is indexed by the same record position.
     */
    protected TableRecordEntity subEntity;//子表实体

    /**
     * Value and main table id used by getAllCodes to build the relate-field entry. Both stay null
     * when the arguments lack them.
     */
    private String relateFieldValue;
    private String mainTableId;
    /**
     * Number of blank rows seeded for a new main record. It is 0 when the argument is absent.
     */
    private int defaultSubRecCount;
    /**
     * When false (or when the fragment is readonly), the add area is hidden and no default rows
     * are seeded.
     */
    private boolean isShowAddButton = true;//是否显示新增按钮

    /**
     * Order matters. The views and subEntity are read before super.init(). The ticket check, the
     * remaining arguments and the row building come after it and use parent fields such as entity,
     * isReadonly, isNewRecord, llFields and lstFieldMakers. The event subscription is made first
     * and is disposed at ON_DESTROY.
     */
    @Override
    protected void init() {
        //处理票据识别事件
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(AddTicketRecognitionFileList.class), 200)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<AddTicketRecognitionFileList>() {
                    // Handles one throttled AddTicketRecognitionFileList event, which RxJavaUtils
                    // throttles with a 200 argument, and turns its files into rows.
                    @Override
                    public void onNext(AddTicketRecognitionFileList addTicketRecognitionFileList) {
                        // A null event is ignored, with no loading dialog shown.
                        if (addTicketRecognitionFileList == null)
                            return;
                        List<TicketRecognitionFile> list = addTicketRecognitionFileList.getList();
                        // The field maps and makers are built inside this Observable. It is
                        // subscribed on the io scheduler, while insertion into llFields happens in
                        // onNext on the ui scheduler.
                        Observable<List<FieldMaker>> io_main = Observable.create(emitter -> {
                            List<FieldMaker> fieldMakers = new ArrayList<>();
                            for (TicketRecognitionFile file : list) {
                                Map<String, Object> data = file.getData();
                                // Files without recognized data are skipped, so fewer makers than
                                // files can come out.
                                if (data == null)
                                    continue;
                                // Every maker in one batch gets the same index,
                                // lstFieldMakers.size()+1, because none of them is added until
                                // onNext. With 2 rows and 3 files, all three start at 3, and
                                // refreshIndex then sets them to 3, 4 and 5.
                                fieldMakers.add(getTmpMaker(getListFieldsTmp(data)));
                            }
                            // The whole batch is emitted as one list, so the rows are inserted in
                            // a single onNext.
                            emitter.onNext(fieldMakers);
                            emitter.onComplete();
                        });
                        // Shown before subscribing and dismissed in onFinish below.
                        showLoadingDialog();
                        io_main.subscribeOn(RxJavaUtils.io())
                                .observeOn(RxJavaUtils.ui())
                                .subscribe(new ApiObserver<List<FieldMaker>>() {
                                    @Override
                                    public void onNext(List<FieldMaker> fieldMakerList) {
                                        // Each maker gets a wrapper row, a title and a delete
                                        // handler, in file order.
                                        for (FieldMaker fieldMaker : fieldMakerList) {
                                            addTicketRecognitionRecord(fieldMaker);
                                        }
                                        // Fixes the duplicate indices given at build time.
                                        refreshIndex();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Error handling is left to ApiObserver.
                                        super.onError(e);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        // The loading dialog is closed after the parent's finish
                                        // handling.
                                        super.onFinish();
                                        dismissLoadingDialog();
                                    }
                                });
                    }
                });
        stickyScrollView = (StickyScrollView) rootView.findViewById(R.id.stickyScrollView);
        rlAddSubRecord = rootView.findViewById(R.id.rlAddSubRecord);
        // Gives the add area 3/7 of the screen width.
        setRlAddSubRecordW(rlAddSubRecord);
        btnBatchAdd = rootView.findViewById(R.id.btnBatchAdd);
        // Both clicks go to onClick, which switches on the view id.
        rlAddSubRecord.setOnClickListener(this);
        btnBatchAdd.setOnClickListener(this);

        stickyScrollView.setClipToPadding(true);

        // getArguments() must be non-null here, since every argument read in init relies on it.
        subEntity = getArguments().getParcelable("entity");

        super.init();

        TextView tvAdd = rootView.findViewById(R.id.tvAdd);
        // The label shows the batch option only when a shown, writable TicketRecognition field
        // exists. The check also sets batchMaxCount and ticketRecognitionfieldEnName as side
        // effects.
        if (isTicketRecognition())//--票据识别
            tvAdd.setText("新增/批量识别");
        else
            tvAdd.setText("新增");
        // Missing arguments fall back to true, null, null and 0.
        isShowAddButton = getArguments().getBoolean("isShowAddButton", true);
        relateFieldValue = getArguments().getString("relateFieldValue");
        mainTableId = getArguments().getString("mainTableId");
        defaultSubRecCount = getArguments().getInt("defaultSubRecCount");
        // A hidden or readonly add area also means no default rows are seeded.
        if (isShowAddButton == false || isReadonly == true) {
            rlAddSubRecord.setVisibility(View.GONE);
        } else {
            rlAddSubRecord.setVisibility(View.VISIBLE);
            // Seeding needs all of: a new record, a count above 0, rid "0", and a subEntity with
            // no stored ids. With a count of 2, two blank rows are added here. The loop below runs
            // only when ids exist, so seeded and stored rows never mix. This check uses
            // isNewRecord as it stands before it is recomputed below.
            if (isNewRecord && defaultSubRecCount > 0 && "0".equals(rid)) {
                if (subEntity.getRecord().getId() == null) {
                    for (int i = 0; i < defaultSubRecCount; i++) {
                        addRecord();
                    }
                }
            }
        }
        // Recomputes isNewRecord from subEntity. It is false when the id list exists and its first
        // id is not "0", and true when the list is null or starts with "0". Later entity2Map
        // calls, delete handling and getTmpMaker rows use this value.
        if (this.subEntity.getRecord().getId() != null && (this.subEntity.getRecord().getId() == null || !this.subEntity.getRecord().getId().get(0).equals("0"))) {
            isNewRecord = false;
        } else {
            isNewRecord = true;
        }
        //获取是否有多选信息
        if (entity.getMultSelectInfo() != null && entity.getMultSelectInfo().length() > 0) {
            //存在则显示批量新增按钮
            btnBatchAdd.setVisibility(View.VISIBLE);
        }
        if (this.subEntity != null) {
            if (this.subEntity.getRecord() != null) {
                if (this.subEntity.getRecord().getId() != null) {
                    //遍历处理实体，将实体转换为map，存入到list中
                    int countTable = subEntity.getRecord().getId().size();
                    for (int iRecord = 0; iRecord < countTable; iRecord++) {
                        // listFields is reassigned for each record, so each FieldMaker gets its
                        // own list.
                        listFields = new ArrayList<>();
                        int count = subEntity.getRecord().getField().size();
                        for (int i = 0; i < count; i++) {
                            String initValue = null;
                            TableRecordEntity.Field field = subEntity.getRecord().getField().get(i);
                            initValue = field.getInitvalue();
                            // Only fields with isshow "1" become row fields.
                            if ("1".equals(field.getIsshow())) {
                                // Picks the value at this record's position. An empty value falls
                                // back to initvalue, and so does a short or missing fieldval list,
                                // with "" if initvalue is empty too. Example: fieldval ["a",""]
                                // and initvalue "x" give "a", "x" and, for a third id, "x".
                                if (field.getFieldval() != null && field.getFieldval().size() > iRecord) {
                                    String value = field.getFieldval().get(iRecord);
                                    //值为空时使用初值
                                    if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(initValue)) {
                                        value = initValue;
                                    }
                                    listFields.add(entity2Map(field, value, isNewRecord));
                                } else {
                                    listFields.add(entity2Map(field, TextUtils.isEmpty(initValue) ? "" : initValue, isNewRecord));
                                }
                            }
                        }
                        // Stored rows get a 1-based index and carry the real record id from the id
                        // list.
                        FieldMaker maker = new FieldMaker(acty, this, listFields, iRecord + 1, this.subEntity.getRecord().getId().get(iRecord));
                        maker.setTid(tid);
                        maker.setRid(rid);
                        maker.setFid(fid);
                        maker.setStep(step);
                        maker.setInfoType(infoType);
                        lstFieldMakers.add(maker);
                    }
                    // A second pass builds one wrapper per maker in list order. Wrapper tag i
                    // equals the list position at build time.
                    int size = lstFieldMakers.size();
                    for (int iRecord = 0; iRecord < size; iRecord++) {
                        //添加标题占位图
                        LinearLayout llRecord = new LinearLayout(acty);
                        llRecord.setOrientation(LinearLayout.VERTICAL);

                        // The Integer tag lets deleteRecord find this wrapper with
                        // findViewWithTag. nextRecordTag skips tags already in use.
                        llRecord.setTag(iRecord);

                        FieldMaker tmpMaker = lstFieldMakers.get(iRecord);
                        View stickyItemTitle = acty.getLayoutInflater().inflate(R.layout.item_field_block_title, null);
                        setItemFieldBlockTitleWH(stickyItemTitle);
                        TextView tvTitle = stickyItemTitle.findViewById(R.id.tvTitle);
                        tvTitle.setText(String.format("%s[%d]", entity.getCnname(), iRecord + 1));
                        ImageView ivDelete = stickyItemTitle.findViewById(R.id.ivDelete);
                        // Readonly rows get no visible delete icon and no delete handler.
                        if (isReadonly)
                            ivDelete.setVisibility(View.GONE);
                        else {
                            ivDelete.setVisibility(View.VISIBLE);
                            // Captures the tag rather than a list position, so the delete still
                            // finds this wrapper after other rows have been removed.
                            int finalIRecord = iRecord;
                            stickyItemTitle.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isNewRecord is the field, read when the icon is clicked.
                                    deleteRecord(tmpMaker, finalIRecord, isNewRecord);
                                }
                            });
                        }
                        // Titles built in addRecord and addTicketRecognitionRecord carry the same
                        // "sticky" tag.
                        stickyItemTitle.setTag("sticky");
                        llRecord.addView(stickyItemTitle);

                        int cObj = tmpMaker.getCount();
                        for (int i = 0; i < cObj; i++) {
                            llRecord.addView(tmpMaker.getView(i));
                        }
                        // Every wrapper except the first gets the sub-record top padding.
                        if (iRecord > 0) {
                            llRecord.setPadding(0, (int) getResources().getDimension(R.dimen.sub_table_record_padding_top), 0, 0);
                        }
                        llFields.addView(llRecord);
                    }
                }
            }
        }
        // With no add area, isShowNullView runs. Otherwise the view with id zwsj is hidden.
        if (isShowAddButton == false || isReadonly == true) {
            isShowNullView();
        } else {
            getView().findViewById(R.id.zwsj).setVisibility(View.GONE);
        }
    }

    /**
     * 设置每条数据标题布局宽度
     */
    private void setItemFieldBlockTitleWH(View view) {
        // Integer math multiplies before dividing. A 1080-pixel screen gives 1080*4/7 = 617.
        int screenWidth = DisplayUtil.getScreenWidth(getContext());
        int width = screenWidth * 4 / 7;
        view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void setRlAddSubRecordW(View rlAddSubRecordW) {
        // A 1080-pixel screen gives 1080*3/7 = 462.
        int screenWidth = DisplayUtil.getScreenWidth(getContext());
        int width = screenWidth * 3 / 7;
        ViewGroup.LayoutParams layoutParams = rlAddSubRecordW.getLayoutParams();
        // Without layout params the width is left unchanged.
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = width;
        rlAddSubRecordW.setLayoutParams(layoutParams);
    }

    /**
     * Returns true for the first shown field whose type is "TicketRecognition" and which is not
     * readonly, and records that field's enname. It runs on every add click, so batchMaxCount and
     * the enname are refreshed each time.
     */
    private boolean isTicketRecognition() {//--票据识别
        if (entity == null)
            return false;
        if (entity.getRecord() == null)
            return false;
        String fieldType = null;
        Map<String, Object> params = null;
        int count = entity.getRecord().getField().size();
        TableRecordEntity.Field ticketRecognitionField = null;
        for (int i = 0; i < count; i++) {
            TableRecordEntity.Field field = entity.getRecord().getField().get(i);
            if (field == null)
                continue;
            // Hidden fields never count, even if they are ticket fields.
            if (!"1".equals(field.getIsshow())) {
                continue;
            }
            params = entity2Map(entity.getRecord().getField().get(i), field.getInitvalue(), isNewRecord);
            if (params == null)//--必须判空
                continue;
            fieldType = (String) params.get("type");
            if (StringUtils.isEmpty(fieldType))
                continue;
            if (!"TicketRecognition".equals(fieldType))
                continue;
            // batchMaxCount is parsed for every TicketRecognition field reached, readonly ones
            // included. A later match overwrites it, and a non-numeric value keeps the previous
            // value, 9 at first.
            Map classMap = JSON.parseObject((String) params.get("classvalue"), HashMap.class);
            if (classMap != null && classMap.containsKey("batchMaxCount") && !TextUtils.isEmpty((String) classMap.get("batchMaxCount"))) {
                try {
                    batchMaxCount = Integer.parseInt((String) classMap.get("batchMaxCount"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            boolean readonly = false;
            Object readonlyObj = params.get("readonly");
            // A missing readonly entry counts as writable.
            if (readonlyObj != null)
                readonly = (boolean) readonlyObj;
            if (readonly)
                continue;
            ticketRecognitionField = field;
            break;
        }
        if (ticketRecognitionField == null)
            return false;
        // params still holds the matched field's map because the loop broke right after it. A
        // missing enname becomes "".
        ticketRecognitionfieldEnName = (params.get("enname") != null) ? params.get("enname") + "" : "";
        return true;
    }

    /**
     * enname of the matched ticket field, passed to the batch recognition screen.
     */
    String ticketRecognitionfieldEnName;
    /**
     * Limit passed to the batch recognition screen. It starts at 9 until a ticket field's
     * classvalue sets it.
     */
    int batchMaxCount = 9;

    /**
     * 新增一条票据识别数据
     *
     * @param tmpMaker
     */
    private void addTicketRecognitionRecord(FieldMaker tmpMaker) {
        // A tag that no current row uses is taken before adding. The title uses
        // the size after adding, which is the 1-based number.
        final int iRecord = nextRecordTag();
        // Added before the title is built, so the size read below is the new row's 1-based number.
        lstFieldMakers.add(tmpMaker);
        View headerView = acty.getLayoutInflater().inflate(R.layout.item_field_block_title, null);
        setItemFieldBlockTitleWH(headerView);
        // The "[新增]" suffix marks the row as new.
        String headerTitle = String.format("%s[%d][新增]", entity.getCnname(), lstFieldMakers.size());
        TextView tv1 = headerView.findViewById(R.id.tvTitle);
        tv1.setText(headerTitle);
        headerView.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the tag taken from nextRecordTag, the same value set on the wrapper below,
                // so the right wrapper is removed.
                deleteRecord(tmpMaker, iRecord, isNewRecord);
            }
        });
        headerView.setTag("sticky");
        LinearLayout llRecord = new LinearLayout(acty);
        llRecord.setOrientation(LinearLayout.VERTICAL);
        llRecord.setTag(iRecord);
        llRecord.addView(headerView);

        int cObj = tmpMaker.getCount();
        for (int i = 0; i < cObj; i++) {
            llRecord.addView(tmpMaker.getView(i));
        }
        // Padding is skipped only when this is the sole row.
        if (lstFieldMakers.size() > 1) {
            llRecord.setPadding(0, (int) getResources().getDimension(R.dimen.sub_table_record_padding_top), 0, 0);
        }
        // One-shot listener. On the first layout after insertion it scrolls to the row's top plus
        // the padding dimension, then removes itself so later relayouts don't scroll again.
        llRecord.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                stickyScrollView.smoothScrollTo(0, (int) (top + getResources().getDimension(R.dimen.sub_table_record_padding_top)));
                llRecord.removeOnLayoutChangeListener(this);
            }
        });
        llFields.addView(llRecord);
    }

    /**
     * 根据字段元素组构造一条新记录
     *
     * @return
     */
    public FieldMaker getTmpMaker(List<Map<String, Object>> listFieldsTmp) {
        // The "0" id marks an unsaved row. The index is provisional, because batched makers all
        // share size+1 until refreshIndex runs.
        FieldMaker tmpMaker = new FieldMaker(acty, this, listFieldsTmp, lstFieldMakers.size() + 1, "0");
        tmpMaker.setTid(tid);
        tmpMaker.setRid(rid);
        tmpMaker.setFid(fid);
        tmpMaker.setStep(step);
        tmpMaker.setInfoType(infoType);
        return tmpMaker;
    }

    /**
     * 构造字段元素组
     *
     * @return
     */
    public List<Map<String, Object>> getListFieldsTmp(Map<String, Object> data) {
        // Builds maps for the shown fields with their initvalues, then applies recognized data to
        // them.
        Map params = null;
        Map classMap = null;
        List<Map<String, Object>> listFieldsTmp = new ArrayList<>();
        int count = entity.getRecord().getField().size();
        for (int i = 0; i < count; i++) {
            TableRecordEntity.Field field = entity.getRecord().getField().get(i);
            if (!"1".equals(field.getIsshow())) {
                continue;
            }
            params = entity2Map(entity.getRecord().getField().get(i), field.getInitvalue(), isNewRecord);
            if (params == null)
                continue;
            listFieldsTmp.add(params);
            String fieldType = (String) params.get("type");
            // A null type becomes "" because a switch on a null String throws a
            // NullPointerException.
            switch (fieldType == null ? "" : fieldType) {
                case "TicketRecognition": {
                    // classMap comes from the last TicketRecognition field in field order. If none
                    // exists it stays null and the data is not applied.
                    classMap = JSON.parseObject((String) params.get("classvalue"), HashMap.class);
                    break;
                }
                default:
                    break;
            }
        }
        return processTicketRecognition(data, classMap, listFieldsTmp);//出参列表
    }

    /**
     * 处理票据识别逻辑
     */
    private List<Map<String, Object>> processTicketRecognition(Map<String, Object> data, Map<?, ?> classMap, List<Map<String, Object>> listFieldsTmp) {
        //--解析fieldmap
        if (classMap != null && classMap.containsKey("fieldMap") && !TextUtils.isEmpty((String) classMap.get("fieldMap"))) {//--必须非空判断
            // Each pair is target=source. Example: "title=name" with data {name: "Inv 1"} sets
            // value and code "Inv 1" on every field whose enname or name is "title".
            String[] arrTicketFieldsPair = ((String) classMap.get("fieldMap")).split(",");//fieldMap样例：title=name,content=cont,pdfPath=file.url
            for (int i = 0; i < arrTicketFieldsPair.length; i++) {
                String keyValuePair = arrTicketFieldsPair[i];
                String[] arrKeyValuePair = keyValuePair.split("=");
                // Pairs that do not split into exactly two parts, that have an empty side, or
                // whose source key is absent from data are skipped.
                if (arrKeyValuePair.length != 2)
                    continue;
                String value = arrKeyValuePair[1];//--识别数据中的键，如name、cont等
                String key = arrKeyValuePair[0];//--字段名称，如title、content等
                if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value))
                    continue;
                if (data == null || !data.containsKey(value))
                    continue;
                String valueStr;
                try {
                    // A key present with a null value throws here and ends up as "".
                    valueStr = data.get(value).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    valueStr = "";
                }
                //--匹配数据样式完成发票识别赋值
                for (int j = 0; j < listFieldsTmp.size(); j++) {
                    Map<String, Object> params = listFieldsTmp.get(j);
                    if (params.get("enname").equals(key) || params.get("name").equals(key)) {
                        params.put("value", valueStr);
                        params.put("code", valueStr);
                        // Marked modified only for a new record with a non-empty value, so an
                        // empty recognized value is not treated as a change.
                        params.put("modified", isNewRecord && !TextUtils.isEmpty(valueStr));
                        listFieldsTmp.set(j, params);
                    }
                }
            }
        }
        return listFieldsTmp;
    }

    /**
     * 添加一条数据
     */
    public void addRecord() {
        // A local list, separate from the parent's listFields, built from every shown field's
        // initvalue.
        List<Map<String, Object>> listFields = new ArrayList<>();
        int count = entity.getRecord().getField().size();
        for (int i = 0; i < count; i++) {
            TableRecordEntity.Field field = entity.getRecord().getField().get(i);
            if (!"1".equals(field.getIsshow())) {
                continue;
            }
            listFields.add(entity2Map(entity.getRecord().getField().get(i), field.getInitvalue(), isNewRecord));
        }
        // Same construction as getTmpMaker: "0" id, index size+1 and the shared tid, rid, fid,
        // step and infoType.
        FieldMaker tmpMaker = new FieldMaker(acty, this, listFields, lstFieldMakers.size() + 1, "0");
        tmpMaker.setTid(tid);
        tmpMaker.setRid(rid);
        tmpMaker.setFid(fid);
        tmpMaker.setStep(step);
        tmpMaker.setInfoType(infoType);
        // A tag that no current row uses is taken before adding and is used both as the row tag
        // and as the delete index.
        final int iRecord = nextRecordTag();
        // Added before the title, so the size read below is this row's 1-based number.
        lstFieldMakers.add(tmpMaker);

        View headerView = acty.getLayoutInflater().inflate(R.layout.item_field_block_title, null);
        setItemFieldBlockTitleWH(headerView);
        String headerTitle = String.format("%s[%d][新增]", entity.getCnname(), lstFieldMakers.size());
        TextView tv1 = headerView.findViewById(R.id.tvTitle);
        tv1.setText(headerTitle);
        headerView.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRecord(tmpMaker, iRecord, isNewRecord);
            }
        });
        headerView.setTag("sticky");
        LinearLayout llRecord = new LinearLayout(acty);
        llRecord.setOrientation(LinearLayout.VERTICAL);
        llRecord.setTag(iRecord);
        llRecord.addView(headerView);

        int cObj = tmpMaker.getCount();
        for (int i = 0; i < cObj; i++) {
            llRecord.addView(tmpMaker.getView(i));
        }
        // The first row in the list gets no top padding.
        if (lstFieldMakers.size() > 1) {
            llRecord.setPadding(0, (int) getResources().getDimension(R.dimen.sub_table_record_padding_top), 0, 0);
        }
        // The wrapper is added before the scroll listener, but the listener still fires on the
        // first layout that follows.
        llFields.addView(llRecord);

        llRecord.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                stickyScrollView.smoothScrollTo(0, (int) (top + getResources().getDimension(R.dimen.sub_table_record_padding_top)));
                llRecord.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Starts at the current row count and counts up past any tag in use. With wrappers tagged 0, 1
     * and 2 and tag 1 deleted from a new record, size is 2 and tag 2 exists, so 3 is returned. A
     * duplicate tag would make findViewWithTag remove the wrong wrapper. Batch-added views carry
     * no tag and are not counted.
     */
    private int nextRecordTag() {
        int tag = lstFieldMakers.size();
        while (llFields.findViewWithTag(tag) != null)
            tag++;
        return tag;
    }

    /**
     * Nothing changes unless the user confirms.
     */
    private void deleteRecord(final FieldMaker tmpMaker, final int iRecord, boolean isNew) {
        AlertDialog ad = new AlertDialog.Builder(acty)
                .setTitle("删除")
                .setMessage("确认要删除该条记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // For an existing record the maker stays in lstFieldMakers, flagged as
                        // deleted. For a new record the flag stays false and the maker is removed
                        // from the list.
                        tmpMaker.isDeleted = !isNewRecord;
                        // The wrapper is found by the tag given at build time, not by list
                        // position.
                        llFields.removeView(llFields.findViewWithTag(iRecord));
                        if (isNew)
                            lstFieldMakers.remove(tmpMaker);
                        // Renumbers the remaining makers, flagged ones included, by list order.
                        refreshIndex();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        ad.show();
    }

    PopMenuDialog popMenuDialog;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The add area opens the menu only when a writable ticket field exists. Otherwise it adds
        // a blank row directly.
        if (id == R.id.rlAddSubRecord) {
            if (isTicketRecognition())
                showDialog();
            else
                addRecord();
        } else if (id == R.id.btnBatchAdd) {
            //进行一个请求 获取能进行展示的数据
            batchAdd();
        }
    }

    private void showDialog() {
        // The menu is built once and reused, so its three actions are bound only on the first
        // show.
        if (popMenuDialog == null) {
            popMenuDialog = new PopMenuDialog(getActivity());
            popMenuDialog.setTitle("操作菜单");
            popMenuDialog.addItemAction(new PopItemAction("批量识别", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    // Opens batch recognition with this record's identifiers, the ticket field's
                    // enname and the current batchMaxCount.
                    TicketRecognitionListActivity.start(getActivity(), tid, rid, fid, step, ticketRecognitionfieldEnName, batchMaxCount);
                }
            })).addItemAction(new PopItemAction("新增", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    addRecord();
                }
            })).addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
        }
        popMenuDialog.show();
    }

    @Override
    public Map<String, String> getAllCodes(boolean isOnlyModified) {
        // The relate-field entry is added only when relateFieldValue is non-empty and the parent
        // returned at least one code, so an empty map stays empty. Example: mainTableId "12" and
        // relate field "pid" give the key "TABLE_12_pid".
        Map<String, String> allCodes = super.getAllCodes(isOnlyModified);
        if (!TextUtils.isEmpty(relateFieldValue) && allCodes.size() > 0) {
            allCodes.put("TABLE_" + mainTableId + "_" + entity.getMain_relatefield(), relateFieldValue);
        }
        return allCodes;
    }

    private void batchAdd() {
        // The dialog is created on first use and reused after that.
        if (dialog == null)
            dialog = new MultiTableDataListDialog(acty);
        dialog.show();

    }

    private BaseDataListDialog dialog;

    /**
     * Multi-pick list of candidate records, queried with the multSelectInfo JSON. Its OK button
     * turns each checked record into a new row.
     */
    class MultiTableDataListDialog extends MultiPickDataListDialog {

        public MultiTableDataListDialog(Activity context) {
            super(context);
        }

        @Override
        protected void initData(final int pageNum) {
            // The JSON is parsed again on each page load and becomes the request parameters, with
            // only the page number added.
            Map sParams = JSON.parseObject(entity.getMultSelectInfo(), HashMap.class);
            TableListEntity.Request mRequest = new TableListEntity.Request(sParams);
            mRequest.setPage(pageNum + "");
            BaseHttpRequestUtil.queryTableList(mRequest, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    if (adapter != null)
                        adapter.setEnableLoadMore(true);
                    // Only a successful load updates page, so page 0 means the first page replaced
                    // the list.
                    page = pageNum;
                    ResEnv<TableListEntity> resEnv = (ResEnv<TableListEntity>) resObj;
                    if (resEnv != null && resEnv.getContent() != null) {
                        TableListEntity tableListEntity = resEnv.getContent();
                        if (tableListEntity != null) {
                            List<List<TableListEntity.Field>> list = tableListEntity.getLstRecords();
                            if (list != null && list.size() > 0) {
                                // The adapter is created on the first non-empty response. After
                                // that, page 0 replaces the data and later pages append.
                                if (adapter == null) {
                                    adapter = new MultiPickAdapter(acty, list);
                                    adapter.setOnLoadMoreListener(MultiTableDataListDialog.this, rvList);
                                    rvList.setAdapter(adapter);
                                } else {
                                    if (page == 0)
                                        adapter.setNewData(list);
                                    else
                                        adapter.addData(list);
                                }
                                //判断下一页是否有数据
                                if (page == 0) {
                                    adapter.setEnableLoadMore(true);
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                // A page shorter than countPerPage is treated as the last one. For
                                // example, 7 rows with countPerPage 20 ends loading more.
                                if (resEnv.getOptions().containsKey("countPerPage")) {//--不足一页则已是最后一页
                                    int per = (int) resEnv.getOptions().get("countPerPage");
                                    if (list.size() < per) {
                                        if (adapter != null)
                                            adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                //没有数据 直接设置为已经全部加载完成
                                if (adapter != null)
                                    adapter.loadMoreEnd(false);
                            }
                        }
                    }
                    // The total count toast appears only for the first page.
                    if (resEnv != null && resEnv.getOptions() != null && page == 0 && resEnv.getOptions().containsKey("count")) {
                        showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showSnackbarLong(msg);
                    // page still holds the last page loaded successfully, since only onSuccess
                    // assigns it.
                    if (page == 0) {
                        if (adapter != null)
                            adapter.setEnableLoadMore(true);
                    } else {
                        if (adapter != null)
                            adapter.loadMoreFail();
                    }
                }
            }, acty);

        }

        @Override
        protected void initBtns() {
            super.initBtns();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked records come from the adapter, which exists only after a non-empty
                    // load. Otherwise nothing is added.
                    HashMap<String, List<TableListEntity.Field>> lstCheckedData = adapter == null ? null : ((MultiPickAdapter) adapter).getMapCheckedRecords();
                    //拿到已经勾选的条目 然后去根据关联字段 给字段赋值
                    if (lstCheckedData != null && lstCheckedData.size() > 0) {
                        Map meta = JSON.parseObject(entity.getMultSelectInfo(), HashMap.class);
                        // The "other" string is a list of target=source pairs. For "amount=price",
                        // the row's amount field gets the checked record's price. A missing or
                        // empty "other" maps nothing, and a pair that doesn't split in two is skipped.
                        String other = (String) meta.get("other");
                        String[] lastArray = TextUtils.isEmpty(other) ? new String[0] : other.split(",");
                        Map<String, String> map = new HashMap<>();
                        List<String> list = new ArrayList<>();
                        for (String str : lastArray) {
                            String[] objects = str.split("=");
                            if (objects.length != 2)
                                continue;
                            // map goes from target field name to source name, and list holds the
                            // source names collected from each checked record.
                            map.put(objects[0], objects[1]);
                            list.add(objects[1]);
                        }
                        for (List<TableListEntity.Field> fields : lstCheckedData.values()) {
                            Map<String, String> stringStringMap = new HashMap<>();
                            for (TableListEntity.Field field : fields) {
                                // Only source fields named in the mapping are kept for each
                                // record.
                                if (list.contains(field.getEnf())) {
                                    stringStringMap.put(field.getEnf(), field.getVal());
                                }
                            }
                            List<Map<String, Object>> listFields = new ArrayList<>();
                            int count = entity.getRecord().getField().size();
                            for (int i = 0; i < count; i++) {
                                TableRecordEntity.Field field = entity.getRecord().getField().get(i);
                                if (!"1".equals(field.getIsshow())) {
                                    continue;
                                }
                                String value = field.getInitvalue();
                                TableRecordEntity.Field enableField = entity.getRecord().getField().get(i);
                                if (map.containsKey(enableField.getEnfield())) {
                                    // A target whose source is missing from the checked record
                                    // gets null rather than its initvalue.
                                    value = stringStringMap.get(map.get(enableField.getEnfield()));
                                }
                                // Rows from the picker are always built with isNew true, whatever
                                // isNewRecord is.
                                listFields.add(entity2Map(entity.getRecord().getField().get(i), value, true));
                            }
                            // Like addRecord, these rows get "0" as their id. Unlike it, they get no
                            // tid, rid, fid, step or infoType, and no tagged wrapper or delete icon.
                            // They are added straight into llFields.
                            FieldMaker tmpMaker = new FieldMaker(acty, TableDetailSubFragment.this, listFields, lstFieldMakers.size() + 1, "0");
                            lstFieldMakers.add(tmpMaker);

                            View stickyItemTitle = acty.getLayoutInflater().inflate(R.layout.item_field_block_title, null);
                            setItemFieldBlockTitleWH(stickyItemTitle);
                            TextView tvTitle = stickyItemTitle.findViewById(R.id.tvTitle);
                            // The number uses the list size after adding. The title has no
                            // "sticky" tag and no delete handler.
                            tvTitle.setText(String.format("%s[%d]", entity.getCnname(), lstFieldMakers.size()));
                            llFields.addView(stickyItemTitle);

                            int cObj = tmpMaker.getCount();
                            for (int i = 0; i < cObj; i++) {
                                llFields.addView(tmpMaker.getView(i));
                            }
                        }
                    }
                    // Closes the dialog whether or not any rows were added.
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * recordIndex is 0-based into lstFieldMakers, whose entries include rows flagged as deleted.
     */
    public void setFieldValue(int recordIndex, String fieldName, String value) {
        // An index at or beyond the row count shows a toast with the index and the count instead.
        if (recordIndex < lstFieldMakers.size()) {
            lstFieldMakers.get(recordIndex).setValue(fieldName, value);
        } else {
            showToastShort("怎么可能，记录下标越界了！下标：" + recordIndex + "记录数：" + lstFieldMakers.size());
        }
    }

    /**
     * 重新设置排序下标
     */
    private void refreshIndex() {
        // Sets each maker's index to its 1-based list position. After the second of three rows is
        // removed, the third becomes 2.
        int count = lstFieldMakers.size();
        for (int i = 0; i < count; i++) {
            FieldMaker fieldMaker = lstFieldMakers.get(i);
            fieldMaker.setIndex(i + 1);
        }
    }

}
