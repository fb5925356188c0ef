/*
 * Binds uploaded files into a picture grid. Each bind loads the file's URL through Glide, wrapped
 * in GlideUrlWithoutSession, and reports picture and delete taps as child clicks. A new record
 * always shows the delete button. Otherwise the content-readonly flag, the delete-enable flag and
 * the entry's own deletable flag decide it.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid for uploaded files. Taps on the picture and on the delete button are reported
 * through the adapter's child click listener.
 */
public class PictureAdapter extends BaseBaseQuickAdapter<UploadFileEntity, BaseViewHolder> {
    /**
     * Built once in each constructor and applied to every bind, so all pictures share the same
     * placeholder and transforms.
     */
    private RequestOptions options = new RequestOptions();
    private boolean isReadonly=true;
    /**
     * If the FieldMaker says the record is not new, delete shows only when this is false and
     * either isfileDeleteEnable is true or the entry's getIsDetetable() is "1".
     */
    private boolean isFileContentReadonly = true;
    /**
     * Filled only by the six-argument constructor, in the same order as the data list.
     */
    private ArrayList<String> lstPictureUrl=new ArrayList<>();
    /**
     * Null when the short constructor is used, which skips the new-record branch in convert.
     */
    private FieldMaker fieldMaker;
    private boolean isfileDeleteEnable;

    /**
     * Leaves fieldMaker null and both readonly flags true. Every bind then takes the last else
     * branch, so the delete button is hidden.
     */
    public PictureAdapter(Activity acty, List data) {
        super(R.layout.item_picture, data);
        this.acty = acty;
        // Shows a loading image until the picture is ready, then center-crops it and rounds the
        // corners by 10 px.
        options = options.placeholder(R.mipmap.img_loading).transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(10)));
    }

    public PictureAdapter(Activity acty, List data, FieldMaker fieldMaker, boolean isReadonly, boolean isFileContentReadonly, boolean isfileDeleteEnable) {
        super(R.layout.item_picture, data);
        this.acty = acty;
        options = options.placeholder(R.mipmap.img_loading).transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(10)));
        this.fieldMaker=fieldMaker;
        this.isReadonly=isReadonly;
        this.isFileContentReadonly = isFileContentReadonly;
        this.isfileDeleteEnable = isfileDeleteEnable;
        // Collects every URL up front. Each element must be an UploadFileEntity or the cast fails.
        for(int i=0;i<data.size();i++){
            lstPictureUrl.add(((UploadFileEntity)data.get(i)).getUrlPath());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        UploadFileEntity uploadFileEntity = (UploadFileEntity) item;
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(uploadFileEntity.getUrlPath()))
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.imageview));
        // Registered again on every bind because holders are reused. A child click listener tells
        // the two views apart by their view id.
        baseViewHolder.addOnClickListener(R.id.imageview);
        baseViewHolder.addOnClickListener(R.id.ivDelete);

        // 设置删除按钮样式
        if (fieldMaker != null && fieldMaker.isNewRecord) {
            // 新纪录，显示删除按钮
            baseViewHolder.setVisible(R.id.ivDelete,true);
        }else {
            // 已有值表格
            if (!isFileContentReadonly && isfileDeleteEnable) {
                // 可编辑表格+可删除条目
                baseViewHolder.setGone(R.id.ivDelete,true);
            }else if (!isFileContentReadonly && !isfileDeleteEnable && !TextUtils.isEmpty(uploadFileEntity.getIsDetetable()) && uploadFileEntity.getIsDetetable().equals("1")) {
                // 可编辑表格+不可删除条目+该条目可删除
                baseViewHolder.setGone(R.id.ivDelete,true);
            }else {
                // 可编辑化表，不设置删除按钮显示
                // 已有纪录，不显示删除按钮
                baseViewHolder.setGone(R.id.ivDelete,false);
            }
        }
    }

    public OnListUpdateListener onListUpdateListener;
    public interface OnListUpdateListener {
        public void onListUpdate(List<UploadFileEntity> data);
    };

    public void setOnListUpdateListener(OnListUpdateListener onListUpdateListener){
        this.onListUpdateListener=onListUpdateListener;
    }
}
