/*
 * Shows a centred list of urgency options, one row per StatusBean, in a dialog three quarters of
 * the screen wide and high. Tapping a row sends the entry's value and its key as text to the
 * OnSelectUrgencyListener and then closes the dialog.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.KaoqinEntity;

import java.util.List;

public class SelectUrgencyDialog {
    private Context ctx;
    List<FlowDetailEntity.StatusBean> status;
    RecyclerView rvList;
    SelectUrgencyDialogAdapter adapter;
    private OnSelectUrgencyListener onSelectUrgencyListener;
    private BaseDialog dialog;

    public SelectUrgencyDialog(Context context,List<FlowDetailEntity.StatusBean> status, OnSelectUrgencyListener onSelectUrgencyListener) {
        this.ctx = context;
        this.status=status;
        this.onSelectUrgencyListener = onSelectUrgencyListener;
        View v = View.inflate(ctx, R.layout.dialog_select_urgency, null);
        init(v);
    }

    public interface OnSelectUrgencyListener {
        /**
         * text is the value shown in the row, and status is the entry's key turned into a string.
         */
        void select(String text, String status);
    }

    private void init(View view) {
        rvList = view.findViewById(R.id.rvList);

        // The context is cast to BaseActivity to read the screen size, so any other kind of
        // context throws ClassCastException here.
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity)ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog = new BaseDialog.Builder(ctx)
                .setWidth(dm.widthPixels * 3 / 4)
                .setHeight(dm.heightPixels * 3 / 4)
                .setGravity(Gravity.CENTER)
                .setContentView(view)
                .create();


        initAdater();

    }

    private void initAdater() {
        adapter = new SelectUrgencyDialogAdapter(status);
        rvList.setLayoutManager(new LinearLayoutManager(ctx));
        rvList.addItemDecoration(new SimpleDividerItemDecoration(ctx, R.color.gray_divide_line, 2));
        rvList.setAdapter(adapter);

    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public class SelectUrgencyDialogAdapter extends BaseBaseQuickAdapter<KaoqinEntity, BaseViewHolder> {
        /**
         * Rows are the StatusBean items passed to the dialog, and convert casts each one back to
         * that type.
         */
        public SelectUrgencyDialogAdapter(List lstRecords) {
            super(R.layout.item_select_urgency, lstRecords);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Object item) {
            final FlowDetailEntity.StatusBean entity = (FlowDetailEntity.StatusBean) item;
            helper.setText(R.id.tvOrdinary,entity.getValue() + "");
            // The click listener is set again on every bind, so a recycled row always reports the
            // entry it currently shows. The dialog closes after a tap even when no listener is
            // set.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectUrgencyListener != null) {
                        onSelectUrgencyListener.select(entity.getValue(),entity.getKey()+"");
                    }
                    dismissDialog();
                }
            });
        }

    }
}
