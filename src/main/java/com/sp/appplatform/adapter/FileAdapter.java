/*
 * Lists local files with name, size and icon, and lets the user tick files and open a preview. The
 * selection lives in mapSelectedData, keyed by file path. A row tap or selectAllItem changes the
 * map, hands that same map to the OnFileSelectListener, and redraws the list, so each row reads
 * its checkbox state back from the map. The open button passes the name and path to CommonTools
 * for a preview.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.FileEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.tools.FileTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileAdapter extends BaseBaseQuickAdapter<FileEntity, BaseViewHolder> {
    private List<FileEntity> lstData;

    OnFileSelectListener onFileSelectListener;

    /**
     * Keyed by path, so two entries with the same path count as one selection.
     */
    private Map<String, FileEntity> mapSelectedData;

    /**
     * acty must be a BaseActivity, because the open button casts it.
     */
    public FileAdapter(Activity acty, List data) {
        super(R.layout.item_file_attach_mng, data);
        lstData = data;
        this.acty = acty;
        mapSelectedData = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        final FileEntity entity = (FileEntity) item;

        baseViewHolder.setText(R.id.file_name, entity.getName());
        baseViewHolder.setText(R.id.file_size, FileTools.formatFileSize(entity.getSize()));
        baseViewHolder.setImageResource(R.id.file_icon, entity.getIconResourceId());

        // The checkbox is an ImageView whose selected state shows the tick, and it is derived from
        // the map on every bind.
        baseViewHolder.<ImageView>getView(R.id.checkbox).setSelected(mapSelectedData.containsKey(entity.getPath()));
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapSelectedData.containsKey(entity.getPath())) {
                    mapSelectedData.remove(entity.getPath());
                } else {
                    mapSelectedData.put(entity.getPath(), entity);
                }
                if (onFileSelectListener != null) {
                    // The listener gets the live map, not a copy, so it also sees later changes.
                    onFileSelectListener.select(mapSelectedData);
                }
                // Redraws every row, because checkboxes refresh only when a row is bound.
                notifyDataSetChanged();
            }
        });
        baseViewHolder.setOnClickListener(R.id.open_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonTools.previewLocalFile((BaseActivity) acty, entity.getName(), entity.getPath());
            }
        });

    }

    public void selectAllItem(boolean isSelectAll) {
        // With no files, the method returns before touching the map or calling the listener.
        if (lstData == null || lstData.size() < 1) {
            return;
        }

        if (mapSelectedData == null) {
            mapSelectedData = new HashMap<>();
        }
        if (isSelectAll) {
            // Select-all puts every file in by path, so calling it again changes nothing.
            for (FileEntity entity : lstData) {
                mapSelectedData.put(entity.getPath(), entity);
            }
        } else {
            mapSelectedData.clear();
        }
        if (onFileSelectListener != null) {
            onFileSelectListener.select(mapSelectedData);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map the adapter itself keeps changing.
     */
    public Map<String, FileEntity> getMapSelectedData() {
        return mapSelectedData;
    }

    public void setOnFileSelectListener(OnFileSelectListener onFileSelectListener) {
        this.onFileSelectListener = onFileSelectListener;
    }

    public interface OnFileSelectListener {
        void select(Map<String, FileEntity> mapSelectData);
    }
}
