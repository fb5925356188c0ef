/*
 * Binds each tree-info entity to a row showing a project name, a task name and a progress
 * percentage that can be edited either as text or with a seek bar. Both controls write the
 * percentage back into record index 2 of the entity's first shown child, as text such as "40%",
 * and both then notify an optional listener. The isModBySB flag marks text updates made by the
 * seek bar, so the text watcher does not process them a second time. getValue turns every row into
 * one pipe- and comma-separated string.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.SelectTreeinfoEntity;
import com.sp.baselibrary.entity.SelectTreeinfoNodeEntity;

import java.util.List;

public class ProjectTaskListAdapter extends BaseBaseQuickAdapter<SelectTreeinfoEntity, BaseViewHolder> {
    /**
     * Optional; when null, edits still update the entity but nothing is notified.
     */
    private OnValueChangeListener onValueChangeListener;
    /**
     * True only while the seek bar's own setText runs, so afterTextChanged skips a value that has
     * already been stored.
     */
    private boolean isModBySB = false;
    /**
     * When true, both progress controls are disabled in every row; the constructor always
     * overwrites this default.
     */
    private boolean isReadonly = true;
    public ProjectTaskListAdapter(Activity acty, List<SelectTreeinfoEntity> data, boolean isReadonly) {
        super(R.layout.item_project_task_info, data);
        this.acty = acty;
        this.isReadonly = isReadonly;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SelectTreeinfoEntity selectTreeinfoEntity = (SelectTreeinfoEntity) o;
        List<SelectTreeinfoNodeEntity> lstChildren4Show = selectTreeinfoEntity.getLstChildren4Show();
        baseViewHolder.setText(R.id.tvProjectName, selectTreeinfoEntity.getAttr2());
        // Record index 1 of the first shown child holds the task name and index 2 the progress
        // text; an empty child list would throw here.
        baseViewHolder.setText(R.id.tvTaskName, lstChildren4Show.get(0).getRecord().get(1).getVal());
        EditText etTaskProgress = (EditText) baseViewHolder.getView(R.id.etTaskProgress);
        // A recycled row still carries the previous item's watcher under this tag. It must be
        // removed before setText, or setting this item's text would fire it and write into the old
        // entity.
        Object oldWatcher = etTaskProgress.getTag(R.id.etTaskProgress);
        if (oldWatcher instanceof TextWatcher) etTaskProgress.removeTextChangedListener((TextWatcher) oldWatcher);
        baseViewHolder.setText(R.id.etTaskProgress, lstChildren4Show.get(0).getRecord().get(2).getVal());
        baseViewHolder.setProgress(R.id.sbTaskProgress, getProgress(lstChildren4Show.get(0).getRecord().get(2).getVal()));
        TextWatcher taskProgressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped during seek-bar writes, because onProgressChanged has already stored the
                // value and will notify the listener itself.
                if(!isModBySB){
                    int progress = getProgress(s.toString());
                    // clamp out-of-range input; the corrected text triggers this watcher again
                    if(progress > 100){
                        baseViewHolder.setText(R.id.etTaskProgress, "100");
                        return;
                    }
                    if(progress < 0){
                        baseViewHolder.setText(R.id.etTaskProgress, "0");
                        return;
                    }
                    // Typing "75" while the bar shows 60 stores "75%" and moves the bar to 75. If
                    // the two already match, nothing is stored, but the listener below still
                    // fires.
                    if(progress != ((SeekBar) baseViewHolder.getView(R.id.sbTaskProgress)).getProgress()){
                        selectTreeinfoEntity.getLstChildren4Show().get(0).getRecord().get(2).setVal(progress + "%");
                        baseViewHolder.setProgress(R.id.sbTaskProgress, getProgress(s.toString()));
                    }
                    if(onValueChangeListener != null) onValueChangeListener.onValueChange();
                }
            }
        };
        etTaskProgress.addTextChangedListener(taskProgressWatcher);
        // Saved so that the next bind of this recycled view can detach the watcher.
        etTaskProgress.setTag(R.id.etTaskProgress, taskProgressWatcher);
        ((SeekBar) baseViewHolder.getView(R.id.sbTaskProgress)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores programmatic moves, such as the setProgress made during binding.
                if(fromUser == false) return;
                String text = ((EditText) baseViewHolder.getView(R.id.etTaskProgress)).getText().toString();
                // Progress 40 against a field that already reads "40%" changes nothing.
                if(text.equals(progress + "%")) return;
                selectTreeinfoEntity.getLstChildren4Show().get(0).getRecord().get(2).setVal(progress + "%");
                isModBySB = true;
                // Writes the bare number, such as "40"; getProgress removes a percent sign either
                // way, so both forms parse the same.
                baseViewHolder.setText(R.id.etTaskProgress, progress + "");
                isModBySB = false;
                if(onValueChangeListener != null) onValueChangeListener.onValueChange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Read-only rows still show their values but accept no input.
        baseViewHolder.getView(R.id.etTaskProgress).setEnabled(!isReadonly);
        baseViewHolder.getView(R.id.sbTaskProgress).setEnabled(!isReadonly);
    }

    // empty text counts as 0, unparsable text as -1
    private int getProgress(String value){
        int result = 0;
        // For "55%" the sign is removed and 55 is returned; for "abc" parsing fails and the -1 is
        // kept.
        if(TextUtils.isEmpty(value) == false) {
            result = -1;
            try {
                result = Integer.parseInt(value.replace("%", ""));
            } catch (Exception ex) {}
        }
        return result;
    }

    public String getValue(){
        String result = "";
        for (SelectTreeinfoEntity data : (List<SelectTreeinfoEntity>) mData) {
            SelectTreeinfoNodeEntity node = data.getLstChildren4Show().get(0);
            // Each row becomes recordValue0|projectName|taskName|progress followed by a comma, so
            // two rows give "a|P|T|40%,b|Q|U|10%," with a trailing comma. An empty list gives "".
            result += String.format("%s|%s|%s|%s,", node.getRecord().get(0).getVal(), data.getAttr2(), node.getRecord().get(1).getVal(), node.getRecord().get(2).getVal());
        }
        return result;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Called after each progress edit from either control.
     */
    public interface OnValueChangeListener{
        void onValueChange();
    }
}
