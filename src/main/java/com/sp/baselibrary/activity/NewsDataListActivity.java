/*
 * Builds a two-tab screen of message lists. init reads the Request parcelable from the intent,
 * then initViews makes two NewsDataListFragment pages from it: the first with read status 0, the
 * second with a clone set to 1. Both pages get the same "newsAttrs" and isWithPic extras. A
 * FragmentStatePagerAdapter serves the pages from lstFragments, and the SlidingTabLayout labels
 * them from lstTitles by index, so both lists must keep the same length and order.
 */
package com.sp.baselibrary.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.fragment.NewsDataListFragment;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 消息（未读/全部）数据列表
 */
public class NewsDataListActivity extends BaseActivity {

    public static final String PARAM_REQUEST = "request";
    public static final String PARAM_IS_WITH_PIC = "isWithPic";

    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    private List<BaseFragment> lstFragments;
    private List<String> lstTitles;
    private TableListEntity.Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already false when the base class runs its
        // own onCreate.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_multi_data_list;
    }

    @Override
    protected void init() {
        // The intent must carry this extra: initViews calls setReadStatus on it without a null
        // check, so a missing request throws NullPointerException.
        request = getIntent().getParcelableExtra(PARAM_REQUEST);
        lstTitles = new ArrayList<String>() {
            {
                add("未读");
                add("全部");
            }
        };
        initViews();
    }

    private void initViews() {
        lstFragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        // The first page sets status 0 on the original request in place. The second page clones it
        // afterwards, so setting 1 there does not overwrite this page's 0.
        request.setReadStatus(Integer.parseInt("0"));
        bundle.putParcelable(PARAM_REQUEST, request);
        bundle.putString("newsAttrs", getIntent().getStringExtra("newsAttrs"));
        bundle.putBoolean(PARAM_IS_WITH_PIC, getIntent().getBooleanExtra(PARAM_IS_WITH_PIC, false));
        BaseFragment fragment = new NewsDataListFragment();
        // Only the first page turns lazy loading off; the second keeps the fragment's default
        // setting.
        fragment.setLazeLoad(false);
        fragment.setArguments(bundle);
        lstFragments.add(fragment);

        bundle = new Bundle();
        // Cloning after status 0 is set copies every other field of the caller's request; only the
        // read status is then replaced.
        TableListEntity.Request request2 = request.clone();
        request2.setReadStatus(Integer.parseInt("1"));
        bundle.putParcelable(PARAM_REQUEST, request2);
        bundle.putString("newsAttrs", getIntent().getStringExtra("newsAttrs"));
        bundle.putBoolean(PARAM_IS_WITH_PIC, getIntent().getBooleanExtra(PARAM_IS_WITH_PIC, false));
        fragment = new NewsDataListFragment();
        fragment.setArguments(bundle);
        lstFragments.add(fragment);

        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return lstFragments.get(position);
            }

            @Override
            public int getCount() {
                return lstFragments.size();
            }
        });
        // A limit equal to the page count (2 here) keeps both lists alive off screen, so switching
        // tabs does not rebuild either fragment.
        viewpager.setOffscreenPageLimit(lstFragments.size());

        // Title index matches page index: 未读 labels position 0 (status 0) and 全部 labels position 1
        // (status 1).
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
    }

}
