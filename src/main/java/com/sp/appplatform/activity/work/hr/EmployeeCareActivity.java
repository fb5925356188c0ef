/*
 * Hosts four EmployeeCareFragment tabs, one per care category, in a ViewPager driven by a
 * SlidingTabLayout. init reads the per-category counts from the intent and puts them into the tab
 * titles. It then creates the fragments with types 1 to 4 in the same order as the titles and
 * opens the page given by CURRENT_PAGE. Callers pass all extras under the public static key
 * strings declared here.
 */
package com.sp.appplatform.activity.work.hr;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmployeeCareActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    private List<BaseFragment> lstFragments;
    //生日、纪念日、转正、合同续签
    private int birthdayCount = 0;
    private int anniversaryCount = 0;
    private int promotionCount = 0;
    private int contractCount = 0;
    private List<String> lstTitles;
    /**
     * Intent extra keys; callers put the start page and the four counts under these names.
     */
    public static String CURRENT_PAGE = "current_page";
    public static String BIRTHDAY_COUNT = "birthdayCount";
    public static String ANNIVERSARY_COUNT = "anniversaryCount";
    public static String PROMOTION_COUNT = "promotionCount";
    public static String CONTRACT_COUNT = "contractCount";
    //初始加载哪一个fragment
    private int currentNum;


    @Override
    protected int getContentView() {
        return R.layout.activity_common_multi_data_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity already sees it during its own setup.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        birthdayCount = getIntent().getIntExtra(BIRTHDAY_COUNT, 0);
        anniversaryCount = getIntent().getIntExtra(ANNIVERSARY_COUNT, 0);
        promotionCount = getIntent().getIntExtra(PROMOTION_COUNT, 0);
        contractCount = getIntent().getIntExtra(CONTRACT_COUNT, 0);

        // Tab order is birthday, anniversary, contract renewal, promotion, so contractCount goes
        // to the third title and promotionCount to the fourth, unlike the field order. For
        // example, a birthday count of 3 gives the first title "生日(3)".
        lstTitles = new ArrayList<String>() {
            {
                add(String.format(Locale.getDefault(), "生日(%d)", birthdayCount));
                add(String.format(Locale.getDefault(), "入职周年(%d)", anniversaryCount));
                add(String.format(Locale.getDefault(), "合同续签(%d)", contractCount));
                add(String.format(Locale.getDefault(), "转正(%d)", promotionCount));
            }
        };

        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default care title.
        setTitleText(TextUtils.isEmpty(title)?"员工关怀":title);

        lstFragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);//1-生日，2-入职周年，3-合同续签，4-转正
        EmployeeCareFragment fragBirthday = new EmployeeCareFragment();
        fragBirthday.setArguments(bundle1);
        fragBirthday.setLazeLoad(false);
        lstFragments.add(fragBirthday);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        EmployeeCareFragment fragAnniversary = new EmployeeCareFragment();
        fragAnniversary.setArguments(bundle2);
        fragAnniversary.setLazeLoad(false);
        lstFragments.add(fragAnniversary);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        EmployeeCareFragment fragThree = new EmployeeCareFragment();
        fragThree.setArguments(bundle3);
        fragThree.setLazeLoad(false);
        lstFragments.add(fragThree);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 4);
        EmployeeCareFragment fragFore = new EmployeeCareFragment();
        fragFore.setArguments(bundle4);
        fragFore.setLazeLoad(false);
        lstFragments.add(fragFore);
        // The adapter returns the pre-built fragments by position, so page i shows the fragment
        // whose type is i + 1.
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

        // Defaults to the first tab when the extra is absent; ViewPager clamps an index past the
        // last page.
        currentNum = getIntent().getIntExtra(CURRENT_PAGE, 0);
        // A limit equal to the page count keeps all four fragments attached, so none is destroyed
        // and rebuilt when a distant tab is selected.
        viewpager.setOffscreenPageLimit(lstFragments.size());
        viewpager.setCurrentItem(currentNum);
        // Titles are passed as an array in tab order; their count must match the adapter's four
        // pages.
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
        // Shows a dot badge on the first tab, and the next call sets the margins that position
        // that badge.
        tabLayout.showDot(0);
        tabLayout.setMsgMargin(0, 45, 0);
    }

}
