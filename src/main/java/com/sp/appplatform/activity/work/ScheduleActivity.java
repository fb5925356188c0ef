/*
 * Shows a month or week calendar of the user's schedules, with the chosen day's entries listed
 * below it, and lets the user add entries through a two-button pop-up menu. Each time the shown
 * month changes, calcFromAndTo sets the first and last day of that month and loadData fetches that
 * range. Its reply marks the days that have entries and fills a map from date string to entries.
 * onDateSelected reads that map for the chosen day and feeds the list adapter. The flags isInit,
 * isNeedChangeDate and isBack2Today are set before a load and read by its reply to decide which
 * day to select; both callbacks then clear the last two.
 */
package com.sp.appplatform.activity.work;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ScheduleListAdapter;
import com.sp.appplatform.customview.ScheduleDayDecorator;
import com.sp.appplatform.customview.ScheduleTodayDecorator;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleActivity extends BaseActivity implements OnDateSelectedListener, OnBMClickListener {

    /**
     * Request code for every record screen opened here; any result with this code triggers a
     * reload in onActivityResult.
     */
    public static final int REQ_DATA_DETAIL = 4486;
    @BindView(6071)
    TextView tvMonth;
    @BindView(5969)
    TextView tvBactToToday;
    RecyclerView recyclerView;
    ImageView ivFold;
    ImageView ivPrevious;
    ImageView ivNext;
    ImageView ivAddSchedule;
    ImageView ivAddScheduleCancel;
    BoomMenuButton bmb;
    MaterialCalendarView calendarView;
    /**
     * Order matters: entry i here and in btnTitles becomes builder i, and i is the index
     * onBoomButtonClick receives.
     */
    private int[] imageResources = {R.mipmap.ico_add_schedule, R.mipmap.ico_add_worklog};
    private String[] btnTitles = {"日程", "日志"};
    /**
     * Shared by the menu and both icon animations, so they run for the same 500 ms.
     */
    private long duration = 500L;
    private List<CalendarDay> listScheduleDay = new ArrayList<>();
    /**
     * Rebuilt from scratch on each successful load. Keys are the server's date strings, and
     * lookups only succeed when these match the CommonTools.Date2String form used in
     * onDateSelected.
     */
    private Map<String, List<ScheduleEntity.Schedule>> mapScheduleDays = new HashMap<>();
    private boolean isMonthMode = true;
    private boolean isInit = true;
    private boolean isNeedChangeDate = false;
    /**
     * True only while a display-mode change is being committed, so onMonthChanged can ignore the
     * page change that the switch fires.
     */
    private boolean isChangeMode = false;
    private ScheduleListAdapter adapter;
    /**
     * Set by the back-to-today button so that the next load's reply selects today.
     */
    private boolean isBack2Today = false;
    /**
     * cToday is captured once in init; cFrom and cTo bound the month being loaded.
     */
    private Calendar cToday, cFrom, cTo;
    private ScheduleDayDecorator scheduleDayDecorator;
    /**
     * The chosen day's entries. The adapter and the item click handler both read this list by
     * position, and the category button passes it on.
     */
    private ArrayList<ScheduleEntity.Schedule> lstDaySchedule = new ArrayList<>();
    /**
     * Month and day of the calendar's current date as last handled, used to tell a real change
     * from a repeated event.
     */
    private int currentDay, currentMonth;

    @Override
    protected void init() {
        setTitleText("日程");
        tvRight.setText("分类查看");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        cToday = Calendar.getInstance();
        calcFromAndTo(Calendar.getInstance());
        tvMonth.setText(CommonTools.Date2Str(cToday.getTime().getTime(), "yyyy年MM月"));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ivFold = (ImageView) findViewById(R.id.ivFold);
        ivPrevious = (ImageView) findViewById(R.id.ivPrevious);
        ivNext = (ImageView) findViewById(R.id.ivNext);
        ivAddSchedule = (ImageView) findViewById(R.id.ivAddSchedule);
        ivAddScheduleCancel = (ImageView) findViewById(R.id.ivAddScheduleCancel);
        ivFold.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivAddSchedule.setOnClickListener(this);
        tvBactToToday.setOnClickListener(this);

        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        calendarView.setTopbarVisible(false);
        calendarView.addDecorator(new ScheduleTodayDecorator(acty));
        calendarView.setAllowClickDaysOutsideCurrentMonth(false);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Mode switches set isChangeMode around their commit, so page changes caused by a
                // switch are skipped here.
                if (isChangeMode) {
                    return;
                }
                // Only the month number is compared. On a new month the header, range and data
                // follow, and isNeedChangeDate tells the reply to select a day in the new page.
                if (currentMonth != date.getMonth()) {
                    tvMonth.setText(CommonTools.Date2Str(date.getCalendar().getTime().getTime(),
                            "yyyy年MM月"));
                    calcFromAndTo(date.getCalendar());
                    isNeedChangeDate = true;
                    loadData();
                    currentMonth = date.getMonth();
                }
                // In week mode each page turn selects the day after the calendar's current date.
                // This block clears the isNeedChangeDate set above, so unless the reply has
                // already come back, the reply takes its last branch and only refreshes the list
                // for the day chosen here.
                if (!isMonthMode && currentDay != date.getDay()) {
                    Calendar c = calendarView.getCurrentDate().getCalendar();
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    calendarView.setSelectedDate(c);
                    onDateSelected(calendarView, CalendarDay.from(c), true);
                    currentDay = date.getDay();
                    isNeedChangeDate = false;
                }

            }
        });
        calendarView.setOnDateChangedListener(this);

        // Seeded from the first page, so the first onMonthChanged only acts on a real change.
        currentMonth=calendarView.getCurrentDate().getMonth();
        currentDay=calendarView.getCurrentDate().getDay();

        initBmb();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(acty));

        // This first load runs with isInit set, so its reply selects today.
        loadData();
    }

    /**
     * Requests entries from cFrom to cTo. Both callbacks clear isBack2Today and isNeedChangeDate,
     * so a failed load does not carry them into the next one, while isInit stays set until a load
     * succeeds.
     */
    private void loadData() {
        BaseHttpRequestUtilInApp.getSchedule(CommonTools.Date2String(cFrom.getTime().getTime()),
                CommonTools.Date2String(cTo.getTime().getTime()),
                new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ScheduleEntity scheduleEntity = (ScheduleEntity) ((ResEnv) resObj).getContent();
                        List<String> lstStrSchedules = scheduleEntity.getMarkDates();
                        // Old marks, map entries and decorator are dropped before rebuilding, so
                        // days from an earlier month do not stay marked; with no mark dates the
                        // calendar ends with no schedule decorator.
                        listScheduleDay.clear();
                        mapScheduleDays.clear();
                        if (scheduleDayDecorator != null) {
                            calendarView.removeDecorator(scheduleDayDecorator);
                            scheduleDayDecorator = null;
                        }
                        if (null != lstStrSchedules && lstStrSchedules.size() > 0) {
                            for (String str : lstStrSchedules) {
                                listScheduleDay.add(CalendarDay.from(CommonTools.getDateFromStr(str)));
                            }
                            scheduleDayDecorator = new ScheduleDayDecorator(acty.getResources().getColor(R.color
                                    .main_green), listScheduleDay);
                            calendarView.addDecorator(scheduleDayDecorator);
                        }
                        if (null != scheduleEntity.getSchedulesDates() && scheduleEntity.getSchedulesDates().size() > 0) {
                            for (ScheduleEntity.ScheduleDate schedule : scheduleEntity.getSchedulesDates()) {
                                // If a date appears twice, the later entry list wins.
                                mapScheduleDays.put(schedule.getDate(), schedule.getSchedules());
                            }
                        }
                        if (isMonthMode) {
                            LogUtils.i("月模式，当前显示：" + calendarView.getCurrentDate().toString());
                        } else {
                            LogUtils.i("周模式，当前显示：" + calendarView.getCurrentDate().toString());
                        }
                        // The branches cover every flag mix. isNeedChangeDate without isBack2Today
                        // picks a day in the new page. isBack2Today, with or without the other
                        // flag, picks today. Neither flag re-reads the selected day, as after
                        // returning from a record screen.
                        if (isInit) {
                            calendarView.setSelectedDate(CalendarDay.today());
                            onDateSelected(calendarView, CalendarDay.today(), true);
                            isInit = false;
                        } else if ((isNeedChangeDate && !isBack2Today)) {
                            // Week mode picks the day after the current date; month mode picks the
                            // current date itself.
                            if (!isMonthMode) {
                                Calendar c = calendarView.getCurrentDate().getCalendar();
                                c.add(Calendar.DAY_OF_MONTH, 1);
                                calendarView.setSelectedDate(c);
                                onDateSelected(calendarView, CalendarDay.from(c), true);
                            } else {
                                calendarView.setSelectedDate(calendarView.getCurrentDate());
                                onDateSelected(calendarView, calendarView.getCurrentDate(), true);
                            }
                        } else if (isBack2Today) {
                            calendarView.setSelectedDate(cToday);
                            onDateSelected(calendarView, calendarView.getSelectedDate(), true);
                        } else if (!isNeedChangeDate) {
                            // Re-runs the lookup so the list shows fresh data for the day already
                            // selected.
                            onDateSelected(calendarView, calendarView.getSelectedDate(), true);
                        }
                        isBack2Today = false;
                        isNeedChangeDate = false;
                    }
                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String info) {
                        showSnackbarLong(info);
                        isBack2Today = false;
                        isNeedChangeDate = false;
                    }
                }, acty);
    }

    /**
     * Builds the menu with one button per title, each reporting to onBoomButtonClick through this
     * activity. The show hook swaps the add icon for the cancel icon as its animation starts. The
     * hide hook swaps them back only when its animation ends, so the cancel icon stays visible
     * while it animates out.
     */
    private void initBmb() {
        bmb = (BoomMenuButton) findViewById(R.id.bmb);
        bmb.setInFragment(true);
        bmb.setButtonEnum(ButtonEnum.TextOutsideCircle);
        bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_2_1);
        bmb.setButtonPlaceEnum(ButtonPlaceEnum.SC_2_1);
        bmb.setDuration(duration);
        bmb.setBoomInWholeScreen(false);
        for (int i = 0; i < btnTitles.length; i++)
            bmb.addBuilder(new TextOutsideCircleButton.Builder()
                    .normalImageRes(imageResources[i])
                    .normalText(btnTitles[i])
                    .rippleEffect(false)
                    .normalColorRes(R.color.transparent)
                    .highlightedColorRes(R.color.transparent)
                    .textSize(CommonTools.dip2px(acty, 5.0F))
                    .highlightedTextColorRes(R.color.font_main_gray)
                    .normalTextColorRes(R.color.font_main_gray)
                    .listener(this)
                    .buttonCornerRadius(0)
                    .shadowEffect(false)
                    .shadowCornerRadius(0));
        bmb.setDimColor(getResources().getColor(R.color.map_color0));
        bmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {

            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillHide() {
                AnimationSet as = (AnimationSet) AnimationUtils
                        .loadAnimation(acty, R.anim.as_add_schedule_cancel);
                as.setDuration(duration);
                as.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ivAddScheduleCancel.setVisibility(View.INVISIBLE);
                        ivAddSchedule.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivAddScheduleCancel.startAnimation(as);
            }

            @Override
            public void onBoomWillShow() {
                AnimationSet as = (AnimationSet) AnimationUtils
                        .loadAnimation(acty, R.anim.as_add_schedule_open_show);
                as.setDuration(duration);
                as.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        ivAddSchedule.setVisibility(View.INVISIBLE);
                        ivAddScheduleCancel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivAddScheduleCancel.startAnimation(as);
            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });
    }

    /**
     * Works on clones, so the caller's calendar is left unchanged, and sets cFrom to the first day
     * and cTo to the last day of its month. Example: for 15 February of a leap year, cFrom is 1
     * February; cTo goes to 1 February, then 1 March, then back one day to 29 February.
     */
    private void calcFromAndTo(Calendar c) {
        cFrom = ((Calendar) c.clone());
        cFrom.set(Calendar.DAY_OF_MONTH, 1);
        cTo = ((Calendar) c.clone());
        cTo.set(Calendar.DAY_OF_MONTH, 1);
        cTo.add(Calendar.MONTH, 1);
        cTo.add(Calendar.DAY_OF_MONTH, -1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPrevious) {
            calendarView.goToPrevious();
        } else if (id == R.id.ivNext) {
            calendarView.goToNext();
        } else if (id == R.id.tvBactToToday) {
            // If today is in another month, setCurrentDate fires onMonthChanged, which loads, and
            // the reply selects cToday. If the month is unchanged, nothing loads, so the day is
            // selected right here and the flag is cleared.
            isBack2Today = true;
            int shownMonth = currentMonth;
            calendarView.setCurrentDate(cToday);
            // When the month changed, onMonthChanged has already synced currentMonth inside
            // setCurrentDate, so this test holds in both cases.
            if (currentMonth == calendarView.getCurrentDate().getMonth()) {
                // Keeps the flag only if the month really moved. For example, while showing May
                // with today in June, shownMonth is May and currentMonth becomes June, so the flag
                // stays for the pending reply; within the same month it is cleared.
                isBack2Today = shownMonth != currentMonth;
                calendarView.setSelectedDate(cToday);
                onDateSelected(calendarView, calendarView.getSelectedDate(), true);
            }
        } else if (id == R.id.tvRight) {
            Intent intent = new Intent(acty, ScheduleCategoryActivity.class);
            // Hands the chosen day's entries to the category screen.
            intent.putParcelableArrayListExtra(ScheduleCategoryActivity.ARG_DAY_SCHEDULES, lstDaySchedule);
            startActivity(intent);
        } else if (id == R.id.ivFold) {
            // An open menu is closed before the mode switch.
            if (bmb.isBoomed()) {
                bmb.reboom();
            }
            if (isMonthMode) {
                isMonthMode = !isMonthMode;
                isChangeMode = true;
                // Asks the calendar to keep its position across the switch; currentMonth and
                // currentDay are not updated here.
                calendarView.state().edit()
                        .setCalendarDisplayMode(CalendarMode.WEEKS)
                        .isCacheCalendarPositionEnabled(true)
                        .commit();
                isChangeMode = false;
                ivFold.setImageResource(R.mipmap.schedule_calendar_expand);
            } else {
                isMonthMode = !isMonthMode;
                isChangeMode = true;
                calendarView.state().edit()
                        .setCalendarDisplayMode(CalendarMode.MONTHS)
                        .isCacheCalendarPositionEnabled(true)
                        .commit();
                isChangeMode = false;
                ivFold.setImageResource(R.mipmap.schedule_calendar_fold);
            }
        } else if (id == R.id.ivAddSchedule) {
            if (!bmb.isBoomed()) {
                bmb.boom();
            } else {
                bmb.reboom();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Clears the old list, then, when the map has the date, replaces it with a copy, so later
     * clears never empty the map's own lists; a day with no entries leaves an empty list. The
     * adapter is built on the first call and handed the current list afterwards, which keeps click
     * positions in step with the rows shown.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        lstDaySchedule.clear();
        String sDate = CommonTools.Date2String(date.getDate().getTime());
        if (mapScheduleDays.containsKey(sDate)) {
            lstDaySchedule = new ArrayList<>(mapScheduleDays.get(sDate));
        }
        if (adapter == null) {
            adapter = new ScheduleListAdapter(acty, lstDaySchedule);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ScheduleEntity.Schedule schedule = lstDaySchedule.get(position);
                    // Entries with a flow id open as flow records and others as table records;
                    // both return to onActivityResult with REQ_DATA_DETAIL.
                    if (!TextUtils.isEmpty(schedule.getFlowid())) {
                        openFlowRecord(schedule.getFlowid(), schedule.getRid(), REQ_DATA_DETAIL);
                    } else {
                        openTableRecord(schedule.getTid(), schedule.getRid(), REQ_DATA_DETAIL);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(lstDaySchedule);
        }
    }

    @Override
    public void onBoomButtonClick(int index) {
        // The index follows builder order from initBmb; any other index does nothing.
        switch (index) {
            case 0:
                // 新增日程
                openTableRecord("日程表", "0", REQ_DATA_DETAIL);
                break;
            case 1:
                // 新增日志
                openTableRecord("个人工作日志", "0", REQ_DATA_DETAIL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code reloads. With isNeedChangeDate false, the reply keeps the selected day
        // and refreshes its list.
        if (requestCode == REQ_DATA_DETAIL) {
            isNeedChangeDate = false;
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_schedule;
    }
}
