/*
 * Builds the main screen's tabs from a menu list fetched from the server. Once the list arrives,
 * each entry becomes a page in a ViewPager2, and TabLayoutMediator keeps the tab strip and the
 * pages in step. Pages are chosen by position, not by menu content. Swiping is turned off, so
 * pages change only through the tabs. An empty or missing list shows a notice and closes the
 * activity; a failed request only shows the error text.
 */
package com.sp.appplatform.activity.main;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.main.fragment.ContactsMainFragment;
import com.sp.appplatform.activity.main.fragment.HomePageFragment;
import com.sp.appplatform.activity.main.fragment.MeFragment;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.List;

public class MainActivityV3 extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private TabLayoutMediator mediator;

    private int activeColor = Color.parseColor("#ff678f");
    private int normalColor = Color.parseColor("#666666");
    private int activeSize = 14;
    private int normalSize = 14;
    /**
     * One default Glide options object is shared by every tab icon load.
     */
    private RequestOptions options = new RequestOptions();

    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                tabLayout.getTabAt(i).getCustomView();
            }
        }
    };

    @Override
    protected void init() {
        // All pager and tab setup runs inside the success callback, so the screen has no pages or
        // tabs until the response arrives.
        BaseHttpRequestUtilInApp.getAppMenuList("", new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res=(ResEnv ) resObj;
                // Kept in a field because the adapter and the tab configurator read it later by
                // position; its size fixes the page count.
                lstTabs= (List<BottomEntity>) res.getContent();
                if(lstTabs!=null&&lstTabs.size()>0) {
                    int len = lstTabs.size();
                    for (int i = 0; i < len; i++) {
                        BottomEntity tmptab=lstTabs.get(i);
                        tabLayout.addTab(tabLayout.newTab().setText(tmptab.getMenuName()).setIcon(R.mipmap.icon_file_mp3));
                    }
                    // The adapter is tied to this activity's fragment manager and lifecycle and
                    // creates each page's fragment when that page is first needed.
                    viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
                        @Override
                        public Fragment createFragment(int position) {
                            lstTabs.get(position).getActModule();
                            // Position alone picks the fragment: 0 is home, 1 is contacts, 2 is
                            // me, and any later position gets another contacts fragment (for
                            // example, a fifth menu entry at position 4). setLazeLoad(false) is
                            // applied to each fragment.
                            switch (position) {
                                case 0:
                                    return new HomePageFragment().setLazeLoad(false);
                                case 1:
                                    return new ContactsMainFragment().setLazeLoad(false);
                                case 2:
                                    return  new MeFragment().setLazeLoad(false);
                                default:
                                    return new ContactsMainFragment().setLazeLoad(false);
                            }
                        }

                        @Override
                        public int getItemCount() {
                            // The page count follows the menu list, so tabs and pages line up
                            // one-to-one.
                            return lstTabs.size();
                        }
                    });
                    viewPager.registerOnPageChangeCallback(changeCallback);
                    viewPager.canScrollHorizontally(-1);
                    // Disables swipe paging, so only tab selection moves the pager.
                    viewPager.setUserInputEnabled(false);
                    mediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(TabLayout.Tab tab, int position) {
                            // Each tab's custom view is inflated from the bottom-menu item layout.
                            // It shows the entry's menu name and an icon loaded by Glide from the
                            // entry's normal-icon address through GlideUrlWithoutSession.
                            View cusview= LayoutInflater.from(acty).inflate(R.layout.item_bottom_menu, null);
                            TextView tvView=cusview.findViewById(R.id.tvName);
                            tvView.setText(lstTabs.get(position).getMenuName());
                            //加载菜单图标
                            Glide.with(acty)
                                    .load(new GlideUrlWithoutSession(lstTabs.get(position).getNormalIcon()))
                                    .apply(options)
                                    .into((ImageView) cusview.findViewById(R.id.ivMenu));
                            tab.setCustomView(cusview);
                        }
                    });
                    // attach needs the adapter set above. It fills the strip with one tab per
                    // adapter item, passing each tab to onConfigureTab.
                    mediator.attach();
                }else{
                    // With no menu entries there is nothing to show: a short notice says no
                    // modules are configured and to contact the administrator, then the activity
                    // finishes.
                    showSnackbarShort("没有配置可用的模块，请联系管理员！");
                    finish();
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errString) {
                // On failure the message is shown, but the activity stays open with no pages.
                showSnackbarShort(errString);
            }
        },acty);

    }

    /**
     * Menu entries from the server; null until the request succeeds.
     */
    List<BottomEntity>lstTabs;
    @Override
    protected int getContentView() {
        return R.layout.activity_main3;
    }
}
