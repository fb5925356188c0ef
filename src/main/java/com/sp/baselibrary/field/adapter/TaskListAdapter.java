/*
 * Binds task rows whose progress appears both in an EditText and a SeekBar. The two are kept in
 * step in both directions, and the value is written to the TaskEntity as a number followed by "%".
 * The shared isModBySB flag marks text changes made by the SeekBar, so the text watcher ignores
 * them and no loop forms. Both controls are disabled when read-only. getValue turns all tasks into
 * one string.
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
import com.sp.baselibrary.entity.TaskEntity;

import java.util.List;

public class TaskListAdapter extends BaseBaseQuickAdapter<TaskEntity, BaseViewHolder> {
  private OnValueChangeListener onValueChangeListener;
  /**
   * This flag is shared by all rows and is true only during the SeekBar's own setText call.
   */
  private boolean isModBySB = false;
  private boolean isReadonly = true;

  public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
    this.onValueChangeListener = onValueChangeListener;
  }

  public TaskListAdapter(Activity acty, List<TaskEntity> list, boolean isReadonly) {
    super(R.layout.item_taskinfo, list);
    this.acty = acty;
    this.isReadonly = isReadonly;
  }

  @Override
  protected void convert(final BaseViewHolder helper, Object item) {
    final TaskEntity entity = (TaskEntity) item;
    helper.setText(R.id.tvTaskNumber, entity.getTaskNumber());
    helper.setText(R.id.tvTaskName, entity.getTaskName());
    final EditText etProgress = (EditText) helper.getView(R.id.etTaskProgress);
    // The watcher from a recycled view's previous bind is removed before setText. Otherwise it
    // would fire and write this row's progress into another task. The tag itself is overwritten
    // further down.
    Object oldWatcher = etProgress.getTag(R.id.etTaskProgress);
    if (oldWatcher instanceof TextWatcher) {
      etProgress.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    helper.setText(R.id.etTaskProgress, entity.getTaskProgress());
    // The bar's position comes from parsing the stored text, so "40%" gives 40.
    helper.setProgress(R.id.sbTaskProgress, getProgress(entity.getTaskProgress()));
    TextWatcher watcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {
            if (!isModBySB) {
              int progress = getProgress(s.toString());
              // An out-of-range value resets the text and returns without storing it. Typing "150"
              // sets "100", which runs the watcher again and stores 100. Unparseable text gives -1
              // and resets to "0".
              if (progress > 100) {
                helper.setText(R.id.etTaskProgress, "100");
                return;
              } else if (progress < 0) {
                helper.setText(R.id.etTaskProgress, "0");
                return;
              }
              // The entity and the bar are updated only when the value differs from the bar's
              // position. The listener is notified in either case.
              if (progress != ((SeekBar) helper.getView(R.id.sbTaskProgress)).getProgress()) {
                entity.setTaskProgress(progress + "%");
                helper.setProgress(R.id.sbTaskProgress, getProgress(s.toString()));
              }
              if (onValueChangeListener != null) onValueChangeListener.onValueChange();
            }
          }
        };
    etProgress.addTextChangedListener(watcher);
    etProgress.setTag(R.id.etTaskProgress, watcher);
    ((SeekBar) helper.getView(R.id.sbTaskProgress))
        .setOnSeekBarChangeListener(
            new SeekBar.OnSeekBarChangeListener() {
              @Override
              public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count. Changes set from code during binding or from the watcher
                // are ignored, so the two controls don't feed each other.
                if (!fromUser) return;
                String old = ((EditText) helper.getView(R.id.etTaskProgress)).getText().toString();
                if (old.equals(progress + "%")) return;
                entity.setTaskProgress(progress + "%");
                // The flag surrounds the setText so the text watcher skips this change, because
                // the entity has already been updated.
                isModBySB = true;
                helper.setText(R.id.etTaskProgress, "" + progress);
                isModBySB = false;
                if (onValueChangeListener != null) onValueChangeListener.onValueChange();
              }

              @Override
              public void onStartTrackingTouch(SeekBar seekBar) {}

              @Override
              public void onStopTrackingTouch(SeekBar seekBar) {}
            });
    helper.getView(R.id.etTaskProgress).setEnabled(!isReadonly);
    helper.getView(R.id.sbTaskProgress).setEnabled(!isReadonly);
  }

  /**
   * The parse strips "%" and reads the rest as an integer. Empty or null text gives 0 and text
   * that doesn't parse gives -1, so "75%" gives 75 and "7a" gives -1.
   */
  private int getProgress(String progress) {
    int ret = 0;
    if (!TextUtils.isEmpty(progress)) {
      try {
        ret = Integer.parseInt(progress.replace("%", ""));
      } catch (Exception e) {
        ret = -1;
      }
    }
    return ret;
  }

  /**
   * Each task becomes "number|name|progress," in list order, with a trailing comma kept. For
   * example, two tasks give "T1|Dig|40%,T2|Pour|0%,", and an empty list gives "".
   */
  public String getValue() {
    String value = "";
    for (TaskEntity e : (List<TaskEntity>) mData) {
      value += (e.getTaskNumber() + "|" + e.getTaskName() + "|" + e.getTaskProgress() + ",");
    }
    return value;
  }

  public interface OnValueChangeListener {
    void onValueChange();
  }
}
