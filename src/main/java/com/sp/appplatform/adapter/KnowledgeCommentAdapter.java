/*
 * Binds knowledge comments. Each row gets a letter avatar from the writer's last character, with a
 * colour chosen from the full name, then the writer name, reply date and reply text.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.KnowledgeCommentEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class KnowledgeCommentAdapter extends BaseBaseQuickAdapter<KnowledgeCommentEntity, BaseViewHolder> {

    private List<KnowledgeCommentEntity> lstData;
    private RequestOptions options = new RequestOptions();


    /**
     * This is the only constructor that sets acty, lstData and the rounded crop options.
     */
    public KnowledgeCommentAdapter(Activity acty, List data) {
        super(R.layout.item_knowledge_comment, data);
        lstData = data;
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)));
        this.acty = acty;
    }

    /**
     * Passes only the data to the base class and leaves acty, lstData and options as declared.
     */
    public KnowledgeCommentAdapter(List data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        KnowledgeCommentEntity entity = (KnowledgeCommentEntity) item;
        String sName = entity.getWriter();
        // getWriter must not be null. An empty writer leaves the avatar letter and background as
        // the recycled view had them; for "abc" the avatar shows "c".
        if (sName.length() > 0) {
            baseViewHolder.setText(R.id.tvNameAvatar, sName.substring(sName.length() - 1, sName.length()));
            baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(sName));
        }

        baseViewHolder.setText(R.id.tvName, sName);
        baseViewHolder.setText(R.id.tvTime, entity.getReplydate());
        baseViewHolder.setText(R.id.tvContent, entity.getReplyinfo());
    }
}
