/*
 * Shows report content as an image carousel using the Banner library, with a full-screen button
 * that opens the images in a pager activity. init collects each content row's attr2 into the URL
 * list sent to that activity and sizes the banner height from the report's aspect ratio.
 * initDiagramData attaches an ImageNameAdapter and a circle indicator only when content is
 * non-empty.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.ImageNameAdapter;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.customview.NumberAnimTextView;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.tools.CommonTools;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

public class BaseCarouselFragment extends BaseCommonRptFragment {

    /**
     * Width-to-height ratio used for the banner height. It is 1.5 when the report gives none.
     */
    float scale;

    private Banner banner;
    private LinearLayout llTextRpt;
    private NumberAnimTextView tvAttr2;
    ArrayList<String> lstPictureTinyUrls;

    public BaseCarouselFragment(ReportEntity entity) {
        super(entity);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.
                inflate(R.layout.report_carousel, container, false);
    }

    @Override
    protected void init() {
        banner = rootView.findViewById(R.id.banner);
        initData();
        lstPictureTinyUrls = new ArrayList<>();
        // The null check is in the loop condition, so null content leaves the URL list empty. A
        // null attr2 is still added as an entry.
        for (int i = 0; reportEntity.getContent() != null && i < reportEntity.getContent().size(); i++) {
            ReportCommonEntity entity = reportEntity.getContent().get(i);
            String url = entity.getAttr2();
            lstPictureTinyUrls.add(url);
        }
        ibFullScreen.setVisibility(View.VISIBLE);
        ibFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
                intent.putStringArrayListExtra("imgURLs", lstPictureTinyUrls);
                // Full screen always opens at the first image, whichever slide is showing.
                intent.putExtra("indexClicked", 0);
                acty.startActivity(intent);
            }
        });
        //需要根据宽高比，动态设置高度
        if (TextUtils.isEmpty(reportEntity.getAspectRatio())) {
            scale = 1.5f;
        } else {
            // 1.5 is passed as the fallback for a ratio string that cannot be parsed.
            scale = CommonTools.string2Float(reportEntity.getAspectRatio(), 1.5f);
        }
        // Height is the screen width minus 150 px, divided by the ratio. For example, a 1080 px
        // screen with ratio 1.5 gives (1080 - 150) / 1.5 = 620 px.
        int height = (int) ((ScreenUtils.getAppScreenWidth() - 150) / scale);
        //动态设置banner高度
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        banner.setLayoutParams(bannerParams);
    }


    @Override
    public void initDiagramData() {
        if (contentIsNotNull()) {
            banner.setAdapter(new ImageNameAdapter(reportEntity.getContent(), getActivity()));
            // The indicator sits at the right with a bottom margin of 12dp converted to pixels.
            banner.setIndicator(new CircleIndicator(acty))
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12f)));
        }
    }
}
