/*
 * Shows the signed-in user's own summary screen: profile text from the cached login info, an
 * avatar, a masked salary, the latest approved performance score with its change from the one
 * before, and a colored attendance strip for the current Monday-first week. init fills the static
 * views, then starts three independent network requests whose callbacks fill the salary,
 * performance and attendance sections in whatever order the replies arrive. The callbacks share
 * the name, eNum, isDisplay and lstWeekdays fields. getWeekDay must build lstWeekdays before the
 * attendance request, because its first and last days form the query range.
 */
package com.sp.appplatform.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.appplatform.activity.work.hr.SalaryActivity;
import com.sp.appplatform.adapter.WeekDayAdapter;
import com.sp.appplatform.entity.SalaryEntity;
import com.sp.appplatform.entity.WeekDayEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SelfInfoActivity extends BaseActivity {
    @BindView(R2.id.tvNameAvatar)
    TextView tvNameAvatar;
    @BindView(R2.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvEnum)
    TextView tvEnum;
    @BindView(R2.id.tvPost)
    TextView tvPost;
    @BindView(R2.id.tvDept)
    TextView tvDept;
    @BindView(R2.id.tvCompany)
    TextView tvCompany;
    @BindView(R2.id.tvSalary)
    TextView tvSalary;
    @BindView(R2.id.ivDisplay)
    ImageView ivDisplay;
    @BindView(R2.id.rlProfile)
    RelativeLayout rlProfile;
    @BindView(R2.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R2.id.rvWeekDay)
    RecyclerView rvWeekDay;
    @BindView(R2.id.rlPerformance)
    RelativeLayout rlPerformance;
    @BindView(R2.id.tvPercent)
    TextView tvPercent;
    @BindView(R2.id.tvCompare)
    TextView tvCompare;
    @BindView(R2.id.ivUp)
    ImageView ivUp;
    @BindView(R2.id.rlCheckIn)
    RelativeLayout rlCheckIn;

    /**
     * Whether the salary is shown in clear text; it starts false, so the amount reads ****元 until
     * ivDisplay is tapped, and each tap flips it.
     */
    boolean isDisplay = false;
    /**
     * Copied from the login info in init and read later by the performance query condition, the
     * click listeners and the attendance request.
     */
    String name, eNum;
    /**
     * Seven entries from getWeekDay; the attendance callback recolors them in place before the
     * list is handed to WeekDayAdapter.
     */
    List<WeekDayEntity> lstWeekdays;
    /**
     * Reassigned in init with crop, rounding and cache settings before the avatar load applies it.
     */
    private RequestOptions options = new RequestOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already false while BaseActivity's
        // creation runs.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_self_info;
    }

    @Override
    protected void init() {
        rlProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, SelfProfileActivity.class);
                startActivity(intent);
            }
        });

        // Profile text comes from the cached login info rather than a request, so it shows at
        // once; name must be non-empty, or the last-character substring below throws.
        LoginInfoEntity data = RuntimeParams.getLoginInfoEntity();
        name = data.getUser();
        eNum = data.geteNum();
        setTitleText(name);
        tvName.setText(name);
        tvEnum.setText(eNum);
        // Center-crops, then rounds the corners with radius 100, and skips both the disk and the
        // memory cache, so each visit loads the avatar again instead of reusing a stored copy.
        options = options.
                transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        tvNameAvatar.setText(name.substring(name.length() - 1, name.length()));//默认显示姓名最后一个字
        tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(name)));
        GlideUrlWithoutSession url = new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(eNum));
        // onLoadFailed is called directly on the target that into returns, so the transparent
        // drawable is set on ivAvatar right away, before the network image arrives.
        Glide.with(acty).load(url).apply(options).transition(new DrawableTransitionOptions()).into(ivAvatar)
                .onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));


        tvEnum.setText(eNum);
        tvPost.setText(data.getPost());
        tvDept.setText(data.getDept());
        tvCompany.setText(data.getOrg());

        // Only the first SalaryEntity is shown. The toggle and the link to SalaryActivity are
        // wired only when data exists. An empty list shows 暂无数据 and hides the eye icon, and a
        // failed request hides the whole salary row.
        BaseHttpRequestUtilInApp.getSalaryDetail("0", new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                if (env != null) {
                    List<SalaryEntity> lstSalaries = (List<SalaryEntity>) env.getContent();
                    if (lstSalaries != null && lstSalaries.size() > 0) {
                        String salary = lstSalaries.get(0).getValue();
                        tvSalary.setText(isDisplay ? salary : "****元");
                        ivDisplay.setImageDrawable(isDisplay ? acty.getResources().getDrawable(R.mipmap.ic_salary_open)
                                : acty.getResources().getDrawable(R.mipmap.ic_salary_close));
                        ivDisplay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The salary string captured by this callback is reused on every
                                // tap, so toggling never fetches it again.
                                isDisplay = !isDisplay;
                                tvSalary.setText(isDisplay ? salary : "****元");
                                ivDisplay.setImageDrawable(isDisplay ? acty.getResources().getDrawable(R.mipmap.ic_salary_open)
                                        : acty.getResources().getDrawable(R.mipmap.ic_salary_close));
                            }
                        });

                        rlSalary.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(acty, SalaryActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        tvSalary.setText("暂无数据");
                        ivDisplay.setVisibility(View.GONE);
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                rlSalary.setVisibility(View.GONE);
            }
        }, null);

        //查询当前用户审批通过的绩效评分记录
        TableListEntity.Request request = new TableListEntity.Request();
        request.setTableid("绩效评分表");
        // The name is placed inside a quoted literal with each single quote doubled, so a name a'b
        // becomes a''b and stays inside the quotes.
        request.setCondition("field4 = '审批通过' and field9 = '" + name.replace("'", "''") + "'");
        request.setViewfield(" field2 field3 field6 field7");
        request.setPage("0");
        // Records are read by position: element 1 of a record is taken as text whose first five
        // characters are dropped to get the month, and element 2 as the score.
        BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                if (env.getContent() != null) {
                    List<List<TableListEntity.Field>> lstRecords = ((TableListEntity) env.getContent()).getLstRecords();
                    if (lstRecords != null && lstRecords.size() > 0) {
                        lstRecords.get(0).get(0).getVal();
                        // substring(5) keeps everything after the fifth character, so text shaped
                        // yyyy-MM yields MM; text shorter than five characters throws.
                        String month = lstRecords.get(0).get(1).getVal().substring(5);
                        String percent = lstRecords.get(0).get(2).getVal();
                        String showPercent = month + "月" + percent + "分";
                        SpannableString span = new SpannableString(showPercent);
                        // Both spans cover the score between 月 and 分. For month 3 and score 90 the
                        // text is 3月90分, indexOf(月) is 1 and indexOf(分) is 4, so characters 2 and
                        // 3 ("90") are enlarged 1.5 times and turned green.
                        span.setSpan(new RelativeSizeSpan(1.5f), showPercent.indexOf("月") + 1, showPercent.indexOf("分"), 0);
                        span.setSpan(new ForegroundColorSpan(Color.GREEN), showPercent.indexOf("月") + 1, showPercent.indexOf("分"), 0);
                        tvPercent.setText(span);

                        //点击查看全部
                        rlPerformance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(acty, CommonDataListActivity.class);
                                // The same request object goes to CommonDataListActivity, so the
                                // full list uses the identical table, condition and fields.
                                intent.putExtra("request", request);
                                intent.putExtra("title", name);
                                startActivity(intent);
                            }
                        });

                        //判断最新一条考核成绩与前一条成绩相比的变化情况
                        if (lstRecords.size() > 1) {
                            // Scores are parsed as float, and a non-numeric score makes parseFloat
                            // throw. For 90 now and 85.5 before, diffPercent is 4.5, so the text
                            // reads 对比MM月上升了4.5分 with the span covering 4.5.
                            float curPercent = Float.parseFloat(lstRecords.get(0).get(2).getVal());
                            float lastPercent = Float.parseFloat(lstRecords.get(1).get(2).getVal());
                            float diffPercent = curPercent - lastPercent;
                            if (diffPercent > 0) {
                                String compare = "对比" + lstRecords.get(1).get(1).getVal().substring(5)
                                        + "月上升了" + diffPercent + "分";
                                SpannableString spanCompare = new SpannableString(compare);
                                spanCompare.setSpan(new RelativeSizeSpan(1.5f), compare.indexOf("了") + 1, compare.indexOf("分"), 0);
                                spanCompare.setSpan(new ForegroundColorSpan(Color.RED), compare.indexOf("了") + 1, compare.indexOf("分"), 0);
                                tvCompare.setText(spanCompare);
                                ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                            } else if (diffPercent < 0) {
                                // A drop is shown as a positive amount by negating diffPercent; 80
                                // after 85 gives 下降了5.0分 with the down arrow.
                                String compare = "对比" + lstRecords.get(1).get(1).getVal().substring(5)
                                        + "月下降了" + (-diffPercent) + "分";
                                SpannableString spanCompare = new SpannableString(compare);
                                spanCompare.setSpan(new RelativeSizeSpan(1.5f), compare.indexOf("了") + 1, compare.indexOf("分"), 0);
                                spanCompare.setSpan(new ForegroundColorSpan(Color.RED), compare.indexOf("了") + 1, compare.indexOf("分"), 0);
                                tvCompare.setText(spanCompare);
                                ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                            } else if (diffPercent == 0) {
                                // Equal scores get plain text without spans and reuse the up
                                // arrow.
                                String compare = "与" + lstRecords.get(1).get(1).getVal().substring(5) + "月持平";
                                tvCompare.setText(compare);
                                ivUp.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                            }
                        }

                    } else {
                        tvPercent.setText("无数据");
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.i("获取绩效表失败");
                rlPerformance.setVisibility(View.GONE);
            }
        }, null);

        rlCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthStatisticsActivity.class);
                startActivity(intent);
            }
        });

        //本周考勤tabbar：获取一周日期
        lstWeekdays = getWeekDay();
        //查询考勤结果表，获得本周考勤情况
        BaseHttpRequestUtilInApp.getKaoqinList(lstWeekdays.get(0).day, lstWeekdays.get(lstWeekdays.size() - 1).day, eNum, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                LogUtils.i("获取考勤结果表成功");
                List<KaoqinEntity> lst = (List<KaoqinEntity>) ((ResEnv) resObj).getContent();
                if (lst != null && lst.size() > 0) {
                    // Each record colors the weekday of its own date, so a day without a record
                    // stays gray and a later record of the same day overrides an earlier one.
                    for (int i = 0; i < lst.size(); i++) {
                        KaoqinEntity entity = lst.get(i);
                        WeekDayEntity weekDay = null;
                        for (WeekDayEntity day : lstWeekdays) {
                            if (day.day.equals(entity.getDay())) weekDay = day;
                        }
                        if (weekDay == null) continue;
                        //根据考勤表数据修改lstWeekday的颜色数据
                        if (entity.getStatus().equals("正常班") || entity.getStatus().equals("上午班") || entity.getStatus().equals("下午班")) {
                            //蓝色
                            weekDay.setColor(Color.BLUE);
                        } else if (entity.getStatus().contains("请假")) {
                            weekDay.setColor(Color.YELLOW);
                        } else if (entity.getStatus().contains("未打卡") || entity.getStatus().contains("异常")) {
                            weekDay.setColor(Color.RED);
                        }
                    }
                }
                // Success and failure both build the same seven-column grid, so the strip always
                // appears; after a failure every day stays gray.
                WeekDayAdapter adapter = new WeekDayAdapter(acty, lstWeekdays);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 7);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvWeekDay.setLayoutManager(gridLayoutManager);
                rvWeekDay.setAdapter(adapter);
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.e("获取考勤结果表失败：" + msg);
                WeekDayAdapter adapter = new WeekDayAdapter(acty, lstWeekdays);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 7);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvWeekDay.setLayoutManager(gridLayoutManager);
                rvWeekDay.setAdapter(adapter);
            }
        }, SelfInfoActivity.this);
    }

    //本周考勤tabbar：获取一周日期（从周一开始）
    private List<WeekDayEntity> getWeekDay() {
        // Builds seven entries from the Monday of the current week, each with a short
        // Chinese-locale weekday label, a yyyy-MM-dd date and gray as its color. Because
        // firstDayOfWeek is MONDAY (2), the loop sets DAY_OF_WEEK to 2 through 8. The last value
        // is one past SATURDAY and is resolved by the calendar's default lenient mode rather than
        // rejected.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//设定周一为一周的第一天
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        List<WeekDayEntity> lstWeek = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            WeekDayEntity weekDayEntity = new WeekDayEntity();
            weekDayEntity.week = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA);
            // This string must equal KaoqinEntity.getDay exactly, because the attendance callback
            // pairs records with days by equals.
            weekDayEntity.day = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());//格式为yyyy-MM-dd
            weekDayEntity.color = Color.GRAY;
            lstWeek.add(weekDayEntity);
        }
        return lstWeek;
    }
}
