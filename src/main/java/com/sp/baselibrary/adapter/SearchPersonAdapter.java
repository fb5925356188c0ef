/*
 * Shows people found by a search. Each row has an organization name in tvTitle, a title in
 * tvContent and a rounded avatar. The red font tags are removed from both texts. Keyword matches
 * are then colored red. The avatar is loaded through Glide from an address built from the entity's
 * eNum, with a default picture shown if loading fails.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.SearchResultEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPersonAdapter extends BaseBaseQuickAdapter<List<SearchResultEntity>, BaseViewHolder> {
    protected List<SearchResultEntity> lstRecords;
    protected String keyword;

    /**
     * Typed as SearchListAdapter's listener interface, not the one nested in this class.
     */
    protected SearchListAdapter.MyOnItemClickListener myOnItemClickListener;
    private Drawable dEmptyAvatar;
    /**
     * One RequestOptions object shared by every bind.
     */
    private RequestOptions options = new RequestOptions();

    /**
     * Lets the caller choose the row layout.
     */
    public SearchPersonAdapter(int layoutResId, Activity acty, String keyword, List<SearchResultEntity> lstRecords) {
        super(layoutResId, lstRecords);
        this.acty = acty;
        this.keyword = keyword;
        this.lstRecords = lstRecords;
    }

    /**
     * Uses the fixed item_search_person layout.
     */
    public SearchPersonAdapter(Activity acty, List<SearchResultEntity> lstRecords, String keyword) {
        super(R.layout.item_search_person, lstRecords);
        this.acty = acty;
        this.keyword = keyword;
        this.lstRecords = lstRecords;
    }

    /**
     * Replaces the displayed results and redraws the list through setNewData.
     */
    public void setData(List<SearchResultEntity> lstRecords) {
        this.lstRecords = lstRecords;
        setNewData(lstRecords);
    }

    /**
     * Appends results after the current ones.
     */
    public void addData(List<SearchResultEntity> lstRecords){
        super.addData(lstRecords);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SearchResultEntity entity = (SearchResultEntity) item;
        // A null or empty org name clears tvTitle.
        if (!TextUtils.isEmpty(entity.getOrgname())){
            String orgName = entity.getOrgname().replaceAll("<font color='red'>","").replaceAll("</font>", "");
            // keyword must be non-null here, because contains is called with it.
            if (orgName!=null && orgName.contains(keyword)){
                //设置高亮字体
                helper.setText(R.id.tvTitle, highStr(orgName, keyword));
            }else {
                helper.setText(R.id.tvTitle, orgName);
            }
        } else {
            helper.setText(R.id.tvTitle, "");
        }
        // A null or empty title clears tvContent.
        if (!TextUtils.isEmpty(entity.getTitle())){
            String title = entity.getTitle().replaceAll("<font color='red'>","").replaceAll("</font>", "");
            if (title!=null && title.contains(keyword)){
                //设置高亮字体
                helper.setText(R.id.tvContent, highStr(title, keyword));
            }else {
                helper.setText(R.id.tvContent, title);
            }
        } else {
            helper.setText(R.id.tvContent, "");
        }
        


        // Loaded again on every bind and used as the error picture for this request.
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.default_avator);
        // Crops to fill the view, then rounds the corners with a radius of 100 pixels.
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
        // Loading into a recycled ImageView through Glide replaces that view's earlier request, so
        // a fast scroll does not leave the wrong avatar.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.geteNum())))
                .apply(options.error(dEmptyAvatar))
                .transition(new DrawableTransitionOptions())
                .into((ImageView)helper.getView(R.id.ivAvatar));
    }

    public SearchListAdapter.MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(SearchListAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * This nested type is separate from SearchListAdapter.MyOnItemClickListener, so
     * setMyOnItemClickListener does not accept it.
     */
    public interface MyOnItemClickListener {
        public void onItemClick(SearchResultEntity entity);
    }

    /**
     * 字符串高亮显示
     * @param text 需要显示的文本
     * @param needHighStr 需要高亮的文本(这个要确保text中包含)
     */
    public Spanned highStr(String text, String needHighStr){
        // Same matching as SearchListAdapter.highStr, but the color is a fixed red instead of
        // colorPrimary.
        SpannableString span = new SpannableString(text);
        // 构建一个Pattern(范式)，作用:可以在text中 全局性 匹配 用来匹配的数据
        Pattern pattern = Pattern.compile(Pattern.quote(needHighStr));
        Matcher matcher = pattern.matcher(span);
        // Each quoted, literal match of the keyword is colored, the same as in SearchListAdapter.
        while (matcher.find()) {//只要部分匹配就行  绑定
            int begin = matcher.start();
            int end = matcher.end();
            span.setSpan(new ForegroundColorSpan(Color.RED), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
