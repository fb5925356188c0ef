/*
 * Binds the sixteen view fields of HomePageFragment from its inflated layout and sets them back to
 * null on unbind. The views are a banner, a container, a user app list and a swipe-to-refresh
 * wrapper. There are also three parallel sections for unread flows, mail and messages, each with a
 * header layout, a count text, a list and an empty-state text.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view has another type. HomePageFragment's
    // layout must therefore contain all sixteen views, and a missing one fails here during
    // binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.rvUserApp = Utils.findRequiredViewAsType(source, R.id.rv_user_app, "field 'rvUserApp'", RecyclerView.class);
    // The three unread sections use parallel ids with rl_, tv_, rv_ and tv_no_ prefixes. Adding a
    // section means adding four lookups here and four resets in unbind.
    target.rlUnreadFlow = Utils.findRequiredViewAsType(source, R.id.rl_unread_flow, "field 'rlUnreadFlow'", RelativeLayout.class);
    target.tvUnreadFlow = Utils.findRequiredViewAsType(source, R.id.tv_unread_flow, "field 'tvUnreadFlow'", TextView.class);
    target.tvNoFlow = Utils.findRequiredViewAsType(source, R.id.tv_no_flow, "field 'tvNoFlow'", TextView.class);
    target.rvUnreadFlow = Utils.findRequiredViewAsType(source, R.id.rv_unread_flow, "field 'rvUnreadFlow'", RecyclerView.class);
    target.rlUnreadMail = Utils.findRequiredViewAsType(source, R.id.rl_unread_mail, "field 'rlUnreadMail'", RelativeLayout.class);
    target.tvUnreadMail = Utils.findRequiredViewAsType(source, R.id.tv_unread_mail, "field 'tvUnreadMail'", TextView.class);
    target.rvUnreadMail = Utils.findRequiredViewAsType(source, R.id.rv_unread_mail, "field 'rvUnreadMail'", RecyclerView.class);
    target.tvNoMail = Utils.findRequiredViewAsType(source, R.id.tv_no_mail, "field 'tvNoMail'", TextView.class);
    target.rlUnreadMessage = Utils.findRequiredViewAsType(source, R.id.rl_unread_message, "field 'rlUnreadMessage'", RelativeLayout.class);
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tvUnreadMessage'", TextView.class);
    target.rvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.rv_unread_message, "field 'rvUnreadMessage'", RecyclerView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    // The refresh wrapper's id is swipeLayout, which differs from the field name
    // swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, so a field added to one list must also
    // be added to the other.
    target.banner = null;
    target.llContainer = null;
    target.rvUserApp = null;
    target.rlUnreadFlow = null;
    target.tvUnreadFlow = null;
    target.tvNoFlow = null;
    target.rvUnreadFlow = null;
    target.rlUnreadMail = null;
    target.tvUnreadMail = null;
    target.rvUnreadMail = null;
    target.tvNoMail = null;
    target.rlUnreadMessage = null;
    target.tvUnreadMessage = null;
    target.rvUnreadMessage = null;
    target.tvNoMessage = null;
    target.swipeRefreshLayout = null;
  }
}
