/*
 * A ViewPager adapter creates one full-screen image per entry in the image array, and a page
 * listener shows the start image only on the last page.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sp.baselibrary.R;

/**
 * 首次启动的引导页：左右滑动浏览引导图，最后一页点"开始"或随时点"跳过"进入登录页
 */
public class GuideActivity extends BaseActivity {

    /**
     * The array length sets the page count, and its last index decides where the start image
     * appears.
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    ViewPager vpGuide;
    ImageView ivStart;
    Button btSkip;

    @Override
    protected int getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page key returned by instantiateItem is the view itself, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(acty);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(GUIDE_IMAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view that instantiateItem added, so off-screen pages do not
                // pile up in the container.
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the initial page, so the initial visibility is set
        // here; with one image, the first page is also the last.
        ivStart.setVisibility(GUIDE_IMAGES.length == 1 ? View.VISIBLE : View.GONE);
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 只有最后一页显示"开始"
                ivStart.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    void onViewClicked() {
        // 回到应用的启动页(登录页)，首次启动标记已清除，不会再进入引导页
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
        // Finishing takes the guide off the back stack, so back from the launched screen does not
        // return here.
        finish();
    }
}
