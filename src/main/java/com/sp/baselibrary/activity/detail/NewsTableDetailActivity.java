/*
 * Shows a table detail page whose main part is drawn by NewsTableDetailMainFragment. The title is
 * set from the intent's "title" extra once the parent's init has run.
 */
package com.sp.baselibrary.activity.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sp.baselibrary.activity.detail.fragment.NewsTableDetailMainFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;

/**
 * 新闻详情：表单详情页，主表按新闻样式(标题、属性行、正文网页)显示，字段由 extra "newsAttrs" 指定
 */
@Route(path = "/spmobile_data/newstabledetail")
public class NewsTableDetailActivity extends TableDetailActivity {

    @Override
    protected void init() {
        super.init();
        setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    protected TableDetailFragment newMainFragment() {
        // Supplies the news-style fragment in place of the parent's main fragment.
        return new NewsTableDetailMainFragment();
    }
}
