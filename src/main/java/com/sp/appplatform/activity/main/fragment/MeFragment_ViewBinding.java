/*
 * Binds the MeFragment layout's views to fields on the fragment and maps taps on fourteen of them
 * to fragment handlers. The constructor fetches each id under source, checks it against the
 * field's declared class and stores it, keeping its own copy of every clickable view so unbind can
 * detach the listener after the fragment's fields are cleared. Four layouts share onQrViewClicked
 * and pass it the tapped view, so that handler has to tell them apart by the view it receives.
 * unbind works once: it clears the target reference, nulls each bound field and strips the
 * listeners.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, so a later unbind call throws
   * instead of clearing twice.
   */
  private MeFragment target;

  /**
   * Each View field from here down holds one clickable view, because the target's own fields are
   * already null by the time unbind removes listeners.
   */
  private View usernameTitleView;

  private View postTitleView;

  private View tvNameAvatarView;

  private View imbSettingView;

  private View imbScanView;

  private View attachLayoutView;

  private View updateLayoutView;

  private View aboutUsLayoutView;

  private View llAppQrCodeView;

  private View serverPathLayoutView;

  private View serverPathLayout2View;

  private View feedbackLayoutView;

  private View tvProfileView;

  private View switchToIucpView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is fetched untyped, cast into the target field, saved in
    // this class, then given a listener.
    View view;
    // The description string names both the field and the handler method and appears in the
    // exception thrown when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.username_title, "field 'tvUserName' and method 'onClickUser'");
    target.tvUserName = Utils.castView(view, R.id.username_title, "field 'tvUserName'", TextView.class);
    usernameTitleView = view;
    // The listener captures target, so each clickable view references the fragment until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    // The post line goes to onClickUser too, as does tvProfile further down, so three views open
    // the same user action.
    view = Utils.findRequiredView(source, R.id.post_title, "field 'tvUserDesc' and method 'onClickUser'");
    target.tvUserDesc = Utils.castView(view, R.id.post_title, "field 'tvUserDesc'", TextView.class);
    postTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNameAvatar, "field 'tvNameAvatar' and method 'onClickAvator'");
    target.tvNameAvatar = Utils.castView(view, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    tvNameAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvator();
      }
    });
    // The settings and scan buttons are cast to ImageButton, so a layout using another class for
    // these ids fails here with a type error.
    view = Utils.findRequiredView(source, R.id.imb_setting, "field 'imbSetting' and method 'onSysSettingLayoutClicked'");
    target.imbSetting = Utils.castView(view, R.id.imb_setting, "field 'imbSetting'", ImageButton.class);
    imbSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSysSettingLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_scan, "field 'imbScan' and method 'onQRCodeLayoutClicked'");
    target.imbScan = Utils.castView(view, R.id.imb_scan, "field 'imbScan'", ImageButton.class);
    imbScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRCodeLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_layout, "field 'llAttach' and method 'onAttachLayoutClicked'");
    target.llAttach = Utils.castView(view, R.id.attach_layout, "field 'llAttach'", LinearLayout.class);
    attachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onUpdateLayoutClicked'");
    target.updateLayout = Utils.castView(view, R.id.update_layout, "field 'updateLayout'", LinearLayout.class);
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onClickAbout'");
    target.aboutUsLayout = Utils.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'", LinearLayout.class);
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    // Unlike the other handlers, the clicked view p0 is passed on, because this one method also
    // serves server_path_layout, server_path_layout2 and feedback_layout below.
    view = Utils.findRequiredView(source, R.id.llAppQrCode, "field 'llAppQrCode' and method 'onQrViewClicked'");
    target.llAppQrCode = Utils.castView(view, R.id.llAppQrCode, "field 'llAppQrCode'", LinearLayout.class);
    llAppQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrViewClicked(p0);
      }
    });
    // Same handler as llAppQrCode; only the view passed as p0 differs between the four layouts.
    view = Utils.findRequiredView(source, R.id.server_path_layout, "field 'serverPathLayout' and method 'onQrViewClicked'");
    target.serverPathLayout = Utils.castView(view, R.id.server_path_layout, "field 'serverPathLayout'", LinearLayout.class);
    serverPathLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_path_layout2, "field 'serverPathLayout2' and method 'onQrViewClicked'");
    target.serverPathLayout2 = Utils.castView(view, R.id.server_path_layout2, "field 'serverPathLayout2'", LinearLayout.class);
    serverPathLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onQrViewClicked'");
    target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrViewClicked(p0);
      }
    });
    // A third entry point to onClickUser alongside the user name and post lines.
    view = Utils.findRequiredView(source, R.id.tvProfile, "field 'tvProfile' and method 'onClickUser'");
    target.tvProfile = Utils.castView(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    tvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    // The field and the method share the name switchToIucp; the field holds the layout, and the
    // listener calls the method.
    view = Utils.findRequiredView(source, R.id.switch_to_iucp, "field 'switchToIucp' and method 'switchToIucp'");
    target.switchToIucp = Utils.castView(view, R.id.switch_to_iucp, "field 'switchToIucp'", LinearLayout.class);
    switchToIucpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToIucp();
      }
    });
    // Bound as a plain View with no cast and no listener, so any widget class is accepted for this
    // id and it needs no entry among the listener fields.
    target.switchToIucpLine = Utils.findRequiredView(source, R.id.switch_to_iucp_line, "field 'switchToIucpLine'");
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A repeated unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released once the fragment's view hierarchy
    // goes away, while the fragment itself lives on.
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.ivAvatar = null;
    target.tvNameAvatar = null;
    target.imbSetting = null;
    target.imbScan = null;
    target.llAttach = null;
    target.updateLayout = null;
    target.aboutUsLayout = null;
    target.llAppQrCode = null;
    target.serverPathLayout = null;
    target.serverPathLayout2 = null;
    target.feedbackLayout = null;
    target.tvProfile = null;
    target.switchToIucp = null;
    target.switchToIucpLine = null;

    // Removing each listener breaks the view-to-fragment link the anonymous listener held; each
    // local field is then cleared as well.
    usernameTitleView.setOnClickListener(null);
    usernameTitleView = null;
    postTitleView.setOnClickListener(null);
    postTitleView = null;
    tvNameAvatarView.setOnClickListener(null);
    tvNameAvatarView = null;
    imbSettingView.setOnClickListener(null);
    imbSettingView = null;
    imbScanView.setOnClickListener(null);
    imbScanView = null;
    attachLayoutView.setOnClickListener(null);
    attachLayoutView = null;
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    llAppQrCodeView.setOnClickListener(null);
    llAppQrCodeView = null;
    serverPathLayoutView.setOnClickListener(null);
    serverPathLayoutView = null;
    serverPathLayout2View.setOnClickListener(null);
    serverPathLayout2View = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    tvProfileView.setOnClickListener(null);
    tvProfileView = null;
    // The last listener removed; every clickable view bound in the constructor has a matching pair
    // of lines here, so a new clickable binding needs one too.
    switchToIucpView.setOnClickListener(null);
    switchToIucpView = null;
  }
}
