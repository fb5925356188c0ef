/*
 * Lists records, each a list of TableListEntity.Field, as one-line rows. The values of every field
 * except id, rid and tid are joined into a title. Tapping a row gives the registered listener that
 * record's fields as a map keyed by field name. lstRecords mirrors the adapter's data only when it
 * is replaced through setData.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefUploadFileListAdapter extends BaseBaseQuickAdapter<List<TableListEntity.Field>, BaseViewHolder> {
    /**
     * Same list the adapter displays; setData keeps the two in step.
     */
    protected List<List<TableListEntity.Field>> lstRecords;

    protected MyOnItemClickListener myOnItemClickListener;

    public RefUploadFileListAdapter(Activity acty, List<List<TableListEntity.Field>> lstRecords) {
        super(R.layout.item_ref_upload_file, lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;
    }

    public RefUploadFileListAdapter(int layoutResId, Activity acty, List<List<TableListEntity.Field>> lstRecords) {
        super(layoutResId, lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;
    }

    /**
     * Replaces the displayed records and redraws the list through setNewData.
     */
    public void setData(List<List<TableListEntity.Field>> lstRecords) {
        this.lstRecords = lstRecords;
        setNewData(lstRecords);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each record must be an ArrayList, not just any List, or this cast fails.
        ArrayList<TableListEntity.Field> record = (ArrayList<TableListEntity.Field>) item;
        if (record == null) {
            record = new ArrayList<>();
        }
        String split = "";
        String title = "";
        // Fields are joined in list order, and empty values add nothing. For example, name "A",
        // code "", date "B" gives "A    B". The separator is chosen before the value is checked,
        // so an empty value never leaves a doubled gap.
        for (int i = 0; i < record.size(); i++) {
            // Each field needs a non-null enf, because equals is called on it directly.
            String enf = record.get(i).getEnf();
            if(enf.equals("id") || enf.equals("rid") || enf.equals("tid")){
                continue;
            }
            if (TextUtils.isEmpty(title)) {
                split = "";
            } else {
                split = "    ";
            }
            String val = record.get(i).getVal();
            if (!TextUtils.isEmpty(val)) {
                title = title + split + val;
            }

        }
        helper.setText(R.id.tvTitle, title);
        // An effectively final copy, because the anonymous listener cannot capture record, which
        // may be reassigned above.
        ArrayList<TableListEntity.Field> finalRecord = record;
        helper.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(fieldList2HashMap(finalRecord));
                }

            }
        });


    }

    /**
     * Unlike the title, the map keeps the id, rid and tid fields as well. If two fields share an
     * enf, the later one in the list wins.
     */
    private HashMap<String, TableListEntity.Field> fieldList2HashMap(ArrayList<TableListEntity.Field> record) {
        HashMap<String, TableListEntity.Field> map = new HashMap<>();
        int size = record.size();
        for (int i = 0; i < size; i++) {
            map.put(record.get(i).getEnf(), record.get(i));
        }
        return map;
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        public void onItemClick(HashMap<String, TableListEntity.Field> record);
    }
}
