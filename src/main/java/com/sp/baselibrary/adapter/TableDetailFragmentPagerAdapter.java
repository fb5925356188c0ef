/*
 * Pager adapter for TableDetailFragment pages and their titles; all behaviour is inherited from
 * BaseFragmentPagerAdapter, and the raw lists skip compile-time type checks.
 */
package com.sp.baselibrary.adapter;

import androidx.fragment.app.FragmentManager;

import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;

import java.util.List;

public class TableDetailFragmentPagerAdapter extends BaseFragmentPagerAdapter<TableDetailFragment> {
    public TableDetailFragmentPagerAdapter(FragmentManager fm, List lstFragments, List lstTitles) {
        super(fm, lstFragments, lstTitles);
    }
}
