/*
 * Wires the settings screen's views into SysSettingActivity fields and sends their clicks to its
 * handler methods, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id and stores it on the target. For clickable views it also attaches a debouncing
 * listener that calls back into the activity. Those clickable views are kept in private fields
 * here so unbind can later detach their listeners and drop the references in both directions. A
 * binding can be unbound only once, because a second unbind throws.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class SysSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which also marks that
   * unbinding has already happened.
   */
  private SysSettingActivity target;

  /**
   * Each private View field holds a view that got a click listener and is kept only so unbind can
   * clear that listener; views bound to target fields without a listener get no field here.
   */
  private View updateLayoutView;

  private View gestureLayoutView;

  private View clearAttachLayoutView;

  private View clearCacheLayoutView;

  private View pushChatCheckboxView;

  private View checkInCheckboxView;

  private View exitButtonView;

  private View appQrCodeView;

  private View serverPathLayoutView;

  private View feedbackLayoutView;

  private View notificationLayoutView;

  private View aboutUsLayoutView;

  private View serviceUsLayoutView;

  private View darkModeLayoutView;

  private View attachLayoutView;

  private View modifyPasswordLayoutView;

  /**
   * Convenience form for an activity: it searches the whole window through the decor view, so the
   * activity's content view must already be set or every required lookup fails.
   */
  public SysSettingActivity_ViewBinding(SysSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw with the quoted description when an id is
   * absent, and castView checks the view's class against the field type; a layout missing any id
   * stops binding partway, with earlier fields already assigned and earlier listeners already
   * attached.
   */
  public SysSettingActivity_ViewBinding(final SysSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, remembered in
    // its private field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onCurrentVersionLayoutClicked'");
    target.updateLayout = Utils.castView(view, R.id.update_layout, "field 'updateLayout'", LinearLayout.class);
    updateLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentVersionLayoutClicked();
      }
    });
    // Bound as fields only, with no click handler, so they get no private field and unbind only
    // nulls them on the target.
    target.chatPushLayout = Utils.findRequiredViewAsType(source, R.id.chat_push_layout, "field 'chatPushLayout'", LinearLayout.class);
    target.checkInLayout = Utils.findRequiredViewAsType(source, R.id.check_in_layout, "field 'checkInLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gesture_layout, "field 'gestureLayout' and method 'onGestureLayoutClicked'");
    target.gestureLayout = Utils.castView(view, R.id.gesture_layout, "field 'gestureLayout'", LinearLayout.class);
    gestureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGestureLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_attach_layout, "field 'clearAttachLayout' and method 'onClearAttachLayoutClicked'");
    target.clearAttachLayout = Utils.castView(view, R.id.clear_attach_layout, "field 'clearAttachLayout'", LinearLayout.class);
    clearAttachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAttachLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onClearCacheLayoutClicked'");
    target.clearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'", LinearLayout.class);
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheLayoutClicked();
      }
    });
    // This and several later views share onViewClicked and pass the clicked view p0 through, so
    // that one handler can tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.push_chat_checkbox, "field 'pushChatCheckbox' and method 'onViewClicked'");
    target.pushChatCheckbox = Utils.castView(view, R.id.push_chat_checkbox, "field 'pushChatCheckbox'", CheckBox.class);
    pushChatCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_in_checkbox, "field 'checkInCheckbox' and method 'onViewClicked'");
    target.checkInCheckbox = Utils.castView(view, R.id.check_in_checkbox, "field 'checkInCheckbox'", CheckBox.class);
    checkInCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views: assigned with a type check but no listener.
    target.tvGesturesStatus = Utils.findRequiredViewAsType(source, R.id.gestures_status, "field 'tvGesturesStatus'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onExitButtonClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppQrCode, "field 'llAppQrCode' and method 'onViewClicked'");
    target.llAppQrCode = Utils.castView(view, R.id.llAppQrCode, "field 'llAppQrCode'", LinearLayout.class);
    appQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_path_layout, "field 'serverPathLayout' and method 'onViewClicked'");
    target.serverPathLayout = Utils.castView(view, R.id.server_path_layout, "field 'serverPathLayout'", LinearLayout.class);
    serverPathLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onViewClicked'");
    target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More field-only views; the switch and the battery and fold-screen layouts get no click
    // handling from this binding.
    target.tvDarkMode = Utils.findRequiredViewAsType(source, R.id.tvDarkMode, "field 'tvDarkMode'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", Switch.class);
    target.layoutButtonBatteryOptimization = Utils.findRequiredViewAsType(source, R.id.layoutButtonBatteryOptimization, "field 'layoutButtonBatteryOptimization'", LinearLayout.class);
    target.setUserDefFoldScreenLayout = Utils.findRequiredViewAsType(source, R.id.setUserDefFoldScreenLayout, "field 'setUserDefFoldScreenLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout' and method 'onViewClicked'");
    target.notificationLayout = Utils.castView(view, R.id.notification_layout, "field 'notificationLayout'", LinearLayout.class);
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onViewClicked'");
    target.aboutUsLayout = Utils.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'", LinearLayout.class);
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_us_layout, "field 'serviceUsLayout' and method 'onViewClicked'");
    target.serviceUsLayout = Utils.castView(view, R.id.service_us_layout, "field 'serviceUsLayout'", LinearLayout.class);
    serviceUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBatteryOptimization = Utils.findRequiredViewAsType(source, R.id.tvBatteryOptimization, "field 'tvBatteryOptimization'", TextView.class);
    // These three views are found only for their click handlers: no target field is assigned, so
    // the description names just the method, and unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.dark_mode_layout, "method 'ondarkModeLayout'");
    darkModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondarkModeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_layout, "method 'onViewClicked'");
    attachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_modify_password, "method 'onViewClicked'");
    modifyPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SysSettingActivity target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call trips the guard above even though the cleanup below is
    // still running.
    this.target = null;

    // Nulls every field the constructor assigned on the target, including the field-only views
    // that have no listener to remove.
    target.updateLayout = null;
    target.chatPushLayout = null;
    target.checkInLayout = null;
    target.gestureLayout = null;
    target.clearAttachLayout = null;
    target.clearCacheLayout = null;
    target.pushChatCheckbox = null;
    target.checkInCheckbox = null;
    target.tvGesturesStatus = null;
    target.tvCacheSize = null;
    target.btnExit = null;
    target.llAppQrCode = null;
    target.serverPathLayout = null;
    target.feedbackLayout = null;
    target.tvDarkMode = null;
    target.switchButton = null;
    target.layoutButtonBatteryOptimization = null;
    target.setUserDefFoldScreenLayout = null;
    target.notificationLayout = null;
    target.aboutUsLayout = null;
    target.serviceUsLayout = null;
    target.tvBatteryOptimization = null;

    // Each anonymous listener captures the final target, so removing it stops a view that outlives
    // the activity from holding the activity in memory.
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    gestureLayoutView.setOnClickListener(null);
    gestureLayoutView = null;
    clearAttachLayoutView.setOnClickListener(null);
    clearAttachLayoutView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    pushChatCheckboxView.setOnClickListener(null);
    pushChatCheckboxView = null;
    checkInCheckboxView.setOnClickListener(null);
    checkInCheckboxView = null;
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    appQrCodeView.setOnClickListener(null);
    appQrCodeView = null;
    serverPathLayoutView.setOnClickListener(null);
    serverPathLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    serviceUsLayoutView.setOnClickListener(null);
    serviceUsLayoutView = null;
    darkModeLayoutView.setOnClickListener(null);
    darkModeLayoutView = null;
    attachLayoutView.setOnClickListener(null);
    attachLayoutView = null;
    modifyPasswordLayoutView.setOnClickListener(null);
    modifyPasswordLayoutView = null;
  }
}
