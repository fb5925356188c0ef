/*
 * Shows a month calendar with the selected day's schedule entries listed below it, plus a pop-up
 * menu for creating new entries. loadData fetches the range cFrom to cTo from the server, marks
 * the dates that have entries and fills mapScheduleDays. onDateSelected then copies the chosen
 * day's entries out of that map, applies the fold limit and hands them to the adapter. A month
 * change recomputes the range and reloads, and so does returning from any screen started with
 * REQ_DATA_DETAIL. The flags isInit and isNeedChangeDate are set before a load and read in its
 * success callback to decide which date is selected afterwards.
 */
package com.sp.appplatform.activity.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceAlignmentEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.ScheduleActivity;
import com.sp.appplatform.activity.work.ScheduleCategoryActivity;
import com.sp.appplatform.adapter.ScheduleListAdapter;
import com.sp.appplatform.customview.ScheduleDayDecorator;
import com.sp.appplatform.customview.ScheduleTodayDecorator;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.ResEnv;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles date taps itself and is the click listener for each boom menu button.
 */
public class BlockScheduleFragment extends BaseFragment implements OnDateSelectedListener, OnBMClickListener {
    /**
     * Request code for every screen this fragment starts; onActivityResult matches on it to reload
     * the month.
     */
    public static final int REQ_DATA_DETAIL = 4486;

    @BindView(4542)
    MaterialCalendarView calendarView;
    @BindView(5659)
    RecyclerView rvList;
    @BindView(4961)
    ImageView ivAddScheduleCancel;
    @BindView(4376)
    BoomMenuButton bmb;
    @BindView(5995)
    TextView tvCreate;
    @BindView(6179)
    TextView tvToCategory;
    @BindView(4981)
    ImageView ivExpand;

    /**
     * Parallel arrays indexed by menu button position, so index 0 and 1 must line up with the
     * cases in onBoomButtonClick.
     */
    private int[] imageResources = {R.mipmap.ico_add_schedule, R.mipmap.ico_add_worklog};
    private String[] btnTitles = {"日程", "日志"};
    /**
     * Animation length in milliseconds, shared by the boom menu and the cancel icon's show and
     * hide animations.
     */
    private long duration = 500;

    private int iFoldCount = 3;//列表展开前，最多显示几个日程
    /**
     * First and last day of the loaded month, set by calcFromAndTo and read by loadData, so
     * calcFromAndTo must run before any load.
     */
    private Calendar cFrom, cTo;
    /**
     * Last month and day seen by the month listener, compared with each new value to tell which
     * part of the calendar's current date changed.
     */
    private int currentMonth;
    private int currentDay;
    private List<CalendarDay> listScheduleDay = new ArrayList<>();//存放有计划的日期
    private Map<String, List<ScheduleEntity.Schedule>> mapScheduleDays = new HashMap<>();//存放当前页面所有的计划
    private ScheduleDayDecorator scheduleDayDecorator;
    /**
     * True only until the first successful load, which selects today.
     */
    private boolean isInit = true;
    private boolean isNeedChangeDate = false;//月份切换后加载数据时，需要把选中日期变更为当前日期的下一天
    private ScheduleListAdapter adapter;
    /**
     * Full entry list for the selected day, either cleared or replaced with a copy of the map's
     * list on each selection, so changes to it never reach mapScheduleDays.
     */
    private ArrayList<ScheduleEntity.Schedule> lstDaySchedule = new ArrayList<>();
    /**
     * Holds either the first iFoldCount entries or all of them; the adapter shows this list and
     * the click handler indexes into it.
     */
    private ArrayList<ScheduleEntity.Schedule> lstDaySchedule4Show = new ArrayList<>();//用于展示的列表
    private boolean isShowAll = false;//列表是否全部展开

    /**
     * Only inflates the layout; widget setup is done in init.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_block_schedule, container, false);
    }

    /**
     * calcFromAndTo runs first because loadData reads cFrom and cTo. loadData runs last, after the
     * calendar, list and menu are set up, because its callback selects a date and fills the list.
     */
    @Override
    protected void init() {
        //获取日历起始和终止日期
        calcFromAndTo(Calendar.getInstance());

        //设置日历属性
        calendarView.setTopbarVisible(false);
        calendarView.addDecorator(new ScheduleTodayDecorator(acty));
        calendarView.setAllowClickDaysOutsideCurrentMonth(false);
        // A month change reloads the data for the new range, while a change in the day part only
        // moves the selection without a request. Both blocks can run for the same event.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Example: paging from March to April passes an April date, so calcFromAndTo sets
                // cFrom to 1 April and cTo to 30 April before the reload.
                if (currentMonth != date.getMonth()) {//月份变化
                    calcFromAndTo(date.getCalendar());
                    // The flag is set before loadData so the success callback selects the day
                    // after the newly shown month's current date instead of keeping the old
                    // selection.
                    isNeedChangeDate = true;
                    loadData();
                    // Stored after the request starts; the callback reads cFrom, cTo and the flag,
                    // not currentMonth.
                    currentMonth = date.getMonth();
                }
                if (currentDay != date.getDay()) {
                    // Same rule as the reload path: the selection moves to the day after the
                    // calendar's current date.
                    Calendar calendar = calendarView.getCurrentDate().getCalendar();//以currentDate为基准
                    calendar.add(Calendar.DATE, 1);
                    calendarView.setSelectedDate(calendar);
                    // Called directly so the list follows the new selection.
                    onDateSelected(calendarView, CalendarDay.from(calendar), true);
                    currentDay = date.getDay();
                }
            }
        });
        calendarView.setOnDateChangedListener(this);
        // Seeds the comparison values so the first month callback does not treat the starting page
        // as a change.
        currentMonth = calendarView.getCurrentDate().getMonth();
        currentDay = calendarView.getCurrentDate().getDay();

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(acty));
        
        //设置bmb
        initBmb();
        loadData();
    }

    /**
     * On success the old marks and map are discarded and rebuilt, then a date is chosen: today if
     * isInit is set, else the day after the current date if isNeedChangeDate is set, else the
     * existing selection. On failure only a snackbar appears, so the previous marks and list stay
     * on screen.
     */
    private void loadData() {
        BaseHttpRequestUtilInApp.getSchedule(CommonTools.Date2String(cFrom.getTime().getTime()), CommonTools.Date2String(cTo.getTime().getTime()), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // Both casts assume the payload is a ResEnv whose content is a ScheduleEntity; any
                // other type throws ClassCastException.
                ResEnv result = (ResEnv) resObj;
                ScheduleEntity scheduleEntity = (ScheduleEntity) result.getContent();
                List<String> lstDateSchedule = scheduleEntity.getMarkDates();

                //更新日历里的有日程的日期
                listScheduleDay.clear();
                mapScheduleDays.clear();
                // The previous decorator is removed on every load. A new one is added only when
                // mark dates exist.
                if (scheduleDayDecorator != null) calendarView.removeDecorator(scheduleDayDecorator);
                scheduleDayDecorator = null;
                if (lstDateSchedule != null && lstDateSchedule.size() > 0) {
                    for (String dateStr : lstDateSchedule) {
                        // Each mark string is parsed by CommonTools.getDateFromStr and wrapped as
                        // a CalendarDay for the decorator.
                        listScheduleDay.add(CalendarDay.from(CommonTools.getDateFromStr(dateStr)));
                    }
                    //更新装饰
                    scheduleDayDecorator = new ScheduleDayDecorator(acty.getResources().getColor(R.color.main_green), listScheduleDay);
                    calendarView.addDecorator(scheduleDayDecorator);
                }

                //更新当前页的所有日程安排
                if (scheduleEntity.getSchedulesDates() != null && scheduleEntity.getSchedulesDates().size() > 0) {
                    for (ScheduleEntity.ScheduleDate item : scheduleEntity.getSchedulesDates()) {
                        // Keys are the server's date strings. onDateSelected looks them up with
                        // CommonTools.Date2String, so both formats must match.
                        mapScheduleDays.put(item.getDate(), item.getSchedules());
                    }
                }

                //更新列表
                if (isInit) {//初始化加载当前日期数据
                    // The first load selects today whichever page is showing, and isInit is then
                    // cleared so later loads never do this again.
                    calendarView.setSelectedDate(CalendarDay.today());
                    onDateSelected(calendarView, CalendarDay.today(), true);
                    isInit = false;
                } else if (isNeedChangeDate) {
                    Calendar calendar = calendarView.getCurrentDate().getCalendar();//以currentDate为基准
                    calendar.add(Calendar.DATE, 1);
                    calendarView.setSelectedDate(calendar);
                    onDateSelected(calendarView, CalendarDay.from(calendar), true);
                } else {
                    // Refills the list for the date that was selected before the reload; if
                    // nothing is selected, onDateSelected returns at its null check.
                    onDateSelected(calendarView, calendarView.getSelectedDate(), true);
                }
                // Reset after every successful load, so the next reload (e.g. after returning from
                // a detail screen) keeps the selected date.
                isNeedChangeDate = false;
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errorMsg) {
                showSnackbarLong(errorMsg);
            }
        }, acty);
    }

    /**
     * Handles the create, category, more and expand controls by comparing the tapped view's
     * resource id.
     */
    @OnClick({5995, 6179, 6072, 4981})
    void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCreate) {
            // Only opens the two-button menu; navigation happens in onBoomButtonClick.
            bmb.boom();
        } else if (id == R.id.tvToCategory) {
            Intent intent = new Intent(acty, ScheduleCategoryActivity.class);
            // The full day list is sent, not the folded one.
            intent.putParcelableArrayListExtra("daySchedules", lstDaySchedule);
            startActivityForResult(intent, REQ_DATA_DETAIL);
        } else if (id == R.id.tvMore) {
            Intent intentMore = new Intent(acty, ScheduleActivity.class);
            // This screen also uses REQ_DATA_DETAIL, so returning from it reloads the month.
            startActivityForResult(intentMore, REQ_DATA_DETAIL);
        } else if (id == R.id.ivExpand) {
            // The fold state is kept across date changes, so once expanded every day shows all its
            // entries until this is tapped again.
            isShowAll = !isShowAll;
            ivExpand.setImageResource(isShowAll ? R.mipmap.schedule_calendar_fold : R.mipmap.schedule_calendar_expand);
            // onDateSelected never reads the widget, so passing null only re-applies the fold
            // state to the selected date.
            onDateSelected(null, calendarView.getSelectedDate(), true);
        }
    }

    /**
     * Example: input 15 March gives cFrom 1 March and cTo 31 March (1 March, plus one month is 1
     * April, minus one day). Moving to day 1 before adding the month keeps 31 January from
     * clamping into February. The input is cloned, so the caller's calendar is left unchanged.
     */
    private void calcFromAndTo(Calendar calendarFrom) {
        cFrom = (Calendar) calendarFrom.clone();
        cFrom.set(Calendar.DATE, 1);

        cTo = (Calendar) calendarFrom.clone();
        cTo.set(Calendar.DATE, 1);
        cTo.add(Calendar.MONTH, 1);
        cTo.add(Calendar.DATE, -1);
    }

    /**
     * Called by calendar taps, the month listener, the load callback and the expand toggle. It
     * looks up the date's formatted key in mapScheduleDays, copies that list, then builds the
     * shown list. Example with iFoldCount 3: five entries show the first three and reveal
     * ivExpand, and after expanding all five show. Three entries show all three and hide ivExpand.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // getSelectedDate may return null when nothing is selected.
        if(date == null){
            return;
        }
        //根据选择的日期填充列表
        lstDaySchedule.clear();
        String dateSelected = CommonTools.Date2String(date.getDate().getTime());
        if (mapScheduleDays.containsKey(dateSelected)) {
            lstDaySchedule = new ArrayList<>(mapScheduleDays.get(dateSelected));
        }

        //控制列表展示行数
        if (lstDaySchedule.size() > iFoldCount) {
            ivExpand.setVisibility(View.VISIBLE);
            if (!isShowAll) {
                // A subList view would fail once lstDaySchedule is cleared on the next selection,
                // so it is copied into its own list.
                lstDaySchedule4Show = new ArrayList<>(lstDaySchedule.subList(0, iFoldCount));
            } else {
                lstDaySchedule4Show = new ArrayList<>(lstDaySchedule);
            }
        } else {
            ivExpand.setVisibility(View.GONE);
            lstDaySchedule4Show = new ArrayList<>(lstDaySchedule);
        }

        // The adapter is created once. Later selections only swap its data.
        if (adapter == null) {
            adapter = new ScheduleListAdapter(acty, lstDaySchedule4Show);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the field at click time. It is the same list last given to setNewData,
                    // so positions match what is displayed.
                    ScheduleEntity.Schedule clickedModule = lstDaySchedule4Show.get(position);

                    // A non-empty flow id opens the entry as a flow record, otherwise it opens by
                    // table id. Both pass the record id and REQ_DATA_DETAIL, so returning reloads
                    // the month.
                    if (!TextUtils.isEmpty(clickedModule.getFlowid())) {
                        openFlowRecord(clickedModule.getFlowid(), clickedModule.getRid(), REQ_DATA_DETAIL);
                    } else {
                        openTableRecord(clickedModule.getTid(), clickedModule.getRid(), REQ_DATA_DETAIL);
                    }
                }
            });
            rvList.setAdapter(adapter);
        } else {
            adapter.setNewData(lstDaySchedule4Show);
        }
    }


    /**
     * Configures the boom menu during init: two text-outside-circle buttons placed inside the
     * fragment rather than across the whole screen, aligned to the top, with the cancel icon
     * animated alongside.
     */
    private void initBmb() {
        bmb.setInFragment(true);
        bmb.setButtonEnum(ButtonEnum.TextOutsideCircle);
        bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_2_1);
        bmb.setButtonPlaceEnum(ButtonPlaceEnum.SC_2_1);
        bmb.setButtonPlaceAlignmentEnum(ButtonPlaceAlignmentEnum.Top);
        bmb.setDuration(duration);
        bmb.setBoomInWholeScreen(false);

        // The count of 2 must match imageResources, btnTitles, and the DOT_2_1 / SC_2_1 layouts.
        // onBoomButtonClick relies on this order for its index.
        for (int i = 0; i < 2; i++) {
            TextOutsideCircleButton.Builder tocButton = new TextOutsideCircleButton.Builder()
                    .normalImageRes(imageResources[i])
                    .normalText(btnTitles[i])
                    .rippleEffect(false).normalColorRes(R.color.transparent).highlightedColorRes(R.color.transparent).textSize(CommonTools.dip2px(acty, 5.0F))
                    .highlightedTextColorRes(R.color.font_main_gray).normalTextColorRes(R.color.font_main_gray)
                    .listener(this)
                    .buttonCornerRadius(0).shadowEffect(false).shadowCornerRadius(0);

            bmb.addBuilder(tocButton);
        }
        // Color used to dim the background while the menu is open.
        bmb.setDimColor(getResources().getColor(R.color.map_color0));

        // Only the will-hide and will-show events are used, to animate the cancel icon; the other
        // callbacks are empty because taps arrive through onBoomButtonClick.
        bmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onBoomWillHide() {
                AnimationSet hideAnim = (AnimationSet) AnimationUtils.loadAnimation(acty, R.anim.as_add_schedule_cancel);
                // The same duration as the menu keeps the icon animation in step with the boom.
                hideAnim.setDuration(duration);
                hideAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hidden only when the animation ends, so the icon stays visible while it
                        // plays.
                        ivAddScheduleCancel.setVisibility(View.INVISIBLE);
                    }
                });
                ivAddScheduleCancel.startAnimation(hideAnim);
            }

            @Override
            public void onBoomWillShow() {
                AnimationSet showAnim = (AnimationSet) AnimationUtils.loadAnimation(acty, R.anim.as_add_schedule_open_show);
                showAnim.setDuration(duration);
                showAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Made visible at start so the show animation is seen.
                        ivAddScheduleCancel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
                ivAddScheduleCancel.startAnimation(showAnim);
            }

            @Override
            public void onBoomDidHide() {
            }

            @Override
            public void onBoomDidShow() {
            }

            @Override
            public void onBackgroundClick() {
            }

            @Override
            public void onClicked(int index, BoomButton boomButton) {
            }
        });
    }

    /**
     * Index 0 opens the table named in the first case and index 1 the table named in the second,
     * both with record id "0" and REQ_DATA_DETAIL. Any other index does nothing.
     */
    @Override
    public void onBoomButtonClick(int index) {
        switch (index) {
            case 0:
                openTableRecord("日程表", "0", REQ_DATA_DETAIL);
                break;
            case 1:
                openTableRecord("个人工作日志", "0", REQ_DATA_DETAIL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for this request triggers a reload. The flag is cleared so the current
        // selection is kept.
        if (requestCode == REQ_DATA_DETAIL) {
            isNeedChangeDate = false;
            loadData();
        }
        // Called for every request code, so the base class still receives results for requests it
        // started.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
