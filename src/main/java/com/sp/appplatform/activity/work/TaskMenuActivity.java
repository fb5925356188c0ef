/*
 * Shows a three-page pager of a task list, an all-work-log list and a team contact list, switched
 * by three radio buttons. init builds the fragments and adapter, then points each button at the
 * activity's onClick. onClick maps the clicked id to a page index and then passes the click to the
 * base class. The order in which pages are added must match the indexes used in onClick.
 */
package com.sp.appplatform.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.sp.appplatform.R;
import com.sp.appplatform.activity.fragment.WorkLogListFragment;
import com.sp.appplatform.activity.main.fragment.contact.TeamContactListFragment;
import com.sp.appplatform.activity.work.fragment.TaskListFragment;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.customview.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class TaskMenuActivity extends BaseActivity {

    RadioButton rbTask, rbWorkLog, rbTeam;

    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    private List<BaseFragment> lstFragments = new ArrayList<>();

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @Override
    protected int getContentView() {
        return R.layout.activity_task_menu;
    }

    @Override
    protected void init() {
        setTitleText("任务");

        viewpager.setNoScroll(true);

        lstFragments.add((new TaskListFragment()).setLazeLoad(false));
        BaseFragment workLogs = new WorkLogListFragment();
        Bundle args = new Bundle();
        // The work-log page receives ARG_IS_ALL = true through its arguments bundle.
        args.putSerializable(WorkLogListFragment.ARG_IS_ALL, true);
        workLogs.setArguments(args);
        lstFragments.add(workLogs);
        lstFragments.add(new TeamContactListFragment());

        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, null);
        viewpager.setAdapter(fragmentPagerAdapter);

        // A limit of 3 with three pages keeps every page alive, so switching buttons doesn't
        // recreate them.
        viewpager.setOffscreenPageLimit(3);

        rbTask = findViewById(R.id.rbTask);
        rbWorkLog = findViewById(R.id.rbWorkLog);
        rbTeam = findViewById(R.id.rbTeam);

        // The activity is the listener for all three buttons, so every press ends up in onClick
        // below.
        rbTask.setOnClickListener(this);
        rbWorkLog.setOnClickListener(this);
        rbTeam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.rbTask) {
            // Passing false skips the smooth-scroll animation, so the page changes at once.
            viewpager.setCurrentItem(0, false);
        } else if (id == R.id.rbWorkLog) {
            viewpager.setCurrentItem(1, false);
        } else if (id == R.id.rbTeam) {
            viewpager.setCurrentItem(2, false);
        }
        // Runs after the page switch so the base class still handles its own click ids.
        super.onClick(v);
    }
}
