package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConvenientBanner (library not served): a ViewPager that shows one page per data item
 * (made by the holders from the creator), a row of indicator dots, a tap listener, and automatic
 * turning to the next page (back to the first after the last).
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorGroup;
    private final List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long turningTime;
    private boolean turning;
    /**
     * Steps one page on and wraps from the last page back to the first as an ordinary animated
     * page change, since the adapter holds exactly datas.size() pages. For example, with 3 pages,
     * page 2 goes to (2+1)%3 = 0 and slides back across every page. The library instead loops
     * through its pages so that the last runs straight on into the first.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size(), true);
                handler.postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicatorGroup, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        viewPager.setAdapter(new BannerAdapter());
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * @param ids drawable of a dot, then of the dot of the page shown
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicatorGroup.removeAllViews();
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicatorGroup.addView(dot);
        }
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    private void updateIndicator(int position) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
            ((ImageView) indicatorGroup.getChildAt(i)).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorGroup.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicatorGroup.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Turns to the next page every turningTime ms until stopTurning. */
    public ConvenientBanner<T> startTurning(long turningTime) {
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
