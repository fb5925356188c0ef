/*
 * Shows the name of each RefUploadFileTablesEntity as one row, reusing the item_ref_upload_file
 * row layout.
 */
package com.sp.baselibrary.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.RefUploadFileTablesEntity;

import java.util.List;

//添加表数据时表名的列表
public class RefUploadTableListAdapter extends BaseBaseQuickAdapter<RefUploadFileTablesEntity, BaseViewHolder> {
    public RefUploadTableListAdapter(List data) {
        super(R.layout.item_ref_upload_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RefUploadFileTablesEntity entity = (RefUploadFileTablesEntity) item;
        // Appending "" makes a null name display as the text "null".
        helper.setText(R.id.tvTitle, entity.getName() + "");
    }
}
