package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.TicketRecognitionFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The adapter is its own child-click listener. It forwards delete, re-upload and details clicks to
 * the listener given to the constructor.
 */
public class TicketRecognitionListFileAdapter extends BaseBaseQuickAdapter<TicketRecognitionFile, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private List<TicketRecognitionFile> lstData;
    TicketRecognitionListFileAdapterClickListener ticketRecognitionReUploadListener;
    /**
     * Colours shared by both status codes: yellow for 0 and 1, green for 2, red for 3.
     */
    int yellow = Color.parseColor("#FF9800");
    int green = Color.parseColor("#009688");
    int red = Color.parseColor("#ff0000");

    public TicketRecognitionListFileAdapter(Activity acty, List data, TicketRecognitionListFileAdapterClickListener ticketRecognitionReUploadListener) {
        super(R.layout.item_ticket_recognition, data);
        this.lstData = data;
        this.acty = acty;
        this.ticketRecognitionReUploadListener = ticketRecognitionReUploadListener;
        // Clicks reach onItemChildClick only for the ids registered with addOnClickListener in
        // convert.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        TicketRecognitionFile entity = (TicketRecognitionFile) o;

        baseViewHolder.setText(R.id.file_name, entity.getFileName());
        baseViewHolder.setText(R.id.file_Tag, entity.getFileTypeStr());
        baseViewHolder.setText(R.id.ticketRecognitionError, entity.getTicketRecognitionTypeStr());

        if (entity.isImage()) {
            Glide.with(acty).load(entity.getFilePath()).transition(new DrawableTransitionOptions()).into((ImageView) baseViewHolder.getView(R.id.file_icon));
        } else {
            Glide.with(acty).load(entity.getIconResourceId()).transition(new DrawableTransitionOptions()).into((ImageView) baseViewHolder.getView(R.id.file_icon));
        }

        // These three ids are the only ones onItemChildClick handles.
        baseViewHolder.addOnClickListener(R.id.imgClose);
        baseViewHolder.addOnClickListener(R.id.reUpload);
        baseViewHolder.addOnClickListener(R.id.baseLayout);

        ProgressBar progressBar = (ProgressBar) baseViewHolder.getView(R.id.progressBar);
        TextView tvProgress = (TextView) baseViewHolder.getView(R.id.tvProgress);
        TextView fileTag = (TextView) baseViewHolder.getView(R.id.file_Tag);

        //上传失败
        if (entity.getFileType() == 3) {
            // In this holder API, setGone(id, true) means visible, so the re-upload button shows
            // only for file type 3.
            baseViewHolder.setGone(R.id.reUpload, true);
        } else {
            baseViewHolder.setGone(R.id.reUpload, false);
        }

        // Recognition colour, background and status visibility come first. Then file-type colours
        // and progress are set, and fileTag's text is set again.
        updateDateError(baseViewHolder, entity);
        updateDate(progressBar, tvProgress, fileTag, entity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The checks are independent ifs, and a view id matches at most one of them.
        int id = view.getId();

        //删除
        if (id == R.id.imgClose) {
            if (ticketRecognitionReUploadListener != null) {
                ticketRecognitionReUploadListener.delete(position, (TicketRecognitionFile) getItem(position));
            }
        }

        //重新上传
        if (id == R.id.reUpload) {
            if (ticketRecognitionReUploadListener != null)
                ticketRecognitionReUploadListener.reUpload(position, (TicketRecognitionFile) getItem(position));
        }

        //修正 or 添加
        if (id == R.id.baseLayout) {
            // A row opens details only when the item has data. With null data, the click does
            // nothing.
            TicketRecognitionFile item = (TicketRecognitionFile) getItem(position);
            Map<String, Object> data = item.getData();
            if (ticketRecognitionReUploadListener != null && data != null) {
                ticketRecognitionReUploadListener.toDetails(position, item);
            }
        }
    }

    /**
     * True as soon as any file has file type 1. A null or empty list gives false.
     */
    public boolean isHaveFileUpdate() {
        List<TicketRecognitionFile> data = getData();
        if (data != null && data.size() >= 1) {
            for (TicketRecognitionFile item : data) {
                if (item.getFileType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否存在未识别成功的
     */
    public boolean isHaveUnrecognized() {
        // Any file whose recognition type is not 2 counts, whatever its file type.
        // getUnrecognizedList also requires file type 2.
        List<TicketRecognitionFile> data = getData();
        if (data != null && data.size() >= 1) {
            for (TicketRecognitionFile item : data) {
                int ticketRecognitionType = item.getTicketRecognitionType();
                if (ticketRecognitionType != 2) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取所有Item
     */
    public List<TicketRecognitionFile> getAllTicketRecognitionFileList() {
        // Same list that getData() returns.
        return getData();
    }

    /**
     * 未识别成功的文件
     */
    public List<TicketRecognitionFile> getUnrecognizedList() {
        // Collects files with file type 2 whose recognition type is not 2. The result is a new
        // list, so adding to or removing from it leaves the adapter untouched.
        List<TicketRecognitionFile> data = getData();
        List<TicketRecognitionFile> newData = new ArrayList<>();

        for (TicketRecognitionFile item : data) {
            int ticketRecognitionType = item.getTicketRecognitionType();
            if (item.getFileType() == 2 && ticketRecognitionType != 2) {
                newData.add(item);
            }
        }
        return newData;
    }

    /**
     * 上传识别成功的数据
     */
    public List<TicketRecognitionFile> getIdentificationSuccessfulList() {
        // Filters on recognition type 2 alone. File type is not checked.
        List<TicketRecognitionFile> newData = new ArrayList<>();
        for (TicketRecognitionFile item : (List<TicketRecognitionFile>) getData()) {
            if (item.getTicketRecognitionType() == 2) {
                newData.add(item);
            }
        }
        return newData;
    }

    private void updateDateError(BaseViewHolder baseViewHolder, TicketRecognitionFile entity) {
        int ticketRecognitionType = entity.getTicketRecognitionType();
        // Codes outside 0 to 3 keep the yellow default.
        int color = yellow;
        switch (ticketRecognitionType) {
            case 0:
            case 1:
                color = yellow;
                break;
            case 2:
                color = green;
                break;
            case 3:
                color = red;
                break;
            default:
        }
        baseViewHolder.setTextColor(R.id.ticketRecognitionError, color);
        // Recognition type 1 gets the highlighted drawable background. Every other type resets the
        // background to white, because rows are reused.
        if (ticketRecognitionType == 1) {
            baseViewHolder.setBackgroundRes(R.id.baseLayout, R.drawable.bg_item_ticket_recognnition);
        } else {
            baseViewHolder.setBackgroundColor(R.id.baseLayout, acty.getResources().getColor(R.color.white));
        }

        // setVisible hides with INVISIBLE, so the status line keeps its space when hidden.
        if (entity.getFileType() == 2) {
            baseViewHolder.setVisible(R.id.ticketRecognitionError, true);
        } else {
            baseViewHolder.setVisible(R.id.ticketRecognitionError, false);
        }
    }

    private void updateDate(ProgressBar progressBar, TextView tvProgress, TextView fileTag, TicketRecognitionFile entity) {
        int temp = entity.getFileType();
        // Same colour mapping as updateDateError, but keyed on file type. It tints the bar, the
        // percentage text and the tag.
        int color = yellow;
        switch (temp) {
            case 0:
            case 1:
                color = yellow;
                break;
            case 2:
                color = green;
                break;
            case 3:
                color = red;
                break;
            default:
        }
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
        tvProgress.setTextColor(color);

        fileTag.setTextColor(color);
        fileTag.setText(entity.getFileTypeStr());

        // A progress of 45 shows as "45 %". The bar takes the same value against its own maximum.
        tvProgress.setText(entity.getProgress() + " %");
        progressBar.setProgress(entity.getProgress());
    }

    /**
     * Only removes the row. The delete callback is raised by imgClose clicks, not here.
     */
    public void deleteItem(int position) {
        remove(position);
    }

    public interface TicketRecognitionListFileAdapterClickListener {
        void reUpload(int position, TicketRecognitionFile entity);

        void delete(int position, TicketRecognitionFile entity);

        void toDetails(int position, TicketRecognitionFile entity);
    }
}
