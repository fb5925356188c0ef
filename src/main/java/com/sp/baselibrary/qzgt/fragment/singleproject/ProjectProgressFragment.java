/*
 * Builds a project progress page from two requests that run independently: report 5 fills a list,
 * three summary texts and an image banner, and home report 6 fills tv4 and tv5. The banner is
 * built right away from the still-empty image lists, which shows one local placeholder. It is
 * rebuilt when report 5 returns image paths. Changing pages writes that image's name and time
 * under the banner. A tap opens a full-screen viewer over the high-resolution paths. Auto-paging
 * runs between onResume and onPause.
 */
package com.sp.baselibrary.qzgt.fragment.singleproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.customview.MyListView;
import com.sp.baselibrary.customview.holder.LocalImageHolderView;
import com.sp.baselibrary.customview.holder.NetworkImageHolderView;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.qzgt.adapter.ProjectProgressAdapter;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is the banner's click and page-change listener, so onItemClick and onPageSelected
 * get banner positions.
 */
public class ProjectProgressFragment extends BaseFragment implements OnItemClickListener, ViewPager.OnPageChangeListener {

    // 项目唯一标识字符串
    private String prjNumber;
    @BindView(R2.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部图片滚动控件
    @BindView(R2.id.myListview)
    MyListView myListview;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv3)
    TextView tv3;
    @BindView(R2.id.tv4)
    TextView tv4;
    @BindView(R2.id.tv5)
    TextView tv5;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvTime)
    TextView tvTime;

    /**
     * networkImages holds thumbnail URLs and networkImagesHD the matching full-size URLs at the
     * same index as lstImgEntity. localImages holds only the placeholder when there are none.
     */
    private List<Integer> localImages = new ArrayList<>();
    private ArrayList<String> networkImages = new ArrayList<>();
    private ArrayList<String> networkImagesHD = new ArrayList<>();
    private List<ReportCommonEntity> lstImgEntity;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_progress, container, false);
    }

    @Override
    protected void init() {
        prjNumber = getArguments().getString("prjNumber");
        // The callback runs after the response arrives; init carries on straight to the second
        // request and initBanner() without waiting.
        BaseHttpRequestUtilInApp.getprojectSingleReport(5, "", prjNumber, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                // A null content list skips the adapter, but the options below are still read.
                List<ReportCommonEntity> lstData = (List<ReportCommonEntity>) resEnv.getContent();
                if (lstData != null) {
                    ProjectProgressAdapter adapter = new ProjectProgressAdapter(acty, lstData);
                    myListview.setAdapter(adapter);
                }
                Map<String, Object> optionsMap = resEnv.getOptions();
                if (optionsMap != null) {
                    tv1.setText(getShowText(optionsMap, "attr1"));
                    tv2.setText(getShowText(optionsMap, "attr2"));
                    tv3.setText(getShowText(optionsMap, "attr3"));
                    // The attr4 option is turned into a string and parsed as a JSON array of
                    // entities. A missing key gives null, which leaves the image lists empty.
                    lstImgEntity = optionsMap.containsKey("attr4")
                            ? JSON.parseArray(optionsMap.get("attr4") + "", ReportCommonEntity.class)
                            : null;
                    if (lstImgEntity != null) {
                        String serverPath = String.format(Locale.CHINA, "%s://%s:%d", RuntimeParams.getServerProtocol(),
                                RuntimeParams.getServerIp(), RuntimeParams.getServerPort());
                        for (ReportCommonEntity entity : lstImgEntity) {
                            networkImages.add(serverPath + entity.getAttr1());
                            // Every "/thumb" in the path is removed to get the full-size image,
                            // e.g. "/img/thumb/a.jpg" becomes "/img/a.jpg".
                            networkImagesHD.add(serverPath + entity.getAttr1().replace("/thumb", ""));
                        }
                    }
                }
                // Rebuilds the banner now that the image lists may be filled; with no images it
                // shows the placeholder again.
                initBanner();
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errorMsg) {
                showSnackbarLong(errorMsg);
            }
        }, acty);

        // This request does not depend on report 5, and either response may arrive first.
        BaseHttpRequestUtilInApp.projectHomeReport(6, "", prjNumber, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                if (resEnv != null) {
                    if (resEnv.getOptions() != null) {
                        // The option text is parsed to a float with 0.0f as the fallback argument,
                        // then shown through Float's string form, e.g. "12.50" is shown as "12.5".
                        tv4.setText(String.format("%s", CommonTools.string2Float(
                                getShowText(resEnv.getOptions(), "attr3"),
                                0.0f)));
                        tv5.setText(String.format("%s", CommonTools.string2Float(
                                getShowText(resEnv.getOptions(), "attr4"),
                                0.0f)));
                    } else {
                        // Without options, placeholder dashes are shown instead of numbers.
                        tv4.setText("-");
                        tv5.setText("-%");
                    }
                } else {
                    // A null envelope leaves tv4 and tv5 unchanged and only shows a message.
                    showSnackbarLong("数据为空");
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errorMsg) {
                showSnackbarLong(errorMsg);
            }
        }, acty);

        // Shows the placeholder banner at once, before either response comes back.
        initBanner();
    }

    /**
     * Chooses network pages when at least one image URL exists, otherwise a single local
     * placeholder page. Both branches attach this fragment as page and click listener.
     */
    private void initBanner() {
        // Runs on every banner build, so the global ImageLoader is configured before any
        // NetworkImageHolderView loads a URL.
        initImageLoader();
        if (networkImages != null && networkImages.size() > 0) {
            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, networkImages).setPageIndicator(new int[]{R.mipmap.ico_circle, R.mipmap.ico_circle_cur})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnPageChangeListener(this)
                    .setOnItemClickListener(this)
                    .setPageTransformer(new DefaultTransformer());
            // Called by hand so the name and time labels match the first image as soon as the
            // pages are set.
            onPageSelected(0);
        } else {
            // Cleared first so repeated builds still leave exactly one placeholder.
            localImages.clear();
            localImages.add(R.mipmap.no_img);
            convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, localImages).setPageIndicator(new int[]{R.mipmap.ico_circle, R.mipmap.ico_circle_cur})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnPageChangeListener(this)
                    .setOnItemClickListener(this);
        }
    }

    // 初始化imageLoader
    private void initImageLoader() {
        // 缓存的配置
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.no_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Loader threads run at reduced priority, memory keeps one size per image, disk files are
        // named by MD5, and the most recent request is served first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(acty)
                .defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onResume() {
        // Paging restarts every time the fragment resumes, turning every 5000 ms.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        // Stopped here so the banner does not keep paging while the fragment is not resumed.
        convenientBanner.stopTurning();
    }

    // 点击图片时，图片放大的处理方法
    @Override
    public void onItemClick(int i) {
        // The clicked position is passed as indexClicked, so the viewer opens at the same index in
        // the full-size list.
        Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
        intent.putStringArrayListExtra("imgPaths", networkImagesHD);
        intent.putExtra("indexClicked", i);//当前
        startActivity(intent);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The size check keeps a page index past the entity list, such as the placeholder page,
        // from being read.
        if (lstImgEntity != null && lstImgEntity.size() > i) {
            ReportCommonEntity entity = lstImgEntity.get(i);
            tvName.setText(getShowText(entity.getAttr2(), ""));
            tvTime.setText(getShowText(entity.getAttr3(), ""));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
