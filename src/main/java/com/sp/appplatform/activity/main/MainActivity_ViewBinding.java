/*
 * Fills MainActivity's title bar, bottom radio group, no-scroll pager and position view from the
 * layout. It also sends check changes from five radio buttons to the activity's
 * myOnCheckChangeListener. Each button's view is kept in a holder field, so unbind can remove the
 * listener it set and then clear every field. The moments button has a listener but no activity
 * field, so only momentsView reaches it.
 */
package com.sp.appplatform.activity.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holder views carry the check listeners. They stay reachable in unbind even after the matching
   * activity fields are nulled.
   */
  private View messageView;
  private View workView;
  private View contactsView;
  private View meView;
  private View momentsView;

  /**
   * Searches the whole decor view, which finds the views only after the activity's layout has been
   * set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
    target.tvMenuText = Utils.findRequiredViewAsType(source, R.id.tvMenuText, "field 'tvMenuText'", TextView.class);
    target.imbLeft = Utils.findRequiredViewAsType(source, R.id.imbLeft, "field 'imbLeft'", ImageButton.class);
    target.imbRight = Utils.findRequiredViewAsType(source, R.id.imbRight, "field 'imbRight'", ImageButton.class);
    // Reused for each button: found once, cast into the activity field, saved in its holder field,
    // then given a listener.
    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rbMessage, "field 'rbMessage' and method 'myOnCheckChangeListener'");
    target.rbMessage = Utils.castView(view, R.id.rbMessage, "field 'rbMessage'", RadioButton.class);
    messageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every button forwards to the same activity method with the button that changed (p0) and
        // its new checked state (p1).
        target.myOnCheckChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWork, "field 'rbWork' and method 'myOnCheckChangeListener'");
    target.rbWork = Utils.castView(view, R.id.rbWork, "field 'rbWork'", RadioButton.class);
    workView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.myOnCheckChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbContacts, "field 'rbContacts' and method 'myOnCheckChangeListener'");
    target.rbContacts = Utils.castView(view, R.id.rbContacts, "field 'rbContacts'", RadioButton.class);
    contactsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.myOnCheckChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMe, "field 'rbMe' and method 'myOnCheckChangeListener'");
    target.rbMe = Utils.castView(view, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    meView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.myOnCheckChangeListener(p0, p1);
      }
    });
    target.rgBottomBar = Utils.findRequiredViewAsType(source, R.id.rgBottomBar, "field 'rgBottomBar'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", RelativeLayout.class);
    target.myPositionView = Utils.findRequiredView(source, R.id.myPositionView, "field 'myPositionView'");
    // rbMoments is bound only for its listener; with no activity field to fill, it is never cast
    // to RadioButton.
    view = Utils.findRequiredView(source, R.id.rbMoments, "method 'myOnCheckChangeListener'");
    momentsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.myOnCheckChangeListener(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target and then nulling it makes a repeated unbind throw at the check below.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.tvMenuText = null;
    target.imbLeft = null;
    target.imbRight = null;
    target.rbMessage = null;
    target.rbWork = null;
    target.rbContacts = null;
    target.rbMe = null;
    target.rgBottomBar = null;
    target.viewpager = null;
    target.mainBar = null;
    target.myPositionView = null;

    ((CompoundButton) messageView).setOnCheckedChangeListener(null);
    // Listeners are removed through the holder fields, because the activity's button fields were
    // already nulled above; each holder is cleared right after its listener is removed.
    messageView = null;
    ((CompoundButton) workView).setOnCheckedChangeListener(null);
    workView = null;
    ((CompoundButton) contactsView).setOnCheckedChangeListener(null);
    contactsView = null;
    ((CompoundButton) meView).setOnCheckedChangeListener(null);
    meView = null;
    ((CompoundButton) momentsView).setOnCheckedChangeListener(null);
    momentsView = null;
  }
}
