/*
 * Shows the media attached to a form field as thumbnails, each with an upload spinner and a
 * finished marker, and handles delete and preview taps itself. lstData holds the list given to the
 * constructor or to setNewData, and every delete and preview indexes into it. A delete either
 * drops the item locally or, after confirmation, asks the server to delete the file and removes
 * the item only on success. Each removal ends with notifyDataSetChanged and the optional
 * list-update listener. Tapping a thumbnail opens an image, video or audio preview and then
 * notifies the optional item-click listener.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.MyLocalMediaEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写表单时的 上传图片或者选择图片 字段用到
 */
public class SelectPictureLocalAdapter extends BaseBaseQuickAdapter<MyLocalMediaEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Child-click positions index into this list, so setNewData has to keep it current.
     */
    private List<MyLocalMediaEntity> lstData;
    /**
     * For "Picture", deletion always goes through confirmation and the server. For any other
     * value, that happens only when the item has a file id.
     */
    private String fieldType;
    /**
     * A single rotation shared by every uploading row. The linear interpolator keeps the spinner
     * turning at a constant speed.
     */
    private Animation animation;
    private OnListUpdateListener onListUpdateListener;
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener;
    /**
     * Defaults to Flow. Mail makes every delete purely local, with no dialog and no server call.
     */
    private DataType dataType = DataType.Flow;

    /**
     * selectPicture is the item layout and chooseMode is the data list. Registering the adapter as
     * its own child-click handler routes delete and preview taps to onItemChildClick.
     */
    public SelectPictureLocalAdapter(int selectPicture, Activity acty, List<MyLocalMediaEntity> chooseMode) {
        super(selectPicture, chooseMode);
        this.acty = acty;
        this.lstData = chooseMode;
        setOnItemChildClickListener(this);
        animation = AnimationUtils.loadAnimation(acty, R.anim.rotate_repeat);
        animation.setInterpolator(new LinearInterpolator());
    }

    public SelectPictureLocalAdapter(Activity acty, List<MyLocalMediaEntity> datas, String fieldType) {
        // Uses the standard picture item layout.
        this(R.layout.item_select_picture, acty, datas);
        this.fieldType = fieldType;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        MyLocalMediaEntity record = (MyLocalMediaEntity) o;

        String path = CommonTools.getValidPath(record);
        // 图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.gray_f0f0f0)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A content path is loaded as a Uri only when the item is neither cropped nor compressed;
        // in every other case the path is loaded as a string.
        Glide.with(baseViewHolder.itemView.getContext())
                .load(PictureMimeType.isContent(path) && !record.isCut() && !record.isCompressed() ? (Object) Uri.parse(path) : (Object) path)
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.imageView));

        if (record.isUploading()) {
            // Skips reattaching the animation when a rebound row is already showing the spinner.
            if (baseViewHolder.getView(R.id.ivUploading).getVisibility() != View.VISIBLE) {
                baseViewHolder.setVisible(R.id.ivUploading, true);
                baseViewHolder.getView(R.id.ivUploading).setAnimation(animation);
            }
        } else {
            baseViewHolder.setVisible(R.id.ivUploading, false);
            // Detaches the shared animation from this view once the upload is no longer in
            // progress.
            baseViewHolder.getView(R.id.ivUploading).clearAnimation();
        }
        // The finished marker follows the completed flag independently of the spinner.
        baseViewHolder.setVisible(R.id.tvFinish, record.isCompleted());
        // Both children must be registered for their taps to reach onItemChildClick through the
        // base adapter.
        baseViewHolder.addOnClickListener(R.id.ivDelete);
        baseViewHolder.addOnClickListener(R.id.imageView);
    }

    /**
     * Optional; notified after a preview is opened, never after a delete.
     */
    protected MyOnItemClickListener myOnItemClickListener;

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int controlId = view.getId();
        if (controlId == R.id.ivDelete) {
            // Mail attachments are removed by position immediately.
            if (dataType == DataType.Mail) {
                lstData.remove(position);
                notifyDataSetChanged();
                if (onListUpdateListener != null) onListUpdateListener.onListUpdate(lstData);
            } else {
                // The tapped entity is captured here; its file id drives the server delete in both
                // dialog branches.
                MyLocalMediaEntity myLocalMediaEntity = lstData.get(position);
                // Comparing against the constant first sends a null fieldType down the non-Picture
                // path without throwing.
                if ("Picture".equals(fieldType)) {
                    //不管什么条件都必须做原借口删除
                    new AlertDialog.Builder(acty)
                            .setTitle("删除附件")
                            .setMessage("确认要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog closes before the request starts, and the item
                                    // stays in the list until the server reports success.
                                    dialog.dismiss();
                                    BaseHttpRequestUtil.deleteTableFile(myLocalMediaEntity.getFileId(), true, fieldType, new BaseHttpRequestUtil.SuccessCallback() {
                                        @Override
                                        public void onSuccess(Object resObj) {
                                            // Removes the entry that was tapped, wherever it now
                                            // sits in the list.
                                            lstData.remove(myLocalMediaEntity);
                                            // A full refresh is used because the entity's current
                                            // index is not tracked.
                                            notifyDataSetChanged();

                                            if (onListUpdateListener != null) {
                                                onListUpdateListener.onListUpdate(lstData);
                                            }
                                        }
                                    }, new BaseHttpRequestUtil.FailCallback() {
                                        @Override
                                        public void onFail(String msg) {
                                            // On failure the item stays in the list and the
                                            // message is shown briefly.
                                            showToastShort(msg);
                                        }
                                    }, null);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    LogUtils.e("附件删除字段类型：" + fieldType);
                    // An item with a file id goes through confirmation and a server delete; an
                    // item without one is removed locally at once.
                    if (!TextUtils.isEmpty(myLocalMediaEntity.getFileId())) {
                        LogUtils.e("附件删除：调用借口删除");
                        new AlertDialog.Builder(acty)
                                .setTitle("删除附件")
                                .setMessage("确认要删除吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        BaseHttpRequestUtil.deleteTableFile(myLocalMediaEntity.getFileId(), true, fieldType, new BaseHttpRequestUtil.SuccessCallback() {
                                            @Override
                                            public void onSuccess(Object resObj) {
                                                lstData.remove(myLocalMediaEntity);
                                                notifyDataSetChanged();

                                                if (onListUpdateListener != null) {
                                                    onListUpdateListener.onListUpdate(lstData);
                                                }
                                            }
                                        }, new BaseHttpRequestUtil.FailCallback() {
                                            @Override
                                            public void onFail(String msg) {
                                                // As in the Picture branch, a failed delete leaves
                                                // the list unchanged.
                                                showToastShort(msg);
                                            }
                                        }, null);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

                    } else {
                        LogUtils.e("附件删除：本地删除");
                        // Removal by position with no confirmation dialog, since there is no
                        // server file to delete.
                        lstData.remove(position);
                        notifyDataSetChanged();

                        if (onListUpdateListener != null) {
                            onListUpdateListener.onListUpdate(lstData);
                        }
                    }
                }
            }
        } else if (controlId == R.id.imageView) {
            // A stale position at or beyond the end of the list is ignored.
            if (lstData.size() <= position)
                return;

            List<LocalMedia> selectList = new ArrayList<>();
            // The copy compiles only because MyLocalMediaEntity is a LocalMedia subtype; the
            // previewer receives this new list.
            selectList.addAll(lstData);
            LocalMedia media = selectList.get(position);
            String mimeType = media.getMimeType();
            // PictureMimeType turns the MIME string into a PictureConfig type. Images and
            // unrecognised types fall through to the default gallery preview.
            int mediaType = PictureMimeType.getMimeType(mimeType);
            switch (mediaType) {
                // The gallery opens at the tapped position within the copied list.
                default:
                    // 预览图片
                    PictureSelector.create(acty)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                    break;
                // A video plays from its Android Q path when that path is set, and otherwise from
                // its original path.
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(acty)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
                // For audio, a content path is replaced by the Android Q path, while a plain path
                // is used as it is.
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(acty)
                            .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    break;
            }
            // Fires after whichever preview branch ran.
            if (myOnItemClickListener != null) myOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    public void setNewData(List list) {
        // Updated before the base call, so later delete and preview positions refer to the new
        // list.
        this.lstData = list;
        super.setNewData(list);
    }

    public void setOnListUpdateListener(OnListUpdateListener onListUpdateListener) {
        this.onListUpdateListener = onListUpdateListener;
    }

    /**
     * Must be set before the user deletes anything, because it selects the delete flow.
     */
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Receives the current list after every successful removal.
     */
    public interface OnListUpdateListener {
        void onListUpdate(List<MyLocalMediaEntity> lst);
    }


    public interface MyOnItemClickListener {
        void onItemClick(int position);
    }
}
