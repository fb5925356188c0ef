/*
 * Shows search results as rows of title and content, plus table name, creator and time lines when
 * those are present. The red font tags in the title and content are removed. Every literal
 * occurrence of the keyword is then colored in the app's primary color. lstRecords mirrors the
 * displayed data only when it is replaced through setData.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.SearchResultEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchListAdapter extends BaseBaseQuickAdapter<List<SearchResultEntity>, BaseViewHolder> {
    protected List<SearchResultEntity> lstRecords;
    /**
     * Used for every row's highlighting; it must be non-null whenever a title or content is
     * present.
     */
    protected String keyword;

    protected MyOnItemClickListener myOnItemClickListener;

    /**
     * Uses the fixed item_search_list layout.
     */
    public SearchListAdapter(Activity acty, List<SearchResultEntity> lstRecords, String keyword) {
        super(R.layout.item_search_list, lstRecords);
        this.acty = acty;
        this.keyword = keyword;
        this.lstRecords = lstRecords;
    }

    public SearchListAdapter(int layoutResId, Activity acty, String keyword, List<SearchResultEntity> lstRecords) {
        super(layoutResId, lstRecords);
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
     * Appends results after the current ones, for loading further pages.
     */
    public void addData(List<SearchResultEntity> lstRecords){
        super.addData(lstRecords);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SearchResultEntity entity = (SearchResultEntity) item;
        // Removes only these two exact tags, so "<font color='red'>ab</font>c" becomes "abc". A
        // null title stays null.
        String title = entity.getTitle() == null ? null : entity.getTitle().replaceAll("<font color='red'>","").replaceAll("</font>", "");
        String content = entity.getContent() == null ? null : entity.getContent().replaceAll("<font color='red'>","").replaceAll("</font>", "");
        if (title!=null && title.contains(keyword)){
            //设置高亮字体
            helper.setText(R.id.tvTitle, highStr(title, keyword));
        }else {
            helper.setText(R.id.tvTitle, title);
        }
        // Content is handled like the title but goes to tvContent.
        if (content!=null && content.contains(keyword)){
            //设置高亮字体
            helper.setText(R.id.tvContent, highStr(content, keyword));
        }else {
            helper.setText(R.id.tvContent, content);
        }

        // getInfo() must be non-null for every result. A source with an empty value is still
        // shown.
        if (entity.getInfo().getSource() != null) {
            helper.setText(R.id.tvTableName, entity.getInfo().getSource().getVal());
            helper.setVisible(R.id.tvTableName, true);
        } else {
            helper.setVisible(R.id.tvTableName, false);
        }
        // Unlike source and date, the creator is hidden when its value is empty.
        if (entity.getInfo().getCreator() != null && !TextUtils.isEmpty(entity.getInfo().getCreator().getVal())) {
            helper.setText(R.id.tvCreater, entity.getInfo().getCreator().getVal());
            helper.setVisible(R.id.tvCreater, true);
        } else {
            helper.setVisible(R.id.tvCreater, false);
        }

        if (entity.getInfo().getDate() != null) {
            helper.setText(R.id.tvTime, entity.getInfo().getDate().getVal());
            helper.setVisible(R.id.tvTime, true);
        } else {
            helper.setVisible(R.id.tvTime, false);
        }
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        public void onItemClick(SearchResultEntity entity);
    }

    /**
     * 字符串高亮显示
     * @param text 需要显示的文本
     * @param needHighStr 需要高亮的文本(这个要确保text中包含)
     */
    public Spanned highStr(String text, String needHighStr){
        // Pattern.quote treats the keyword as plain text, so "a.b" matches only "a.b". Each
        // non-overlapping match gets a span. For example, "abcab" with "ab" gives spans 0–2 and
        // 3–5.
        SpannableString span = new SpannableString(text);
        // 构建一个Pattern(范式)，作用:可以在text中 全局性 匹配 用来匹配的数据
        Pattern pattern = Pattern.compile(Pattern.quote(needHighStr));
        Matcher matcher = pattern.matcher(span);
        while (matcher.find()) {//只要部分匹配就行  绑定
            int begin = matcher.start();
            int end = matcher.end();
            // Context.getColor with a single argument needs API level 23 or later.
            span.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.colorPrimary)), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
