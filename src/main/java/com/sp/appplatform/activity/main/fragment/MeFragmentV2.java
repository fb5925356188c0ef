/*
 * Builds the personal "me" tab. It shows the logged-in user's name, post and avatar, with a
 * coloured last-character badge as the avatar fallback. From init it starts independent requests:
 * this month's salary behind a show/hide toggle, approved performance scores compared with the
 * previous record, this week's attendance coloured on a seven-day grid, remaining leave balances,
 * and a grid of common app shortcuts. Every request is disposed at ON_DESTROY, and four of them
 * report completion through the shared isDismissDialog counter. onActivityResult handles results
 * from the avatar picker (188) and from the scan screen (1099), which the app_scan menu entry
 * opens.
 */
package com.sp.appplatform.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.me.AddContactActivity;
import com.sp.appplatform.activity.me.AttachManageActivity;
import com.sp.appplatform.activity.me.MonthStatisticsActivity;
import com.sp.appplatform.activity.me.SelfProfileActivity;
import com.sp.appplatform.activity.work.hr.SalaryActivity;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.adapter.VacationAdapter;
import com.sp.appplatform.adapter.WeekDayAdapter;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.entity.SalaryEntity;
import com.sp.appplatform.entity.WeekDayEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.VacationEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * desc   : 我的
 */

public class MeFragmentV2 extends BaseFragment {
    /**
     * Both the name and post labels are bound in onClickUser, so clicking either one opens
     * SelfProfileActivity.
     */
    @BindView(R.id.tvUserName)
    protected TextView tvUserName;
    @BindView(R.id.tvUserDesc)
    protected TextView tvUserDesc;

    /**
     * Filled by Glide in init, and refilled with the same options after a successful avatar upload
     * in onActivityResult.
     */
    @BindView(R.id.iv_avatar)
    protected ImageView ivAvatar;

    //头像获取失败，显示名字
    @BindView(R.id.tv_name_avatar)
    protected TextView tvNameAvatar;

    /**
     * Clicks go through onAttachLayoutClicked to AttachManageActivity.
     */
    @BindView(R.id.ll_attach)
    protected RelativeLayout llAttach;

    /**
     * Shows either the raw salary value or the mask "****元", depending on isDisplay; ivDisplay
     * flips between the two.
     */
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    /**
     * Hidden entirely when the salary request fails. Its click handler is attached only after a
     * non-empty salary list arrives.
     */
    @BindView(R.id.rl_salary)
    RelativeLayout rlSalary;

    /**
     * Hidden when the performance query fails. Clicking it opens the full record list built from
     * the same query.
     */
    @BindView(R.id.rl_performance)
    RelativeLayout rlPerformance;
    /**
     * Receives the latest score with the score part enlarged and green, or a text such as "数据缺失"
     * or "无数据" when data is absent.
     */
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    /**
     * Describes the change against the second record; it is left untouched when there is no second
     * record.
     */
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    /**
     * Switched to an up or down arrow by the sign of the score difference, and made invisible when
     * the two scores are equal.
     */
    @BindView(R.id.iv_up)
    ImageView ivUp;

    /**
     * Opens MonthStatisticsActivity; the listener is set unconditionally in init.
     */
    @BindView(R.id.rl_checkin)
    RelativeLayout rlCheckIn;
    /**
     * Seven-column grid with one cell per weekday. It gets its adapter only after the attendance
     * request answers, on success or on error.
     */
    @BindView(R.id.rv_week_day)
    RecyclerView rvWeekDay;

    /**
     * Hidden when the leave-balance request fails.
     */
    @BindView(R.id.rl_vacation)
    RelativeLayout rlVacation;
    /**
     * Three-column grid of leave balances, given an adapter only for a non-empty list.
     */
    @BindView(R.id.rv_vacation)
    RecyclerView rvVacation;

    /**
     * Four-column grid of shortcut apps, built in initUserMenuList.
     */
    @BindView(R.id.rv_common_apps)
    RecyclerView rvCommonApps;

    /**
     * Starts as an empty list in init and is replaced only by non-empty server content. The grid
     * therefore shows nothing, rather than failing, when the server returns no items.
     */
    List<MenuItemEntity> meMenuList;
    UserMenuListAdapter userAdapter;

    GridLayoutManager userManager;
    /**
     * Holds exactly what the server returned, which may be null or empty; only a non-empty list
     * reaches the adapter.
     */
    List<VacationEntity> lstVacations;

    /**
     * Seven entries from getWeekDay, Monday first. The attendance loop recolours these objects in
     * place before they are handed to WeekDayAdapter.
     */
    List<WeekDayEntity> lstWeekdays;

    /**
     * False by default, so the salary starts masked. Each tap on ivDisplay flips it.
     */
    boolean isDisplay = false;
    /**
     * Cleared by the Glide failure listener. While it is false, tapping the name badge does not
     * open the image viewer.
     */
    boolean isHaveAvatar = true;

    /**
     * Reassigned in init to centre-crop, round the corners by 100 and skip both the disk and
     * memory caches. The reload after an upload uses these same options, so the new picture is
     * fetched again instead of being served from a cached copy.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * Counts completed requests for dismissAllDialog. It is an int counter despite its name and is
     * never reset.
     */
    int isDismissDialog = 0;

    /**
     * Read once in init. The name feeds the avatar badge, the performance query and the detail
     * title; eNum feeds the attendance request.
     */
    String name, eNum;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; attaching is left to the
        // fragment framework.
        return inflater.inflate(R.layout.fragment_me_v2,container,false);
    }

    @Override
    protected void init() {
        // These fields must be set first, because the badge text, the avatar URL and the
        // performance condition below all read them.
        name = RuntimeParams.getLoginInfoEntity().getUser();
        eNum = RuntimeParams.getLoginInfoEntity().geteNum();
        tvUserName.setText(name);
        tvUserDesc.setText(RuntimeParams.getLoginInfoEntity().getPost());

        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        // Takes the last character of the name, so a three-character name yields its third
        // character. An empty name makes substring throw.
        tvNameAvatar.setText(name.substring(name.length()-1,name.length()));
        // The badge colour comes from CommonTools.getNameBackground applied to the same user name,
        // so a given name always maps to the same background.
        tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser())));
        // The avatar URL is derived from the employee number and wrapped in
        // GlideUrlWithoutSession, then loaded into ivAvatar with the uncached, rounded options.
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()))).
                apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Records that no avatar exists. Returning false lets Glide continue its
                        // normal failure handling on the target.
                        isHaveAvatar = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on ivAvatar itself.
                        return false;
                    }
                }).transition(new DrawableTransitionOptions()).into(ivAvatar);

        // 我的您本月薪资，获取工资单
        BaseHttpRequsetUtisInAppV3.getSalaryDetail("0")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<SalaryEntity>>() {
                    @Override
                    public void onNext(List<SalaryEntity> resultList) {
                        // Only the first entry's value is shown. With a null or empty list the
                        // text becomes "暂无数据", and neither the toggle nor the detail click is
                        // installed.
                        if(resultList!=null && resultList.size()>0) {
                            // Captured as an effectively final local, so the toggle listener below
                            // can redisplay it without another request.
                            String salary = resultList.get(0).getValue();
                            // The initial state honours isDisplay; with the default false this
                            // shows the mask and the closed-eye icon.
                            tvSalary.setText(isDisplay?salary:"****元");
                            ivDisplay.setImageDrawable(isDisplay?acty.getResources().getDrawable(R.mipmap.ic_salary_open):
                                    acty.getResources().getDrawable(R.mipmap.ic_salary_close));
                            ivDisplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flips the state and then redraws both the text and the icon,
                                    // so the two always agree.
                                    isDisplay = !isDisplay;
                                    tvSalary.setText(isDisplay?salary:"****元");
                                    ivDisplay.setImageDrawable(isDisplay?acty.getResources().getDrawable(R.mipmap.ic_salary_open):
                                            acty.getResources().getDrawable(R.mipmap.ic_salary_close));
                                }
                            });

                            // Opens the full salary screen, but only once salary data exists.
                            rlSalary.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(acty, SalaryActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        else
                            tvSalary.setText("暂无数据");
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // On failure the whole salary block disappears instead of showing stale or
                        // empty text.
                        rlSalary.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // One of four completions that drive the shared loading-dialog counter.
                        dismissAllDialog();
                    }
                });


        /**
         * 我的上月绩效百分比，并与上上月做对比
         */
        TableListEntity.Request request = new TableListEntity.Request();
        // Queries the generic table service by table name. Only records whose field4 is "审批通过" and
        // whose field9 equals the user's name are requested.
        request.setTableid("绩效评分表");
        // 单引号转义，避免姓名破坏查询条件
        request.setCondition("field4 = '审批通过' and field9 = '"+name.replace("'", "''")+"'");
        // Asks for four view fields. The code below reads column 1 of a record as a period text
        // and column 2 as the numeric score.
        request.setViewfield(" field2 field3 field6 field7");
        // Only page 0 is read; the code treats record 0 as the latest period and record 1 as the
        // one before it.
        request.setPage("0");
        BaseHttpRequsetUtisV3.queryTableList(request)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableListEntity> resEnv) {
                        // A null content leaves the performance block unchanged and skips the
                        // click handler.
                        if (resEnv.getContent() != null) {
                            List<List<TableListEntity.Field>> lstRecords = resEnv.getContent().getLstRecords();
                            if (lstRecords != null && lstRecords.size() > 0) {
                                // Record 0 is shown only when its period column is non-empty;
                                // otherwise the text becomes "数据缺失", but the click handler is
                                // still installed.
                                if (!TextUtils.isEmpty(lstRecords.get(0).get(1).getVal())) {
                                    // Drops the first five characters of the period, then appends
                                    // "月", the score and "分". With score 85 the text ends in
                                    // "月85分".
                                    String str = lstRecords.get(0).get(1).getVal().substring(5)+"月"+lstRecords.get(0).get(2).getVal()+"分";
                                    SpannableString spannableString = new SpannableString(str);
                                    // Both spans cover the characters between the first "月" and
                                    // the first "分", which is exactly the score, making it 1.2
                                    // times larger and green.
                                    spannableString.setSpan(new RelativeSizeSpan(1.2f),str.indexOf("月")+1,str.indexOf("分"),
                                            0);
                                    spannableString.setSpan(new ForegroundColorSpan(Color.GREEN),str.indexOf("月")+1,str.indexOf("分"),
                                            0);
                                    tvPercent.setText(spannableString);
                                }
                                else
                                    tvPercent.setText("数据缺失");

                                rlPerformance.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The detail list receives the same request object, so it
                                        // shows exactly the rows this summary was built from,
                                        // titled with the user's name.
                                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                                        intent.putExtra("request",request);
                                        intent.putExtra("title",name);
                                        startActivity(intent);
                                    }
                                });

                                // A comparison needs a second record with a non-empty period. Both
                                // scores are parsed as floats, so a non-numeric score throws
                                // NumberFormatException. For example, 85.5 against 80 gives 5.5.
                                if (lstRecords.size()>1 && !TextUtils.isEmpty(lstRecords.get(1).get(1).getVal())) {
                                    float val = (Float.parseFloat(lstRecords.get(0).get(2).getVal()))-(Float.parseFloat(lstRecords.get(1).get(2).getVal()));
                                    // A positive difference produces text such as "对比…月上升了5.5分",
                                    // with the number after "了" enlarged and red, plus the up
                                    // arrow.
                                    if (val > 0) {
                                        String str = "对比"+lstRecords.get(1).get(1).getVal().substring(5)+"月上升了"+val+"分";
                                        SpannableString spannableString = new SpannableString(str);
                                        spannableString.setSpan(new RelativeSizeSpan(1.2f),str.indexOf("了")+1,str.indexOf("分"),
                                                0);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),str.indexOf("了")+1,str.indexOf("分"),
                                                0);
                                        tvCompare.setText(spannableString);

                                        ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                                    }
                                    else if (val < 0) {
                                        // The difference is negated so the text reads as a drop by
                                        // a positive amount. A score of 78 against 80 gives
                                        // "下降了2.0分" and the down arrow.
                                        String str = "对比"+lstRecords.get(1).get(1).getVal().substring(5)+"月下降了"+(-val)+"分";
                                        SpannableString spannableString = new SpannableString(str);
                                        spannableString.setSpan(new RelativeSizeSpan(1.2f),str.indexOf("了")+1,str.indexOf("分"),
                                                0);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),str.indexOf("了")+1,str.indexOf("分"),
                                                0);
                                        tvCompare.setText(spannableString);
                                        ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                                    }
                                    else if (val == 0) {
                                        // Equal scores show a "持平" text. The arrow is made
                                        // INVISIBLE rather than GONE, so the layout keeps its
                                        // space.
                                        tvCompare.setText("与"+lstRecords.get(1).get(1).getVal().substring(5)+"月持平");

                                        ivUp.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            else
                                tvPercent.setText("无数据");
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // On failure the whole performance block disappears.
                        rlPerformance.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });


        // 点击打开月度考勤统计
        rlCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthStatisticsActivity.class);
                startActivity(intent);
            }
        });

        /**
        获取考勤周日历
         */
        lstWeekdays = getWeekDay();

        // 获取每日考勤结果，显示在考勤日历上
        showLoadingDialog();
        // The attendance range runs from the first to the last generated weekday, Monday through
        // Sunday, and is filtered by employee number. The loading dialog opened just before is
        // closed through the shared counter.
        BaseHttpRequsetUtisInAppV3.getKaoqinList(lstWeekdays.get(0).day,lstWeekdays.get(lstWeekdays.size()-1).day,eNum)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<KaoqinEntity>>() {
                    @Override
                    public void onNext(List<KaoqinEntity> kaoqinList) {
                        if (kaoqinList != null && kaoqinList.size() > 0) {
                            // Each entry colours the weekday of its own date, so a day without an
                            // entry stays grey and a later entry of the same day overrides an
                            // earlier one. A null status throws. Statuses that match none of the
                            // groups keep the grey default.
                            for (int i=0;i<kaoqinList.size();i++) {
                                KaoqinEntity kaoqinEntity = kaoqinList.get(i);
                                WeekDayEntity weekDay = null;
                                for (WeekDayEntity day : lstWeekdays) {
                                    if (day.day.equals(kaoqinEntity.getDay())) weekDay = day;
                                }
                                // Entries whose date falls outside this week are ignored.
                                if (weekDay == null) continue;
                                // Shift names are matched exactly, and the other groups by
                                // substring, in the order blue, yellow, red. A status that
                                // contains both "请假" and "异常" therefore becomes yellow.
                                if (kaoqinEntity.getStatus().equals("正常班") || kaoqinEntity.getStatus().equals("上午班") ||
                                        kaoqinEntity.getStatus().equals("下午班"))
                                    weekDay.setColor(Color.BLUE);
                                else if (kaoqinEntity.getStatus().contains("请假"))
                                    weekDay.setColor(Color.YELLOW);
                                else if (kaoqinEntity.getStatus().contains("未打卡") || kaoqinEntity.getStatus().contains("异常") ||
                                        kaoqinEntity.getStatus().contains("缺卡"))
                                    weekDay.setColor(Color.RED);
                            }
                        }

                        // The grid is built after the colouring loop, so the adapter receives the
                        // final colours. With an empty or null list every day stays grey.
                        WeekDayAdapter weekDayAdapter = new WeekDayAdapter(acty,lstWeekdays);
                        GridLayoutManager manager = new GridLayoutManager(acty,7);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        rvWeekDay.setLayoutManager(manager);
                        rvWeekDay.setAdapter(weekDayAdapter);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // The error path still builds the same seven-column grid, with every day
                        // in its default grey, so the calendar never stays blank.
                        LogUtils.e("获取考勤结果表失败："+e.getMsg());
                        WeekDayAdapter weekDayAdapter = new WeekDayAdapter(acty,lstWeekdays);
                        GridLayoutManager manager = new GridLayoutManager(acty,7);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        rvWeekDay.setLayoutManager(manager);
                        rvWeekDay.setAdapter(weekDayAdapter);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });

        // 获取剩余请假信息
        BaseHttpRequsetUtisInAppV3.getVacationMargin()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<VacationEntity>>() {
                    @Override
                    public void onNext(List<VacationEntity> vacationEntities) {
                         // The field keeps even a null or empty result. In that case no adapter is
                         // set, but the block stays visible.
                         lstVacations = vacationEntities;
                         if (lstVacations != null && lstVacations.size()>0) {
                             VacationAdapter vacationAdapter = new VacationAdapter(acty,lstVacations);
                             GridLayoutManager manager = new GridLayoutManager(acty,3);
                             manager.setOrientation(RecyclerView.VERTICAL);
                             rvVacation.setLayoutManager(manager);
                             rvVacation.setAdapter(vacationAdapter);
                         }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        LogUtils.e("获取请假信息失败："+e.getMsg());
                        // Only a failed request hides the leave block; an empty result leaves it
                        // visible.
                        rlVacation.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });

        // 获取更多应用
        meMenuList = new ArrayList<>();
        // The shortcut request opens its own loading dialog and closes it directly, without going
        // through the shared counter.
        getUserMenu();
    }

    /**
     * Salary, performance, attendance and leave each call this once from onComplete. The loading
     * dialog is dismissed from the third call onward, and any later call dismisses it again.
     */
    private void dismissAllDialog() {
        isDismissDialog++;
        if (isDismissDialog >= 3)
            dismissLoadingDialog();
    }

    @OnClick({R.id.tvUserName,R.id.tvUserDesc})
    public void onClickUser() {
        // Both the name and post labels lead to the profile screen.
        startActivity(new Intent(getActivity(),SelfProfileActivity.class));
    }

    @OnClick({R.id.tv_name_avatar})
    public void onClickAvator() {
        // The handler is bound to the name badge, not to ivAvatar. It opens the pager with the
        // single avatar URL only while no avatar load has failed.
        if (isHaveAvatar) {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()));
            Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
            // ImagesViewPagerActivity reads its image list under the key "imgURLs".
            intent.putStringArrayListExtra("imgURLs", imgs);
            acty.startActivity(intent);
        }
    }

    @OnClick({R.id.ll_attach})
    public void onAttachLayoutClicked() {
        startActivity(new Intent(getActivity(), AttachManageActivity.class));
    }

    /**
     * 本周起始日期
     */
    private List<WeekDayEntity> getWeekDay() {
        // The calendar starts at the current moment; each set below moves only its day-of-week
        // within the current week.
        Calendar calendar = Calendar.getInstance();
        // 获取周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // After the call above this returns Calendar.MONDAY, so the loop steps through seven
        // DAY_OF_WEEK values beginning with Monday.
        int day = calendar.getFirstDayOfWeek();
        List<WeekDayEntity> lstDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // The same calendar is reused, so each pass overwrites the day-of-week set by the
            // previous one.
            calendar.set(Calendar.DAY_OF_WEEK,(day+i));
            WeekDayEntity entity = new WeekDayEntity();
            // A short weekday name in Chinese labels each grid cell.
            entity.week = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA);
            // These "yyyy-MM-dd" strings are compared with KaoqinEntity.getDay() by exact
            // equality, so both sides must use the same format for a day to be coloured.
            entity.day = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            // Grey is the default that stays on any day without a matching attendance status.
            entity.color = Color.GRAY;
            lstDays.add(entity);
        }
        return lstDays;
    }

    private void getUserMenu() {
        // This dialog is separate from the shared counter; onComplete below closes it directly.
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getCommonAppList("1")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<MenuItemEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<MenuItemEntity>> resEnvUser) {
                        // Only non-empty content replaces the initial empty list.
                        if (resEnvUser.getContent() != null && resEnvUser.getContent().size() > 0) {
                            meMenuList = resEnvUser.getContent();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The grid is built in onComplete rather than in onNext, so it appears
                        // even when the content was empty, showing the initial empty list.
                        initUserMenuList();
                        dismissLoadingDialog();
                    }
                    @Override
                    protected boolean handleError(AppException e) {
                        return false;
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            // 选择头像图片
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size()>0) {
                    LocalMedia media = selectList.get(0);
                    String compressPath = media.getCompressPath();
                    BaseHttpRequestUtilInApp.uploadAvatar(RuntimeParams.getLoginInfoEntity().geteNum(), compressPath,
                            new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    showToastShort("上传成功");

                                    // After a successful upload the picker's cache directory is
                                    // cleared and the avatar is reloaded with the uncached
                                    // options, so the new picture appears.
                                    PictureFileUtils.deleteAllCacheDirFile(acty);

                                    Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()))).
                                            apply(options).transition(new DrawableTransitionOptions()).into(ivAvatar).onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String errCode) {
                                    // A failed upload closes the loading dialog and shows the
                                    // returned error code in a toast.
                                    dismissLoadingDialog();
                                    showToastShort("上传失败：" + errCode);
                                }
                            }, new BaseHttpRequestUtil.UploadingCallback() {
                                // Upload progress is received but not displayed.
                                @Override
                                public void onUploading(long totalBytes, long uploadedBytes, boolean done) {
                                }
                            }, acty);

                    // Logs the compressed path of every selected item, not only the uploaded one.
                    for (LocalMedia localMedia : selectList) {
                        LogUtils.i("图片压缩路径:" + localMedia.getCompressPath());
                    }
                }
            }
            // 扫一扫返回：二维码或名片识别
            else if (requestCode == 1099) {
                // An extra "type" of 1 marks a QR result. Any other value, including a missing
                // extra, is treated as a business-card recognition result.
                if (data.getIntExtra("type", 0) == 1) {
                    Bundle bundle = data.getExtras();
                    int result_type = bundle.getInt("result_type");
                    // A result_type of 1 carries the decoded text, which is forwarded to
                    // PushForwardActivity under "data". A result_type of 2 means decoding failed,
                    // and any other value is ignored.
                    if (result_type == 1) {
                        String result = bundle.getString("result_string");
                        if (result != null) {
                            Intent intent = new Intent(acty, PushForwardActivity.class);
                            intent.putExtra("data", result);
                            startActivity(intent);
                        } else {
                            showSnackbarShort("二维码解析失败");
                        }
                    } else if (result_type == 2) {
                        showSnackbarShort("二维码解析失败");
                    }
                } else {
                    // The recognised card bean is passed unchanged to AddContactActivity under the
                    // key "data".
                    BusinessCardInfo bean = (BusinessCardInfo) data.getSerializableExtra("bean");

                    Intent intent = new Intent(acty, AddContactActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
            }
        }
    }

    private void initUserMenuList() {
        // Four shortcuts per row.
        userManager = new GridLayoutManager(getContext(), 4);

        userAdapter = new UserMenuListAdapter(acty, meMenuList);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuItemEntity entity = userAdapter.getItem(position);
                // The show-all-apps entry is excluded from click handling, and so is a null item.
                if (entity != null && !entity.isAllAppBtn()) { // 显示所有业务的按钮不处理点击事件
                    // The scan entry first requests the permissions from
                    // PermissionStrUtils.rWCPermission. Only then does it start QrOcrActivity with
                    // request code 1099, whose result returns to onActivityResult. A null action
                    // id throws here.
                    if (entity.getActionId().equals("app_scan")) { // 打开扫一扫
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                Intent intent = new Intent(getActivity(), QrOcrActivity.class);
                                startActivityForResult(intent, 1099);
                            }
                        },R.string.ask_again,PermissionStrUtils.rWCPermission());
                    }else{ // 其他
                        // Every other entry goes to the app-level CommonTools.menuAction. Because
                        // acty is cast to BaseActivity, the host activity must be a BaseActivity.
                        com.sp.appplatform.tools.CommonTools.menuAction(entity, (BaseActivity) acty);
                    }
                }
            }
        });
        rvCommonApps.setAdapter(userAdapter);
        rvCommonApps.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The layout manager is attached after the adapter; both must be present before the list
        // renders items.
        rvCommonApps.setLayoutManager(userManager);
    }
}
