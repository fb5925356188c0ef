/*
 * Shows a list of name/id entries in a dialog and returns the choice to the caller: either one
 * tapped entry or a set of checked entries. The constructor fixes the mode. The single-pick form
 * keeps a per-item listener and an optional height, and the multi-pick form keeps an OK listener.
 * show() builds the matching inner dialog on its first call, and that dialog's initData override
 * fills the list from the shared data field through an inner adapter. In single mode a tap
 * forwards the entry and closes the dialog; in multi mode taps toggle a map keyed by id, which the
 * OK button hands to the listener.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.field.BaseDataListDialog;
import com.sp.baselibrary.field.MultiPickDataListDialog;
import com.sp.baselibrary.field.SinglePickDataListDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickDialog {
    /**
     * Used only by the single-pick dialog; it stays MATCH_PARENT unless the four-argument
     * constructor sets it.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private List<CommonNameAndIdEntity> data;
    private Activity acty;
    private BaseDataListDialog dialog;
    private OnOkPressedListener onOkPressedListener;
    private boolean isMultiple;
    /**
     * The multi dialog's OK handler sets this to the adapter's checked map, or to an empty map
     * when no adapter exists yet, before passing it to the OK listener.
     */
    private Map<String,CommonNameAndIdEntity> mapCheckedData;
    private MySingleOnItemClickListener mySingleOnItemClickListener;
    private String title;

    public PickDialog(Activity acty, List<CommonNameAndIdEntity> data, MySingleOnItemClickListener mySingleOnItemClickListener) {
        this.acty = acty;
        this.data=data;
        this.mySingleOnItemClickListener=mySingleOnItemClickListener;
        isMultiple=false;
    }

    public PickDialog(Activity acty, List<CommonNameAndIdEntity> data, MySingleOnItemClickListener mySingleOnItemClickListener,int height) {
        this.acty = acty;
        this.data=data;
        this.mySingleOnItemClickListener=mySingleOnItemClickListener;
        isMultiple=false;
        this.height=height;
    }

    /**
     * Multi-pick mode takes no height, because the multi dialog is built without one.
     */
    public PickDialog(Activity acty, List<CommonNameAndIdEntity> data, OnOkPressedListener onOkPressedListener) {
        this.acty = acty;
        this.data=data;
        this.onOkPressedListener=onOkPressedListener;
        isMultiple=true;
    }

    /**
     * Does not touch an adapter that already exists; the new list is picked up the next time
     * initData runs.
     */
    public void setData(List<CommonNameAndIdEntity> data){
        this.data=data;
    }

    /**
     * The dialog is built on the first call and reused afterwards, so the mode, height and title
     * in effect at that first call are the ones kept. In multi mode the OK-clicked hook forwards
     * mapCheckedData, the map that the multi dialog's own OK handler fills.
     */
    public void show() {
        if (dialog == null) {
            if (!isMultiple){
                dialog = new SingleTableDataListDialog(acty,height);
            }else {
                dialog = new MultiTableDataListDialog(acty);
                ((MultiTableDataListDialog) dialog).setOnOkClickedListener(new MultiPickDataListDialog.OnOkClickedListener() {
                    @Override
                    public void onOkClicked(HashMap<String, List<TableListEntity.Field>> mapCheckedRecords) {
                        onOkPressedListener.onOkPressed(mapCheckedData);
                    }
                });
            }
            // The title is copied into the dialog only when it is first built, so setTitle must be
            // called before the first show().
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * Requires a prior show(), because dialog is null until then.
     */
    public void dismiss() {
        dialog.dismiss();
    }


    @OnClick({})
    public void onClick(View v) {
        // Either button id only closes the dialog; no result is delivered from here.
        int id = v.getId();
        if (id == R.id.btnOk) {
            dismiss();
        } else if (id == R.id.btnCancel) {
            dismiss();
        }
    }

    /**
     * Row adapter for single mode: each row shows the record's name and id, and a tap on the row
     * reports that record.
     */
    class SinglePickAdapter extends BaseBaseQuickAdapter<CommonNameAndIdEntity, BaseViewHolder> {
        List<CommonNameAndIdEntity> lstRecords;
        MySingleOnItemClickListener myOnItemClickListener;
        SinglePickAdapter(Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(R.layout.item_simple_string, lstRecords);
            this.acty=acty;
            this.lstRecords = lstRecords;
        }
        SinglePickAdapter(int layoutResId, Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(layoutResId, lstRecords);
            this.acty=acty;
            this.lstRecords = lstRecords;
        }
        /**
         * Keeps lstRecords pointing at the list that is now shown.
         */
        void setData(List<CommonNameAndIdEntity> lstRecords) {
            this.lstRecords = lstRecords;
            setNewData(lstRecords);
        }
        @Override
        protected void convert(final BaseViewHolder baseViewHolder, Object o) {
            final CommonNameAndIdEntity record = (CommonNameAndIdEntity) o;
            baseViewHolder.setText(R.id.tvDisplayName, record.getName());
            baseViewHolder.setText(R.id.tvHiddenCode, record.getId());

            // The listener field is read when the tap happens, so a listener set after binding
            // still applies; with none set, taps do nothing.
            baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=myOnItemClickListener) {
                        myOnItemClickListener.onItemClick(record);
                    }
                }
            });
        }

        public MySingleOnItemClickListener getMyOnItemClickListener() {
            return myOnItemClickListener;
        }

        public void setMyOnItemClickListener(MySingleOnItemClickListener myOnItemClickListener) {
            this.myOnItemClickListener = myOnItemClickListener;
        }
    }

    /**
     * Row adapter for multi mode. Checked state lives in mapCheckedRecords, keyed by record id,
     * rather than in the row views, so it survives view recycling, and records that share an id
     * are checked together.
     */
    class MultiPickAdapter extends BaseBaseQuickAdapter<CommonNameAndIdEntity, BaseViewHolder> {
        protected List<CommonNameAndIdEntity> lstRecords;
        protected HashMap<String,CommonNameAndIdEntity> mapCheckedRecords;

        public MultiPickAdapter(Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(R.layout.item_simple_string_checkbox, lstRecords);
            this.acty=acty;
            this.lstRecords = lstRecords;
            mapCheckedRecords=new HashMap<>();
        }

        public MultiPickAdapter(int layoutResId, Activity acty, List<CommonNameAndIdEntity> lstRecords) {
            super(layoutResId, lstRecords);
            this.acty=acty;
            this.lstRecords = lstRecords;
            mapCheckedRecords=new HashMap<>();
        }

        /**
         * A new list starts with nothing checked.
         */
        public void setData(List<CommonNameAndIdEntity> lstRecords) {
            this.lstRecords = lstRecords;
            mapCheckedRecords.clear();
            setNewData(lstRecords);
        }

        /**
         * Appending keeps the existing checks, and lstRecords is re-read so that pickAll and
         * pickReversed also cover the added rows.
         */
        public void addData(List<CommonNameAndIdEntity> data) {
            super.addData(data);
            lstRecords = getData();
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, Object o) {
            final CommonNameAndIdEntity record = (CommonNameAndIdEntity) o;
            baseViewHolder.setText(R.id.tvDisplayName, record.getName());
            baseViewHolder.setText(R.id.tvHiddenCode, record.getId());
            // Each time a recycled view is bound, its checkbox is set from the map.
            baseViewHolder.setChecked(R.id.checkbox,mapCheckedRecords.containsKey(record.getId()));
            baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row: an unchecked id 7 is put and ticked, and a second tap
                    // removes it and clears the tick. Only this row's checkbox is redrawn, with no
                    // full refresh.
                    boolean containsKey=mapCheckedRecords.containsKey(record.getId());
                    if (!containsKey){
                        mapCheckedRecords.put(record.getId(),record);
                    }else {
                        mapCheckedRecords.remove(record.getId());
                    }
                    baseViewHolder.setChecked(R.id.checkbox,!containsKey);
                }
            });

        }
        public void pickAll(){
            for (int i=0;i<lstRecords.size();i++){
                CommonNameAndIdEntity checkedRecord = lstRecords.get(i);
                mapCheckedRecords.put(checkedRecord.getId(), checkedRecord);
            }
            notifyDataSetChanged();
        }

        /**
         * Flips every record: with A checked and B and C unchecked, the result is B and C checked
         * and A unchecked. An id that appears twice in the list is flipped twice and ends
         * unchanged.
         */
        public void pickReversed() {
            for (int i=0;i<lstRecords.size();i++){
                CommonNameAndIdEntity checkedRecord = lstRecords.get(i);
                if (mapCheckedRecords.containsKey(checkedRecord.getId())){
                    mapCheckedRecords.remove(checkedRecord.getId());
                }else {
                    mapCheckedRecords.put(checkedRecord.getId(), checkedRecord);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the map object itself, so later toggles also show up through any reference taken
         * from here.
         */
        public HashMap<String, CommonNameAndIdEntity> getMapCheckedRecords() {
            return mapCheckedRecords;
        }

        public void setMapCheckedRecords(HashMap<String, CommonNameAndIdEntity> mapCheckedRecords) {
            this.mapCheckedRecords = mapCheckedRecords;
        }
    }

    /**
     * Single-pick dialog whose rows come from PickDialog.data; initData ignores pageNum.
     */
    class SingleTableDataListDialog extends SinglePickDataListDialog {

        public SingleTableDataListDialog(Activity acty) {
            super(acty);
        }

        public SingleTableDataListDialog(Activity acty,int height) {
            super(acty,height);
        }

        @Override
        protected void initData(int pageNum) {
            // Paging is turned off because the whole list is already in memory.
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            if (data != null&&data.size()>0) {
                if (adapter == null) {
                    adapter = new SinglePickAdapter(acty, data);
                    ((SinglePickAdapter)adapter).setMyOnItemClickListener(new MySingleOnItemClickListener() {
                        @Override
                        public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                            mySingleOnItemClickListener.onItemClick(checkedRecord);
                            dismiss();
                        }
                    });
                    rvList.setAdapter(adapter);
                    adapter.bindToRecyclerView(rvList);
                    adapter.setEmptyView(R.layout.layout_no_data);
                }else {
                    adapter.setNewData(data);
                }
            }else {
                if (adapter != null) {
                    adapter.setNewData(null);
                }
            }
        }
    }

    /**
     * Multi-pick dialog; its constructor replaces the OK click handler so that the handler reads
     * the checked map from MultiPickAdapter.
     */
    class MultiTableDataListDialog extends MultiPickDataListDialog {

        public MultiTableDataListDialog(Activity acty) {
            super(acty);
            // OK reads the checked map from the adapter and passes it on without dismissing. With
            // no adapter yet (no earlier initData with non-empty data), an empty map is passed on.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mapCheckedData = adapter != null ? ((MultiPickAdapter) adapter).getMapCheckedRecords()
                            : new HashMap<String, CommonNameAndIdEntity>();
                    onOkPressedListener.onOkPressed(mapCheckedData);
                }
            });
        }

        @Override
        protected void init() {
            super.init();
        }

        @Override
        protected void initData(int pageNum) {
            if(adapter!=null){
                adapter.setEnableLoadMore(false);
            }
            // The adapter is built once, on the first non-empty data. Later calls leave its rows
            // and checks as they are, and null or empty data changes nothing.
            if(data!=null&&data.size()>0){
                if(adapter==null){
                    adapter = new MultiPickAdapter(acty, data);
                    rvList.setAdapter(adapter);
                }
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Called with the tapped record in single mode.
     */
    public interface MySingleOnItemClickListener{
        void onItemClick(CommonNameAndIdEntity checkedRecord);
    }

    /**
     * Receives the checked records keyed by id; the map is either the adapter's own map or a fresh
     * empty one.
     */
    public interface OnOkPressedListener {
        void onOkPressed(Map<String, CommonNameAndIdEntity> mapCheckedRecords);
    }
}
