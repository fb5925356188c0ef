/*
 * Android fragment for the user's own profile page. init fills the name, post and avatar from
 * RuntimeParams' login info, then starts four requests in parallel: salary, performance score,
 * this week's attendance and leave balance. All four share one loading dialog, which closes only
 * after four onComplete calls have bumped a shared counter. The four requests are tied to the
 * fragment's ON_DESTROY through AutoDispose. Click handlers open other screens. onActivityResult
 * handles two request codes: a picture-selector result, which uploads a new avatar and reloads it,
 * and the scanner result started by the scan button, which carries either a QR string or a
 * business card.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.appplatform.activity.me.AddContactActivity;
import com.sp.appplatform.activity.me.AttachManageActivity;
import com.sp.appplatform.activity.me.MonthStatisticsActivity;
import com.sp.appplatform.activity.me.SelfProfileActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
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
 * Profile page with avatar, salary, performance, attendance week and leave cards; views are bound
 * by ButterKnife, so they may only be used after binding, which is why all filling happens in
 * init.
 */
public class MeFragment4sp extends BaseFragment {

    @BindView(R2.id.tv_scan)
    protected TextView tvScan;
    @BindView(R2.id.iv_avatar)
    protected ImageView ivAvatar;
    @BindView(R2.id.tv_name_avatar)
    protected TextView tvNameAvatar;

    @BindView(R2.id.btn_setting)
    protected ImageButton imbSetting;
    @BindView(R2.id.tv_user_name)
    protected TextView tvUserName;
    @BindView(R2.id.tv_user_desc)
    protected TextView tvUserDesc;
    @BindView(R2.id.rl_performance)
    RelativeLayout rlPerformance;
    @BindView(R2.id.tv_percent)
    TextView tvPercent;
    @BindView(R2.id.rl_check_in)
    RelativeLayout rlCheckIn;
    @BindView(R2.id.rv_weekday)
    RecyclerView rvWeekDay;
    @BindView(R2.id.ll_attach)
    protected RelativeLayout llAttach;

    @BindView(R2.id.rl_vacation)
    RelativeLayout rlVacation;
    @BindView(R2.id.rv_vacation)
    RecyclerView rvVacation;
    @BindView(R2.id.iv_up)
    ImageView ivUp;
    @BindView(R2.id.tv_compare)
    TextView tvCompare;
    @BindView(R2.id.rl_salary)
    RelativeLayout rlSalary;
    @BindView(R2.id.tv_salary)
    TextView tvSalary;
    @BindView(R2.id.iv_display)
    ImageView ivDisplay;

    UserMenuListAdapter userAdapter;
    GridLayoutManager userManager;
    List<MenuItemEntity> meMenuList;

    List<WeekDayEntity> lstWeekdays;
    List<VacationEntity> lstVacations;
    String eNum;
    String name;
    /**
     * Salary masking state; false shows the masked text. It is flipped only by the eye icon and
     * starts hidden on every new fragment.
     */
    boolean isDisplay = false;

    /**
     * Starts true and is cleared only when the avatar load fails, so a tap made before the first
     * load finishes still opens the viewer.
     */
    boolean isHaveAvatar = true;
    /**
     * Replaced in init with crop, round and no-cache settings, and reused for the reload after an
     * upload so both loads look the same.
     */
    private RequestOptions options = new RequestOptions();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every R2 id bound above, or binding fails before init runs.
        return inflater.inflate(R.layout.fragment_me4sp, container, false);
    }

    @Override
    protected void init() {
        name = RuntimeParams.getLoginInfoEntity().getUser();
        eNum = RuntimeParams.getLoginInfoEntity().geteNum();
        tvUserName.setText(name);
        tvUserDesc.setText(RuntimeParams.getLoginInfoEntity().getPost());

        // A center crop followed by 100px rounded corners. Skipping both disk and memory cache
        // makes every load fetch the URL again, so the reload after an upload shows the new image
        // even though the URL is unchanged.
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存至磁盘
                .skipMemoryCache(true);//跳过内存缓存

        // Shows the last character of the name as a text badge; this needs a non-empty name. For
        // example, a three-character name shows its third character.
        tvNameAvatar.setText(name.substring(name.length() - 1, name.length()));
        // The badge background is picked from the user name, so the same user always gets the same
        // drawable.
        tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser())));

        // The avatar URL is built from the employee number. Returning false from both callbacks
        // leaves Glide's normal handling in place; the only side effect is that a failure clears
        // isHaveAvatar.
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                .apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                isHaveAvatar = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).transition(new DrawableTransitionOptions()).into(ivAvatar);

        // One dialog covers all four requests below; each onComplete calls dismissAllDialog rather
        // than closing it directly.
        showLoadingDialog();
        //获取薪酬信息
        BaseHttpRequsetUtisInAppV3.getSalaryDetail("0")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<SalaryEntity>>() {
                    @Override
                    public void onNext(List<SalaryEntity> lstSalaryEntity) {
                        // Only the first entry's value is used. The value is captured by the
                        // listeners below, so toggling the mask never refetches.
                        if (lstSalaryEntity != null && lstSalaryEntity.size() > 0) {
                            String salary = lstSalaryEntity.get(0).getValue();
                            // The real value shows only when isDisplay is true; otherwise a fixed
                            // masked string with the yuan unit is shown.
                            tvSalary.setText(isDisplay ? salary : "****元");
                            ivDisplay.setImageDrawable(isDisplay ? acty.getResources().getDrawable(R.mipmap.ic_salary_open) : acty.getResources().getDrawable(R.mipmap.ic_salary_close));
                            ivDisplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flips the mask and redraws both the text and the eye icon
                                    // from the same flag, so the two stay in step.
                                    isDisplay = !isDisplay;
                                    tvSalary.setText(isDisplay ? salary : "****元");
                                    ivDisplay.setImageDrawable(isDisplay ? acty.getResources().getDrawable(R.mipmap.ic_salary_open) : acty.getResources().getDrawable(R.mipmap.ic_salary_close));
                                }
                            });
                            // The salary card opens the salary screen only when data came back;
                            // with an empty list it stays without a click action.
                            rlSalary.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(acty, SalaryActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // An empty or null list keeps the card visible with a no-data label.
                            tvSalary.setText("暂无数据");
                        }

                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        //出错后直接隐藏薪酬信息
                        rlSalary.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });

        //获取绩效评分
        TableListEntity.Request request = new TableListEntity.Request();
        // Queries the performance table through the generic table-list API, using server field
        // names as they stand.
        request.setTableid("绩效评分表");
        // Filters approved rows for this user by name. Single quotes in the name are doubled so
        // that it stays one SQL string literal; for example a'b becomes 'a''b'.
        request.setCondition("field4 = '审批通过' and field9 = '" + name.replace("'", "''") + "'");
        // The view fields decide the column order of each record; below, column 1 is cut by
        // substring(5) and column 2 is read as the score.
        request.setViewfield(" field2 field3 field6 field7");
        request.setPage("0");
        BaseHttpRequsetUtisV3.queryTableList(request)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableListEntity> tableListEntityResEnv) {
                        if (tableListEntityResEnv.getContent() != null) {
                            List<List<TableListEntity.Field>> lstLstEntity = tableListEntityResEnv.getContent().getLstRecords();
                            if (lstLstEntity != null && lstLstEntity.size() > 0) {
                                // Reads the newest record. substring(5) drops the first five
                                // characters of column 1, so for a yyyy-MM value only the month
                                // remains. For month 07 and score 88, s1 is "07月88分". The span
                                // runs from after 月 up to 分, indices 3 to 5, which enlarges and
                                // colours just "88".
                                if (!TextUtils.isEmpty(lstLstEntity.get(0).get(1).getVal())) {
                                    String s1 = lstLstEntity.get(0).get(1).getVal().substring(5) +
                                            "月" + lstLstEntity.get(0).get(2).getVal() + "分";
                                    SpannableString sp = new SpannableString(s1);
                                    sp.setSpan(new RelativeSizeSpan(1.2f), s1.indexOf("月") + 1, s1.indexOf("分"), 0);
                                    sp.setSpan(new ForegroundColorSpan(Color.GREEN), s1.indexOf("月") + 1, s1.indexOf("分"), 0);
                                    tvPercent.setText(sp);
                                } else {
                                    tvPercent.setText("数据缺失");
                                }

                                // The card opens the full list with the same request object, so
                                // the list screen shows exactly the rows used here.
                                rlPerformance.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                                        intent.putExtra("request", request);
                                        intent.putExtra("title", name);
                                        startActivity(intent);
                                    }
                                });
                                // A comparison needs a second record with a non-empty column 1;
                                // otherwise the comparison row is left as the layout defines it.
                                if (lstLstEntity.size() > 1 && !TextUtils.isEmpty(lstLstEntity.get(1).get(1).getVal())) {
                                    float change;
                                    try {
                                        // Rounds the score difference to two decimals by
                                        // formatting and reparsing it; for 88.5 and 86.25 that
                                        // gives 2.25. A score that is not a number makes the
                                        // change 0, so it shows as unchanged.
                                        change = Float.parseFloat(String.format("%.2f", Float.parseFloat(lstLstEntity.get(0).get(2).getVal()) - Float.parseFloat(lstLstEntity.get(1).get(2).getVal())));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        change = 0;
                                    }
                                    // A rise shows the previous month and the gain with the up
                                    // arrow. Only the number between 了 and 分 is enlarged and red.
                                    if (change > 0) {
                                        String s1 = "对比" + lstLstEntity.get(1).get(1).getVal().substring(5) + "月上升了" + change + "分";
                                        SpannableString sp = new SpannableString(s1);
                                        sp.setSpan(new RelativeSizeSpan(1.2f), s1.indexOf("了") + 1, s1.indexOf("分"), 0);
                                        sp.setSpan(new ForegroundColorSpan(Color.RED), s1.indexOf("了") + 1, s1.indexOf("分"), 0);
                                        tvCompare.setText(sp);
                                        ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                                    } else if (change < 0) {
                                        // A fall shows -change, so the text always has a positive
                                        // number; the arrow carries the direction.
                                        String s1 = "对比" + lstLstEntity.get(1).get(1).getVal().substring(5) + "月下降了" + (-change) + "分";
                                        SpannableString sp = new SpannableString(s1);
                                        sp.setSpan(new RelativeSizeSpan(1.2f), s1.indexOf("了") + 1, s1.indexOf("分"), 0);
                                        sp.setSpan(new ForegroundColorSpan(Color.RED), s1.indexOf("了") + 1, s1.indexOf("分"), 0);
                                        tvCompare.setText(sp);
                                        ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));

                                    } else if (change == 0) {
                                            // An equal score, or an unreadable one, shows the
                                            // previous month as flat and hides the arrow.
                                            // INVISIBLE keeps its space, so the layout does not
                                            // shift.
                                            tvCompare.setText("与" + lstLstEntity.get(1).get(1).getVal().substring(5) + "月持平");
                                            ivUp.setVisibility(View.INVISIBLE);
                                    }
                                }

                            } else {
                                // A response with content but no records shows a no-records label;
                                // a null content leaves the card as it was.
                                tvPercent.setText("无数据");

                            }
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        //出错后直接隐藏绩效评分界面信息
                        rlPerformance.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });

        // The check-in card always opens the monthly statistics screen, whatever the attendance
        // request returns.
        rlCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthStatisticsActivity.class);
                startActivity(intent);
            }
        });
        //当前周内考勤状态
        lstWeekdays = getWeekDay();
        // The request spans the first to the last generated day, Monday to Sunday of the current
        // week. Both ends use yyyy-MM-dd, the same strings that are matched against each record's
        // day below.
        BaseHttpRequsetUtisInAppV3.getKaoqinList(lstWeekdays.get(0).day, lstWeekdays.get(lstWeekdays.size() - 1).day, eNum)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<KaoqinEntity>>() {
                    @Override
                    public void onNext(List<KaoqinEntity> lstKQ) {
                        if (lstKQ != null && lstKQ.size() > 0) {
                            // Each record colours the weekday of its own date, so a day without
                            // a record stays gray and a later record of the same day overrides an
                            // earlier one. A status that matches none of the branches keeps the
                            // gray default.
                            for (int i = 0; i < lstKQ.size(); i++) {
                                KaoqinEntity kq = lstKQ.get(i);
                                WeekDayEntity weekDay = null;
                                for (WeekDayEntity day : lstWeekdays) {
                                    if (day.day.equals(kq.getDay())) weekDay = day;
                                }
                                if (weekDay == null) continue;
                                // Shift names are compared exactly and tested first, so a shift
                                // status never falls into the contains() checks below it.
                                if (kq.getStatus().equals("正常班") || kq.getStatus().equals("上午班") || kq.getStatus().equals("下午班")) {
                                    weekDay.setColor(Color.BLUE);
                                } else if (kq.getStatus().contains("请假")) {
                                    weekDay.setColor(Color.YELLOW);
                                } else if (kq.getStatus().contains("未打卡") || kq.getStatus().contains("异常") || kq.getStatus().contains("缺卡")) {
                                    weekDay.setColor(Color.RED);
                                }
                            }
                        }
                        // Seven columns put the whole week on one row. The grid is built even when
                        // the list is empty, so the week still shows with every day gray.
                        WeekDayAdapter weekDayAdapter = new WeekDayAdapter(acty, lstWeekdays);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 7);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        rvWeekDay.setLayoutManager(gridLayoutManager);
                        rvWeekDay.setAdapter(weekDayAdapter);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        LogUtils.e("获取考勤结果表失败：" + e.getMsg());
                        // On failure the same gray week is shown, so the row never stays blank;
                        // the error is only logged.
                        WeekDayAdapter weekDayAdapter = new WeekDayAdapter(acty, lstWeekdays);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 7);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        rvWeekDay.setLayoutManager(gridLayoutManager);
                        rvWeekDay.setAdapter(weekDayAdapter);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });

        //获取请假余量信息
        BaseHttpRequsetUtisInAppV3.getVacationMargin()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<VacationEntity>>() {
                    @Override
                    public void onNext(List<VacationEntity> vacationEntities) {
                        // The list is kept in the field first. A null or empty result leaves the
                        // grid unset while the card stays visible.
                        lstVacations = vacationEntities;
                        if (lstVacations != null && lstVacations.size() > 0) {
                            VacationAdapter vacationAdapter = new VacationAdapter(acty, lstVacations);
                            // Three leave types are shown per row.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 3);
                            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                            rvVacation.setLayoutManager(gridLayoutManager);
                            rvVacation.setAdapter(vacationAdapter);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        LogUtils.e("获取请假信息失败：" + e.getMsg());
                        // Unlike an empty result, a failed leave request hides the whole card.
                        rlVacation.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissAllDialog();
                    }
                });

        meMenuList = new ArrayList<>();
    }


    /**
     * Counts completed requests from init; only dismissAllDialog changes it, and it is not reset
     * here.
     */
    int isDismissDialog = 0;

    // 四个请求都结束后才关闭加载框
    private void dismissAllDialog() {
        // Any completion from the fourth one on closes the dialog.
        ++isDismissDialog;
        if (isDismissDialog >= 4)
            dismissLoadingDialog();
    }

    @OnClick({R2.id.tv_user_name, R2.id.tv_user_desc})
    public void onClickUser() {
        // Tapping either the name or the post opens the profile screen.
        startActivity(new Intent(getActivity(), SelfProfileActivity.class));
    }

    @OnClick(R2.id.tv_name_avatar)
    public void onClickAvator() {
        // The viewer opens only while the avatar has not failed to load, and it gets a one-item
        // list with the same URL the avatar uses.
        if (isHaveAvatar) {
            ArrayList<String> imageUrls = new ArrayList<>();

            imageUrls.add(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()));
            Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
            intent.putStringArrayListExtra("imgURLs", imageUrls);
            acty.startActivity(intent);
        }
    }

    @OnClick(R2.id.tv_scan)
    public void onQRCodeLayoutClicked() {
        // The scanner starts only once the permissions from PermissionStrUtils are granted.
        // Request code 1 is the one handled in onActivityResult.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                Intent intent = new Intent(getActivity(), QrOcrActivity.class);
                startActivityForResult(intent, 1);

            }
        }, R.string.ask_again, PermissionStrUtils.sysCPermission());
    }

    @OnClick(R2.id.btn_setting)
    public void onSysSettingLayoutClicked() {
        startActivity(new Intent(getActivity(), SysSettingActivity.class));
    }

    @OnClick(R2.id.ll_attach)
    public void onAttachLayoutClicked() {
        startActivity(new Intent(getActivity(), AttachManageActivity.class));
    }

    /**
     * Builds the current week from Monday to Sunday, each day gray, with a Chinese short weekday
     * name and a yyyy-MM-dd date. The first day must be set to Monday before the loop. The loop
     * sets DAY_OF_WEEK from MONDAY (2) up to 8; the lenient calendar resolves 8 as the day after
     * Saturday, which is the Sunday closing this Monday week.
     */
    private List<WeekDayEntity> getWeekDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int firstDayOfWeekInt = calendar.getFirstDayOfWeek();
        List<WeekDayEntity> weekDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeekInt + i);
            WeekDayEntity ent = new WeekDayEntity();
            ent.week = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA);
            // This pattern must match the day strings in attendance records, because the colouring
            // step matches them with equals.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dayStr = formatter.format(calendar.getTime());
            ent.day = dayStr;
            // Gray is the default that the attendance result overrides; days with no match stay
            // gray.
            ent.color = Color.GRAY;
            weekDays.add(ent);
        }
        return weekDays;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Only the first selected item is uploaded, and its compressed path is
                        // used, so the selector must have produced a compressed file.
                        String path = selectList.get(0).getCompressPath();
                        BaseHttpRequestUtilInApp.uploadAvatar(RuntimeParams.getLoginInfoEntity().geteNum(), path
                                , new BaseHttpRequestUtil.SuccessCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // After success the picker's cache files are deleted, and
                                        // the avatar reloads with the no-cache options so the new
                                        // image replaces the old one.
                                        showToastShort("上传成功");
                                        // 清除缓存
                                        PictureFileUtils.deleteAllCacheDirFile(acty);
                                        Glide.with(acty)
                                                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                                                .apply(options)
                                                .transition(new DrawableTransitionOptions())
                                                .into(ivAvatar)
                                                .onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));

                                    }
                                }, new BaseHttpRequestUtil.FailCallback() {
                                    @Override
                                    public void onFail(String response) {
                                        // Closes the loading dialog and shows the server response
                                        // in the failure toast.
                                        dismissLoadingDialog();
                                        showToastShort("上传失败：" + response);
                                    }
                                }, new BaseHttpRequestUtil.UploadingCallback() {
                                    @Override
                                    public void onUploading(long total, long current, boolean isUploading) {
                                    }
                                }, acty);
                        // Logs every compressed path, although only the first was uploaded.
                        for (LocalMedia media : selectList) {
                            LogUtils.i("图片压缩路径:" + media.getCompressPath());
                        }
                    }
                    break;
                case 1:
                    // 扫码结果
                    if (data.getIntExtra("type", 0) == 1) {
                        Bundle bundle = data.getExtras();
                        // Result type 1 carries a string that PushForwardActivity handles; type 2
                        // reports a parse failure; any other value does nothing.
                        if (bundle.getInt("result_type") == 1) {
                            String transUrl = bundle.getString("result_string");
                            if (transUrl != null) {
                                Intent intent = new Intent(acty, PushForwardActivity.class);
                                intent.putExtra("data", transUrl);
                                startActivity(intent);
                            } else {
                                showSnackbarShort("二维码解析失败");
                            }
                        } else if (bundle.getInt("result_type") == 2) {
                            showSnackbarShort("二维码解析失败");
                        }
                    } else {
                        // Passes the recognised card bean on to the add-contact screen as is.
                        BusinessCardInfo result = (BusinessCardInfo) data.getSerializableExtra("bean");
                        Intent intent = new Intent(acty, AddContactActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }
}
