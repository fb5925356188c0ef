/*
 * Shows a knowledge list whose rows are either a category or an article, chosen by each entity's
 * type string. Both kinds share one layout: a category row shows its title with book and more
 * icons, and an article row shows its title and writer.
 */
package com.sp.appplatform.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.KnowledgeEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

public class KnowledgeAdapter extends BaseBaseQuickAdapter<KnowledgeEntity, BaseViewHolder> {


    public KnowledgeAdapter(List data) {
        super(R.layout.item_knowledge, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        KnowledgeEntity entity = (KnowledgeEntity) item;
        // getType must not be null. Any value other than "category" is drawn as an article.
        if (entity.getType().equals("category")) {
            baseViewHolder.setText(R.id.tvCategoryName, entity.getTitle());
            // Each branch sets the visibility of all five views, so a recycled row never keeps
            // views from the other kind.
            baseViewHolder.setVisible(R.id.tvCategoryName, true);
            baseViewHolder.setVisible(R.id.ivMore, true);
            baseViewHolder.setVisible(R.id.ivBook, true);
            baseViewHolder.setVisible(R.id.tvName, false);
            baseViewHolder.setVisible(R.id.tvWriter, false);
        } else {
            baseViewHolder.setText(R.id.tvName, entity.getTitle());
            // The writer gets a label prefix; string concatenation turns a null writer into the
            // text "null".
            baseViewHolder.setText(R.id.tvWriter, "作者：" + entity.getWriter());

            baseViewHolder.setVisible(R.id.tvCategoryName, false);
            baseViewHolder.setVisible(R.id.ivBook, false);
            baseViewHolder.setVisible(R.id.ivMore, false);
            baseViewHolder.setVisible(R.id.tvName, true);
            baseViewHolder.setVisible(R.id.tvWriter, true);
        }
    }


}
