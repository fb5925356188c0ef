/*
 * Feeds a ViewPager from two parallel lists, where index i of the fragment list and index i of the
 * title list belong together. The state-saving base keeps only nearby fragments alive and restores
 * their saved state when they come back.
 */
package com.sp.baselibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private List<T> lstFragments;
    private List<String> lstTitles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<T> lstFragments, List<String> lstTitles) {
        super(fm);
        this.lstFragments = lstFragments;
        this.lstTitles = lstTitles;
    }

    @Override
    public int getCount() {
        return lstFragments == null ? 0:lstFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return lstFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // lstTitles must have at least as many entries as lstFragments, or this call throws for
        // the later pages.
        return lstTitles.get(position);
    }

    /**
     * 刷新
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages through
        // getItem rather than keep the old fragments.
        return POSITION_NONE;
    }
}
