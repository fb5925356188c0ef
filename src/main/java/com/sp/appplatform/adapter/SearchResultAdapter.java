/*
 * Binds search results. Each row shows the creator's avatar and initial, content with the first
 * match of the search keyword highlighted, the creator name, the creation time and the data
 * source. A tap on a result from the "s_message" table opens the mail detail screen by record id.
 * Any other table opens a generic table detail screen, which gets the table id and record id. The
 * keyword is fixed at construction, so each new search needs a new adapter for the highlighting to
 * change.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.entity.SearchResultSubEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.List;

public class SearchResultAdapter extends BaseBaseQuickAdapter {

    private List<SearchResultSubEntity> lstData;
    private String keyword;
    private RequestOptions options = new RequestOptions();
    private Drawable dEmptyAvatar;

    public SearchResultAdapter(Activity acty, List data,String keyword) {
        super(R.layout.item_search_result,data);
        lstData = data;
        this.acty = acty;
        this.keyword = keyword;

        // A transparent drawable shown in place of an avatar when the result has no creator.
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.transparent);

        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        final SearchResultSubEntity data = (SearchResultSubEntity) item;
        String creator = data.getCreator();
        String creatorId = data.getCreator_enum();
        // The avatar initial and image are set only when both the creator name and the creator id
        // are non-empty; otherwise both are cleared.
        if(!TextUtils.isEmpty(creator) && !TextUtils.isEmpty(creatorId)){
            // The initial is the last character of the creator name, and its background color is
            // derived from the full name.
            holder.setText(R.id.tvNameAvatar,creator.substring(creator.length()-1,creator.length()));
            holder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(creator));
            Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(creatorId))).apply(options).transition(new DrawableTransitionOptions()).into((ImageView) holder.getView(R.id.ivAvatar));
        } else {
            holder.setText(R.id.tvNameAvatar, "");
            holder.setBackgroundRes(R.id.tvNameAvatar, 0);
            // Any pending or finished Glide load is cleared first, so a recycled row cannot later
            // receive another creator's avatar over the blank one.
            Glide.with(acty).clear((ImageView) holder.getView(R.id.ivAvatar));
            holder.setImageDrawable(R.id.ivAvatar, dEmptyAvatar);
        }
        String strContent = data.getField();
        if(strContent != null && strContent.contains(keyword)) {
            // Only the first match is highlighted. For content "monthly report draft" and keyword
            // "report", index is 8, so pre is "monthly ", the highlight is "report" and post is "
            // draft".
            int index = strContent.indexOf(keyword);
            int lenKeyword = keyword.length();

            String strPre = strContent.substring(0,index);
            String strHighlight = strContent.substring(index,index + lenKeyword);
            String strPost = strContent.substring(index + lenKeyword,strContent.length());

            // The three parts are joined with a font tag around the match and rendered as HTML, so
            // the match appears in blue.
            holder.setText(R.id.tvContent, Html.fromHtml(strPre + "<font color=#1ca6f5>" + strHighlight + "</font>" + strPost));
        } else {
            holder.setText(R.id.tvContent, strContent);
        }
        holder.setText(R.id.tvName,data.getCreator());
        holder.setText(R.id.tvTime,data.getCreatetime());
        holder.setText(R.id.tvFrom,data.getData_source());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mail results are opened by record id alone. Every other table goes to the detail
                // screen in read mode ("DETAIL") with both the table id and the record id.
                if("s_message".equals(data.getTable())) {
                    Intent intent = new Intent(acty, MailDetailActivity.class);
                    intent.putExtra("msgId",data.getRid());
                    acty.startActivity(intent);
                } else {
                    Intent intentDetail = FlowDetailManagement.getTableDetailActivity(acty);
                    intentDetail.putExtra("ACT","DETAIL");
                    intentDetail.putExtra("tid",data.getTable());
                    intentDetail.putExtra("rid",data.getRid());
                    intentDetail.putExtra("title","信息详情");
                    acty.startActivity(intentDetail);
                }

            }
        });
    }
}
