/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served): a scrollable row of title tabs bound
 * to a ViewPager. Clicking a tab moves the pager, paging marks the tab as current (bold text and an
 * underline), and a tab can carry a red dot.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECTED = Color.parseColor("#1E88E5");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
    }

    /**
     * MPAndroidChart-style FlycoTabLayout's SlidingTabLayout.setViewPager throws
     * IllegalStateException when the pager or its adapter is null, when the titles are empty, or
     * when their count differs from the adapter's page count. This stub checks none of these and
     * builds one tab per title as given.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        this.titles.clear();
        for (String title : titles) {
            this.titles.add(title);
        }
        bindViewPager(vp);
    }

    public void setViewPager(ViewPager vp, CustomTabEntity[] tabs) {
        this.titles.clear();
        for (CustomTabEntity tab : tabs) {
            this.titles.add(tab.getTabTitle());
        }
        bindViewPager(vp);
    }

    private void bindViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles last given to setViewPager. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Every tab here takes an equal share of the row's width. The library's
            // SlidingTabLayout sizes each tab to its text plus padding unless equal tab spacing is
            // turned on.
            tabsContainer.addView(createTab(i, titles.get(i)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private View createTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setMinimumWidth(dp(64));
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setSingleLine(true);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setPadding(dp(12), 0, dp(12), 0);
        tab.addView(tvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View indicator = new View(getContext());
        indicator.setBackgroundColor(COLOR_SELECTED);
        tab.addView(indicator, new FrameLayout.LayoutParams(dp(24), dp(2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        View dot = new View(getContext());
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.RED);
        dot.setBackground(dotShape);
        dot.setVisibility(View.GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.topMargin = dp(6);
        tab.addView(dot, dotParams);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            TextView tvTitle = (TextView) tab.getChildAt(0);
            tvTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        final View current = tabsContainer.getChildAt(currentTab);
        if (current != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Moves the bound pager to this page (or just marks the tab when no pager is bound). */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    public void updateTabTitle(int position, String title) {
        if (position < titles.size()) {
            titles.set(position, title);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            ((TextView) ((FrameLayout) tab).getChildAt(0)).setText(title);
        }
    }

    /** Shows the red dot on this tab. */
    public void showDot(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            ((FrameLayout) tab).getChildAt(2).setVisibility(View.VISIBLE);
        }
    }

    public void hideMsg(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            ((FrameLayout) tab).getChildAt(2).setVisibility(View.GONE);
        }
    }

    /** Moves this tab's dot leftPadding dp right of the tab centre and bottomPadding dp up (from its top position). */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            View dot = ((FrameLayout) tab).getChildAt(2);
            dot.setTranslationX(dp(leftPadding));
            dot.setTranslationY(-dp(bottomPadding));
        }
    }

    /**
     * The library's SlidingTabLayout moves its indicator and scroll position along with the drag
     * offset here. This stub does nothing, so the tab style changes only once onPageSelected runs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
