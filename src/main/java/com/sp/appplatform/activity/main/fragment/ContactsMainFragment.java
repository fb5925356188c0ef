/*
 * Hosts the contacts screen: a swipeable pager of four contact-list fragments with a matching
 * sliding tab strip, plus a search box that opens a separate search activity. On init it first
 * shows a guide overlay, then builds the child fragments and wires the adapter, the pager and the
 * tabs together. The first tab reports a loaded count, and this fragment passes that count on
 * through its own OnDataLoadedListener.
 */
package com.sp.appplatform.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.SearchContactActivity;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.activity.main.fragment.contact.CustomerListFragment;
import com.sp.appplatform.activity.main.fragment.contact.TeamContactListFragment;
import com.sp.appplatform.activity.main.fragment.contact.TopContactListFragment;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsMainFragment extends BaseFragment {

    /**
     * Outer listener that receives the sum reported by the first tab. It may stay null, in which
     * case sums are dropped.
     */
    private OnDataLoadedListener onDataLoadedListener;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts_main, container, false);
    }

    /**
     * Callback for whoever embeds this fragment. It receives the count that the first tab reports
     * after loading.
     */
    public interface OnDataLoadedListener {
        void onDataLoaded(int sum);
    }

    /**
     * ContactsMainFragment_ViewBinding fills this field from the inflated layout and sets it back
     * to null on unbind.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.et_contact_search)
    EditText searchEditText;
    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    private List<BaseFragment> lstFragments = new ArrayList<>();
    /**
     * Both the pager adapter and the tab strip use these titles. Their order and count must match
     * lstFragments, since the title at position i labels fragment i.
     */
    private String[] lstTitles = {"同事", "客户", "团队","常用"};

    @Override
    protected void init() {
        // The guide page is keyed by the label "guide". With alwaysShow(false) it appears only
        // until the library has recorded that label as shown. Tapping outside does not close it;
        // only the view with id IvKnow does.
        NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, Controller controller) {
                            // The guide_page layout is shared, so the contacts-specific picture is
                            // set on its image view after inflation.
                            ImageView imageView = view.findViewById(R.id.IvGuide);
                            imageView.setImageResource(R.mipmap.guide_contact);
                        }
                    }))
                .show();

        // Only the first tab gets setLazeLoad(false) and a data-loaded callback. The callback
        // reads onDataLoadedListener at the moment it fires, so a listener set after init still
        // receives later sums.
        AllContactListFragment allContactListFragment = new AllContactListFragment();
        allContactListFragment.setLazeLoad(false);
        allContactListFragment.setOnDataLoadedListener(new AllContactListFragment.OnDataLoadedListener() {
            @Override
            public void onDataLoaded(int sum) {
                if(onDataLoadedListener != null){
                    onDataLoadedListener.onDataLoaded(sum);
                }
            }
        });
        lstFragments.add(allContactListFragment);
        lstFragments.add(new CustomerListFragment());
        lstFragments.add(new TeamContactListFragment());
        lstFragments.add(new TopContactListFragment());
        fragmentPagerAdapter = new BaseFragmentPagerAdapter<>(getChildFragmentManager(), lstFragments, Arrays.asList(lstTitles));
        viewpager.setAdapter(fragmentPagerAdapter);
        // With four pages, a limit of 3 keeps every other page alive from any position, because
        // the farthest distance is 3 (page 0 to page 3). Switching tabs therefore does not
        // recreate the lists.
        viewpager.setOffscreenPageLimit(3);
        slidingTabLayout.setViewPager(viewpager,lstTitles);

        // The search field works as a button. A click opens SearchContactActivity instead of
        // filtering in place.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(acty, SearchContactActivity.class);
                startActivity(intent);
            }
        });

    }

    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }
}
