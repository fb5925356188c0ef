/*
 * Shows work logs in two tabs, one page with isCommented false and one with true, in a pager
 * driven by a sliding tab strip. init reads the pending count from the intent to label the first
 * tab. initViews then builds both fragments, the adapter and the tabs, and sets RESULT_OK for the
 * caller.
 */
package com.sp.appplatform.activity.work;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.fragment.WorkLogListFragment;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WorkLogListActivity extends BaseActivity {
    /**
     * Intent extra key for the count shown on the first tab; if it is missing, the count is 0.
     */
    public final static String ARG_TODO_COUNT = "todoCount";

    private List<String> lstTitles;
    private List<BaseFragment> lstFragments;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int unReadCount;


    @Override
    protected int getContentView() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void init() {
        unReadCount = getIntent().getIntExtra(ARG_TODO_COUNT, 0);
        lstTitles = new ArrayList<String>(){{
            // A count of 3 gives 未点评(3); a count of 0 or less gives the plain label.
            add(unReadCount > 0 ? String.format(Locale.getDefault(), "未点评(%d)", unReadCount) : "未点评");
            add("全部");
        }};

        initViews();
    }

    private void initViews(){
        setTitleText("日志");
        lstFragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putSerializable("isCommented", false);
        BaseFragment fragment1 = new WorkLogListFragment();
        fragment1.setLazeLoad(false);
        fragment1.setArguments(bundle);

        lstFragments.add(fragment1);

        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("isCommented", true);
        BaseFragment fragment2 = new WorkLogListFragment();
        fragment2.setArguments(bundle2);
        lstFragments.add(fragment2);

        // Returns the pre-built fragment instances by position, so the titles, the fragments and
        // the adapter must stay in the same order.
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
        // The limit equals the page count, here 2, so both pages stay loaded.
        viewpager.setOffscreenPageLimit(lstFragments.size());
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));

        // Set at startup so a caller that started this screen for a result gets RESULT_OK when it
        // closes, unless another result is set later.
        setResult(RESULT_OK);

    }
}
