/*
 * An abstract data list dialog that shows OK and Cancel and, on OK, hands the adapter's map of
 * checked records to a registered listener before dismissing. The adapter set by the base class is
 * cast to MultiPickAdapter, so subclasses must supply that type. Preset checked records or tasks
 * reach the adapter only once it exists.
 */
package com.sp.baselibrary.field;

import android.app.Activity;
import android.view.View;

import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.field.adapter.MultiPickAdapter;

import java.util.HashMap;
import java.util.List;

public abstract class MultiPickDataListDialog extends BaseDataListDialog {

    private OnOkClickedListener onOkClickedListener;

    /**
     * initBtns runs right after the base constructor, so btnOk and btnCancel must already be set
     * by then.
     */
    public MultiPickDataListDialog(Activity acty) {
        super(acty);
        initBtns();
    }

    protected void initBtns() {
        btnOk.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);

        // The dialog is dismissed even when no listener or adapter is present; Cancel gets no
        // listener here.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkClickedListener != null && adapter != null) {
                    onOkClickedListener.onOkClicked(((MultiPickAdapter) adapter).getMapCheckedRecords());
                }

                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnOkClickedListener(OnOkClickedListener onOkClickedListener) {
        this.onOkClickedListener = onOkClickedListener;
    }

    /**
     * Calls made before the adapter exists are dropped, not queued.
     */
    public void setMapCheckedRecords(HashMap<String, List<TableListEntity.Field>> mapCheckedRecords) {
        if (adapter != null) {
            ((MultiPickAdapter) adapter).setMapCheckedRecords(mapCheckedRecords);
        }
    }

    public void setLstCheckedTasks(List<String> lstCheckedTasks) {
        if (adapter != null) {
            ((MultiPickAdapter) adapter).setLstCheckedTasks(lstCheckedTasks);
        }
    }

    public interface OnOkClickedListener {
        void onOkClicked(HashMap<String, List<TableListEntity.Field>> mapCheckedRecords);
    }
}
