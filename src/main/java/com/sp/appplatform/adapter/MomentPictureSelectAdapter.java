/*
 * Shows a grid of picked moment pictures followed by an "add" tile, which is an UploadFileEntity
 * whose local path is the BTN_ADD sentinel. lstLocalMedias holds the picker's selection and stays
 * index-aligned with the picture entries of mData, which are the entries before the add tile.
 * Tapping a picture opens a pager over all picture paths, and deleting removes the entry from both
 * lists at once. The add tile opens PictureSelector preloaded with the current selection, and its
 * result goes back to the activity under PictureConfig.CHOOSE_REQUEST. setLstLocalMedias rebuilds
 * the grid from a selection and appends the add tile while fewer than 9 pictures are present.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.tools.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈添加图片的adapter
 */

public class MomentPictureSelectAdapter extends BaseBaseQuickAdapter {

    /**
     * Sentinel local path that marks the add tile; every loop and check tells pictures from the
     * tile by comparing against it.
     */
    public final static String BTN_ADD = "add";

    private  RequestOptions options = new RequestOptions();

    /**
     * Parallel to the picture entries in mData: entry i here produced mData entry i, so removals
     * must hit the same index in both.
     */
    private List<LocalMedia> lstLocalMedias;

    public MomentPictureSelectAdapter(Activity acty, List<UploadFileEntity> data) {
        super(R.layout.item_moment_picture,data);
        this.acty = acty;
        options = options.placeholder(R.mipmap.img_loading);
        // Center-crop first, then round the corners by 10 px, so thumbnails fill the cell before
        // their corners are cut.
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        lstLocalMedias = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Position of this entry in mData, captured at bind time and used later by both click
        // handlers.
        final int index = mData.indexOf(item);
        UploadFileEntity data = (UploadFileEntity) item;

        if(!BTN_ADD.equals(data.getLocalPath())) {
            Glide.with(acty).load(data.getLocalPath()).apply(options).into((ImageView) holder.getView(R.id.imageview));
            holder.setVisible(R.id.ivDelete,true);
            holder.setOnClickListener(R.id.imageview,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
                    ArrayList<String> lstPath = new ArrayList<>();
                    List<UploadFileEntity> lstData = mData;
                    for (int i = 0;i<mData.size();i++) {
                        // The add tile is skipped, so the pager gets only real images. Because the
                        // tile is last, the captured index still matches. With 3 pictures plus the
                        // tile, tapping the second passes 3 paths and index 1.
                        if(!lstData.get(i).getLocalPath().equals(BTN_ADD))
                            lstPath.add(lstData.get(i).getLocalPath());
                    }
                    intent.putStringArrayListExtra("imgPaths",lstPath);
                    intent.putExtra("indexClicked",index);
                    acty.startActivity(intent);
                }
            });
            holder.setOnClickListener(R.id.ivDelete,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same index is removed from both lists so they stay aligned.
                    mData.remove(index);
                    lstLocalMedias.remove(index);//同时删除lstLocalMedias中的数据，保持两组数据对应
                    // The add tile is restored only when it is not already last. With 9 pictures
                    // and no tile, deleting one leaves 8 pictures; the last entry is a picture, so
                    // a tile is appended, giving 9 items.
                    if(mData.size() < 9) {
                        UploadFileEntity btnAdd = new UploadFileEntity();
                        btnAdd.setLocalPath(BTN_ADD);
                        if(!((UploadFileEntity) mData.get(mData.size() - 1)).getLocalPath().equals(BTN_ADD))//如果最后几个不是添加按钮才加，防止加两个添加按钮
                            mData.add(btnAdd);
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.setGone(R.id.ivDelete,false);
            holder.setImageResource(R.id.imageview,R.mipmap.ico_add_pic);
            holder.setOnClickListener(R.id.imageview,new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The current selection is passed to the picker so it reopens with those
                    // images checked, and the cap is 9 in total, not 9 more.
                    PictureSelector.create(acty)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(9) // 最大图片选择数量
                            .compress(true)// 是否压缩
                            .isCamera(true)// 是否显示拍照按钮
                            .enableCrop(false)// 是否裁剪
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .hideBottomControls(false)
                            .isDragFrame(true)
                            .selectionMedia(lstLocalMedias)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }
    }

    public List<LocalMedia> getLstLocalMedias() {
        return lstLocalMedias;
    }

    /**
     * The new selection replaces the list. Each entry uses its compressed path, so compression
     * must have run. A null or empty selection leaves mData empty, with no add tile.
     */
    public void setLstLocalMedias(List<LocalMedia> lstLocalMedias) {
        this.lstLocalMedias = lstLocalMedias;
        mData.clear();
        if(lstLocalMedias != null && lstLocalMedias.size() > 0) {
            for (LocalMedia m : lstLocalMedias) {
                UploadFileEntity d = new UploadFileEntity();
                d.setLocalPath(m.getCompressPath());
                mData.add(d);
            }
            // At 9 pictures no add tile is appended, which enforces the 9-picture limit in the
            // grid.
            if(mData.size() < 9) {
                UploadFileEntity btnAdd = new UploadFileEntity();
                btnAdd.setLocalPath(BTN_ADD);
                mData.add(btnAdd);
            }
        }
        notifyDataSetChanged();
    }
}
