/*
 * Shows each DataInfo as one line of its name. A tap on a row passes the row's position and its
 * entity to a single optional listener.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.DataInfo;

import java.util.List;

public class ListMultiRelateFieldAdapter extends BaseBaseQuickAdapter<DataInfo,BaseViewHolder> {
    OnClickListMultiRelateFieldAdapterListener onClickListMultiRelateFieldAdapterListener;

    public ListMultiRelateFieldAdapter(List<DataInfo> data, Activity activity) {
        super(R.layout.item_mult_relate_field,data);
        acty=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final DataInfo dataInfo = (DataInfo) item;
        // A null item returns before any view is touched, so the row keeps whatever text and
        // listener it already had.
        if (dataInfo==null){return;}
        TextView textView=helper.getView(R.id.tvText);
        // String concatenation turns a null name into the text "null" instead of throwing.
        textView.setText(""+ dataInfo.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListMultiRelateFieldAdapterListener !=null){
                    // The position is read when the row is tapped, so it matches the current
                    // layout even if rows moved after binding.
                    onClickListMultiRelateFieldAdapterListener.onClick(helper.getLayoutPosition(),dataInfo);
                }
            }
        });

    }

    public interface OnClickListMultiRelateFieldAdapterListener {
        public void onClick(int position,DataInfo data);
    };
    /**
     * Only one listener is kept, and each call replaces the one before it. Passing null makes taps
     * do nothing.
     */
    public void setOnClickListMultiRelateFieldAdapterListener(OnClickListMultiRelateFieldAdapterListener onClickListMultiRelateFieldAdapterListener){
        this.onClickListMultiRelateFieldAdapterListener=onClickListMultiRelateFieldAdapterListener;
    }
}
