/*
 * Shows the fields of a high-template record as one scrolling column. The record's blocks either
 * arrive ready in the fragment arguments or are fetched for one page over the network. Each
 * block's visible fields, for each of its records, are turned into maps by entity2Map. A
 * FieldMaker turns those maps into views, which are appended to llFields. init picks the data
 * source and calls drawFields; a registered OnPageLoadedListener is told once fields are drawn, or
 * when the request fails.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.king.signature.util.DisplayUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableRecord4HighTemplateEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 高级模板详情（高级表格查看页面）。
 * </p>
 *
 */
public class TableDetail4HighTemplateFragment extends BaseFragment {

    /**
     * Callback for the host: onSuccess runs right after drawFields, and onFail runs after the
     * failure message has been shown.
     */
    public interface OnPageLoadedListener {
        void onSuccess();
        void onFail();
    }
    private String tid;
    private String rid;
    private String fid;
    private String step;
    private int page = 0;
    /**
     * Guards the argument read of lstBlocks so it runs only on the first init call. Later calls
     * keep whatever lstBlocks already holds, including blocks fetched earlier, and redraw without
     * fetching again.
     */
    private boolean isInit = true;

    private LinearLayout llFields;
    
    public static final String EXTRA_NAME_ISNEWRECORD = "isNewRecord";
    public boolean isNewRecord = false;
    
    public static final String EXTRA_NAME_ISREADONLY = "isReadonly";
    public boolean isReadonly = true;
    
    public boolean isQuery = false;

    /**
     * One TabVal per block. Null means no blocks came in the arguments, and init then fetches
     * them.
     */
    private List<TableRecord4HighTemplateEntity.TabVal> lstBlocks;

    private FieldMaker fieldMaker;
    /**
     * Map list for the record being drawn. It is rebuilt for each record before its FieldMaker is
     * created.
     */
    private List<Map<String,Object>> listFields;
    
    
    protected OnPageLoadedListener onPageLoadedListener;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_detail, container, false);
        llFields = view.findViewById(R.id.llFields);
        return view;
    }

    @Override
    protected void init() {
        if(isInit) {
            isInit = false;
            
            // Takes blocks passed by the caller under the "lstBlocks" key. Absent, it stays null
            // and triggers the network load below.
            lstBlocks = getArguments().getParcelableArrayList("lstBlocks");
        }
        
        page = getArguments().getInt("page",0);
        tid = getArguments().getString("tid");
        rid = getArguments().getString("rid");
        fid = getArguments().getString("fid");
        step = getArguments().getString("step");
        isNewRecord = getArguments().getBoolean(EXTRA_NAME_ISNEWRECORD, false);
        isReadonly = getArguments().getBoolean(EXTRA_NAME_ISREADONLY, true);
        
        // Blocks present means draw at once; otherwise request the given page of record rid in
        // table tid.
        if (lstBlocks == null) {
            BaseHttpRequestUtil.getTableRecordInHighTemplate(tid, rid, page,
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        // The response content is expected to be a TableRecord4HighTemplateEntity.
                        // If the content is null, nothing is drawn and the listener is not called.
                        TableRecord4HighTemplateEntity obj = (TableRecord4HighTemplateEntity) ((ResEnv) resObj).getContent();
                        if (obj != null) {
                            lstBlocks = obj.getTabVal();
                            drawFields();
                            
                            if (onPageLoadedListener != null) {
                                onPageLoadedListener.onSuccess();
                            }
                        }
                    }
                },
                new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String message) {
                        showSnackbarLong(message);
                        
                        if (onPageLoadedListener != null) {
                            onPageLoadedListener.onFail();
                        }
                    }
                }, null);
        } else {
            drawFields();
            
            if (onPageLoadedListener != null) {
                onPageLoadedListener.onSuccess();
            }
        }
    }
    
    /**
     * 加载字段
     */
    private void drawFields() {
        // A null or empty block list draws nothing.
        if (lstBlocks != null && lstBlocks.size() > 0) {
            listFields = new ArrayList<>();
            
            int blockLength = lstBlocks.size();
            for (int i = 0; i < blockLength; i++) {
                TableRecord4HighTemplateEntity.TabVal tabVal = lstBlocks.get(i);
                
                // 单条记录区块且有标题时显示标题
                if (tabVal.getType().equals("single") && (!TextUtils.isEmpty(tabVal.getTitle()))) {
                    View fieldBlockTitle = acty.getLayoutInflater().inflate(R.layout.item_field_block_title, null);
                    setItemFieldBlockTitleWH(fieldBlockTitle);
                    ((TextView) fieldBlockTitle.findViewById(R.id.tvTitle)).setText(tabVal.getTitle());
                    llFields.addView(fieldBlockTitle);
                }
                
                // The block's record count is the size of its rid list. Each field's value list is
                // indexed by the same j, so it must hold at least that many entries.
                int blockRecordLength = tabVal.getRid().size();
                for (int j = 0; j < blockRecordLength; j++) {
                    // Array blocks repeat their title for every record, numbered from 1. For
                    // example, title "Items" with three rids gives "Items[1]", "Items[2]" and
                    // "Items[3]".
                    if (tabVal.getType().equals("array") && !TextUtils.isEmpty(tabVal.getTitle())) {
                        View fieldBlockTitle = acty.getLayoutInflater().inflate(R.layout.item_field_block_title, null);
                        setItemFieldBlockTitleWH(fieldBlockTitle);
                        ((TextView) fieldBlockTitle.findViewById(R.id.tvTitle)).setText(String.format("%s[%d]", tabVal.getTitle(), j + 1));
                        llFields.addView(fieldBlockTitle);
                    }

                    int length = tabVal.getField().size();
                    for (int k = 0; k < length; k++) {
                        TableRecordEntity.Field fieldItem = tabVal.getField().get(k);
                        
                        // Only fields whose isshow is "1" are drawn, each with its j-th value.
                        if ("1".equals(fieldItem.getIsshow())) {
                            listFields.add(entity2Map(tabVal.getField().get(k), fieldItem.getFieldval().get(j)));
                        }
                    }
                    
                    // One FieldMaker per record, so each record's fields follow its own title. The
                    // fieldMaker field ends up holding only the last one.
                    fieldMaker = new FieldMaker(getActivity(), this, listFields);
                    fieldMaker.setTid(tid);
                    fieldMaker.setRid(rid);
                    fieldMaker.setFid(fid);
                    fieldMaker.setStep(step);
    
                    int count = fieldMaker.getCount();
                    for (int k = 0; k < count; k++) {
                        llFields.addView(fieldMaker.getView(k));
                    }
                    listFields.clear();
                }
            }
        }
    }

    private Map entity2Map(final TableRecordEntity.Field field, final Object fieldValue) {
        final String classValue = field.getClassvalue();
        
        return new HashMap() {
            {
                put("type", field.getFieldclass());
                put("inputType", 1);
                put("enname", field.getEnfield());
                put("value", fieldValue);
                // The same raw value is stored as both the displayed value and the code.
                put("code", fieldValue);
                put("name", field.getFieldname());
                // && binds tighter than ||, so this is isReadonly || (isedit not "1" && not a new
                // record). With isReadonly false and isedit "0", a new record stays editable,
                // while an existing record is read-only.
                put("readonly", isReadonly || !"1".equals(field.getIsedit()) && !isNewRecord);
                put("required", "1".equals(field.getNotnull()));
                
                put("classvalue", classValue);
            }
        };
    }

    private void setItemFieldBlockTitleWH(View fieldBlockTitle) {
        // Title width is three fifths of the screen width, multiplied before the integer division.
        // For example, 1080 px gives 1080*3/5 = 648 px.
        int width = DisplayUtil.getScreenWidth(getContext()) * 3 / 5;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fieldBlockTitle.setLayoutParams(layoutParams);
    }



    public OnPageLoadedListener getOnPageLoadedListener() {
        return onPageLoadedListener;
    }

    public void setOnPageLoadedListener(OnPageLoadedListener onPageLoadedListener) {
        this.onPageLoadedListener = onPageLoadedListener;
    }
}
