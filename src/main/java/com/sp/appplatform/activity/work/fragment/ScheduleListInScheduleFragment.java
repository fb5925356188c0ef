/*
 * Shows one day's schedules of a single ScheduleType as a to-do list and, optionally, a separate
 * finished list. init reads the type and the show-done flag from the arguments. initData then
 * splits the "daySchedules" argument list into two field lists, reports the to-do count to the
 * listener, and builds a RecyclerView adapter for the to-do list and another only when the
 * finished list has rows. Clicking a row in either list opens the schedule's flow record when it
 * has a flow id, and otherwise its table record. The count listener has to be set before init
 * runs, because initData is the only place it is called.
 */
package com.sp.appplatform.activity.work.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ScheduleListDoneInCategoryAdapter;
import com.sp.appplatform.adapter.ScheduleListTodoInCategoryAdapter;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.appplatform.enums.ScheduleType;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListInScheduleFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.llFinish)
    LinearLayout llFinish;
    @BindView(R.id.rvListFinish)
    RecyclerView rvListFinish;
    @BindView(R.id.vDivide)
    View vDivide;

    /**
     * Matched against each schedule's type with ==, so if the argument is absent this is null and
     * only schedules with a null type are kept.
     */
    private ScheduleType type;
    /**
     * When false, every matching schedule goes to the to-do list whatever its status, and the
     * finished section is never made visible.
     */
    private boolean isShowDone;
    private OnScheduleCountListener onScheduleCountListener;

    private ScheduleListTodoInCategoryAdapter todoAdapter;
    private ScheduleListDoneInCategoryAdapter doneAdapter;


    /**
     * Filled by initData; the click handlers index these lists directly with the adapter position.
     */
    private List<ScheduleEntity.Schedule> lstDayScheduleTodo = new ArrayList<>();
    private List<ScheduleEntity.Schedule> lstDayScheduleDone = new ArrayList<>();

    public static final String ARG_SCHEDULE_TYPE = "scheduleType";
    public static final String ARG_SHOW_DONE = "showDone";

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_schedule_list_in_category, viewGroup, false);
    }

    @Override
    protected void init() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        type = (ScheduleType) getArguments().getSerializable(ARG_SCHEDULE_TYPE);
        isShowDone = getArguments().getBoolean(ARG_SHOW_DONE, false);
        initData();
    }

    protected void initData() {
        // Cleared first so a repeated call does not keep schedules from an earlier pass.
        lstDayScheduleTodo.clear();
        lstDayScheduleDone.clear();
        List<ScheduleEntity.Schedule> lstSchedule = getArguments().getParcelableArrayList("daySchedules");
        if (lstSchedule != null && lstSchedule.size() > 0) {
            for (ScheduleEntity.Schedule schedule : lstSchedule) {
                if (schedule.getType() == type) {
                    if (isShowDone) {
                        if ("todo".equals(schedule.getStatus())) {
                            lstDayScheduleTodo.add(schedule);
                        } else {
                            lstDayScheduleDone.add(schedule);
                        }
                    } else {
                        lstDayScheduleTodo.add(schedule);
                    }
                }
            }
        }

        if (null != onScheduleCountListener) {
            onScheduleCountListener.onScheduleCount(lstDayScheduleTodo.size());
        }

        if (lstDayScheduleDone.size() > 0) {
            llFinish.setVisibility(View.VISIBLE);
        }
        // The divider between the sections is shown only when both lists have rows.
        if (lstDayScheduleTodo.size()>0&&lstDayScheduleDone.size()>0) {
            vDivide.setVisibility(View.VISIBLE);
        }

        todoAdapter = new ScheduleListTodoInCategoryAdapter(acty, lstDayScheduleTodo);
        todoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScheduleEntity.Schedule clickedSchedule = lstDayScheduleTodo.get(position);
                // A non-empty flow id routes to the flow record; a null or empty one falls back to
                // the table record keyed by tid and rid.
                if (!TextUtils.isEmpty(clickedSchedule.getFlowid())) {
                    openFlowRecord(clickedSchedule.getFlowid(), clickedSchedule.getRid());
                } else {
                    openTableRecord(clickedSchedule.getTid(), clickedSchedule.getRid());
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(acty));
        rvList.setAdapter(todoAdapter);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, (int) acty.getResources().getDimension(R.dimen.height_item_divider_dialog)));

        // The finished adapter is built only when there are finished rows, so doneAdapter stays
        // null otherwise.
        if (lstDayScheduleDone.size() > 0) {
            llFinish.setVisibility(View.VISIBLE);
            doneAdapter = new ScheduleListDoneInCategoryAdapter(acty, lstDayScheduleDone);
            doneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ScheduleEntity.Schedule clickedSchedule = lstDayScheduleDone.get(position);
                    if (!TextUtils.isEmpty(clickedSchedule.getFlowid())) {
                        openFlowRecord(clickedSchedule.getFlowid(), clickedSchedule.getRid());
                    } else {
                        openTableRecord(clickedSchedule.getTid(), clickedSchedule.getRid());
                    }
                }
            });
            rvListFinish.setLayoutManager(new LinearLayoutManager(acty));
            rvListFinish.setAdapter(doneAdapter);
            rvListFinish.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, (int) acty.getResources().getDimension(R.dimen.height_item_divider_dialog)));
        }
    }

    public void setOnScheduleCountListener(OnScheduleCountListener onScheduleCountListener) {
        this.onScheduleCountListener = onScheduleCountListener;
    }


    /**
     * Receives the number of to-do schedules left after filtering, once per initData call.
     */
    public interface OnScheduleCountListener {
        void onScheduleCount(int count);
    }
}
