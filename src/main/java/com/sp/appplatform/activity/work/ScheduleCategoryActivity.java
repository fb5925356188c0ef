/*
 * Shows one day's schedules in two swipeable tabs, 日程 and 日志. init builds the titles, then
 * initViews creates two list fragments that share the schedule list from the launching intent and
 * differ only in their scheduleType and showDone arguments. Each fragment reports its count
 * through a listener, which rewrites its own tab's title.
 */
package com.sp.appplatform.activity.work;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.fragment.ScheduleListInScheduleFragment;
import com.sp.appplatform.enums.ScheduleType;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScheduleCategoryActivity extends BaseActivity {
    public final static String ARG_DAY_SCHEDULES="daySchedules";
    @BindView(5523)
    SlidingTabLayout tabLayout;
    @BindView(5913)
    ViewPager viewpager;
    private List<String> lstTitles;
    private List<BaseFragment> lstFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        lstTitles = new ArrayList<String>() {{
            add("日程");
            add("日志");
        }};
        initViews();
    }

    private void initViews() {
        setTitleText("日程分类");
        lstFragments = new ArrayList<>();
        Bundle arg = new Bundle();
        // The list comes from the intent extra stored under ARG_DAY_SCHEDULES, the key
        // ScheduleActivity uses when it opens this screen.
        arg.putParcelableArrayList(ARG_DAY_SCHEDULES, getIntent().getParcelableArrayListExtra(ARG_DAY_SCHEDULES));
        BaseFragment fragment;
        fragment = new ScheduleListInScheduleFragment();
        fragment.setLazeLoad(false);
        arg.putSerializable("scheduleType", ScheduleType.schedule);
        arg.putBoolean("showDone", true);
        fragment.setArguments(arg);
        ((ScheduleListInScheduleFragment) fragment).setOnScheduleCountListener(new
                ScheduleListInScheduleFragment.OnScheduleCountListener() {
            @Override
            public void onScheduleCount(int count) {
                updateTabTitle(ScheduleType.schedule, 0, count);
            }
        });
        lstFragments.add(fragment);
        fragment = new ScheduleListInScheduleFragment();
        fragment.setLazeLoad(false);
        // The second fragment gets its own copy of the bundle, so changing scheduleType and
        // showDone here leaves the first fragment's arguments unchanged; the schedule list inside
        // is the same object in both, since Bundle.clone is shallow.
        Bundle arg1 = (Bundle) arg.clone();
        arg1.putSerializable("scheduleType", ScheduleType.journal);
        arg1.putBoolean("showDone", false);
        fragment.setArguments(arg1);
        ((ScheduleListInScheduleFragment) fragment).setOnScheduleCountListener(new
                ScheduleListInScheduleFragment.OnScheduleCountListener() {
            @Override
            public void onScheduleCount(int count) {
                updateTabTitle(ScheduleType.journal, 1, count);
            }
        });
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
        // A limit equal to the fragment count keeps every page's fragment alive once created.
        viewpager.setOffscreenPageLimit(lstFragments.size());
        // Titles are in the same order as the fragments, so tab 0 is schedules and tab 1 is
        // journals, the positions the count listeners pass.
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));

    }

    /**
     * A positive count shows as name(count), for example name(3) for three items; a count of zero
     * shows the bare name.
     */
    private void updateTabTitle(ScheduleType scheduleType, int pos, int count) {
        tabLayout.updateTabTitle(pos, count > 0 ? String.format(Locale.getDefault(), "%s(%d)", scheduleType
                .getDisName(), count) : scheduleType.getDisName());

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_multi_data_list;
    }
}
