/*
 * Shows several data lists as swipeable tabs. The "requests" extra supplies one
 * TableListEntity.Request per page, and the "titles" extra supplies the tab labels, expected in
 * the same order. Each request is handed to its own CommonDataListFragment through the "request"
 * argument. The pager and SlidingTabLayout are wired together once all fragments exist.
 */
package com.sp.baselibrary.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.fragment.CommonDataListFragment;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonMultiDataListActivity extends BaseActivity {

    public static final String PARAM_REQUESTS = "requests";
    public static final String PARAM_TITLES = "titles";

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<TableListEntity.Request> lstRequests;
    private List<String> lstTitles;
    private List<BaseFragment> lstFragments;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_multi_data_list;
    }

    @Override
    protected void init() {
        lstRequests = getIntent().getParcelableArrayListExtra(PARAM_REQUESTS);
        lstTitles = getIntent().getStringArrayListExtra(PARAM_TITLES);

        initViews();
    }

    private void initViews() {
        lstFragments = new ArrayList<>();
        boolean init = true;
        for (TableListEntity.Request req : lstRequests) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", req);
            BaseFragment fragment = new CommonDataListFragment();
            // Only the first fragment has lazy loading turned off, so the page shown on open loads
            // at once; later pages keep the fragment's default.
            if (init) {
                fragment.setLazeLoad(false);
                init = false;
            }
            fragment.setArguments(bundle);
            lstFragments.add(fragment);
        }

        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return lstFragments.get(i);
            }
            @Override
            public int getCount() {
                return lstFragments.size();
            }
        });
        // The offscreen limit equals the number of fragments, so every page stays alive once
        // created and swiping back does not rebuild a list.
        viewpager.setOffscreenPageLimit(lstFragments.size());
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
    }
}
