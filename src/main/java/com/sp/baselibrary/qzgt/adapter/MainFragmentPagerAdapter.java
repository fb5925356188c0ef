/*
 * Passes the fragment list and the title list unchanged to the base pager adapter, adding no
 * behaviour of its own.
 */
package com.sp.baselibrary.qzgt.adapter;

import androidx.fragment.app.FragmentManager;

import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public MainFragmentPagerAdapter(FragmentManager fm, List lstFragments, List lstTitles) {
        super(fm, lstFragments, lstTitles);
    }


}
