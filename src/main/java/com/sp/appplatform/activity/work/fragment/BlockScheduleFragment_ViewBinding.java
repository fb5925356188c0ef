/*
 * Binds views from BlockScheduleFragment's layout into the fragment's fields and sends clicks on
 * four of those views to its myOnClick method, using ButterKnife helpers. The constructor finds
 * each required view by id and casts it to the field type. For clickable views it also attaches a
 * debouncing listener and keeps the view in a field of its own. unbind later uses those kept views
 * to detach the listeners, after nulling the fragment's fields, and it may run only once per
 * binding.
 */
package com.sp.appplatform.activity.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sp.appplatform.R;

public class BlockScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private BlockScheduleFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can still remove
   * their listeners after the fragment's references are cleared.
   */
  private View tvCreateClick;

  private View tvToCategoryClick;

  private View ivExpandClick;

  private View tvMoreClick;

  public BlockScheduleFragment_ViewBinding(final BlockScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'myOnClick'");
    target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    tvCreateClick = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches myOnClick once; the clicked view is passed through, which lets the one myOnClick
    // serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToCategory, "field 'tvToCategory' and method 'myOnClick'");
    target.tvToCategory = Utils.castView(view, R.id.tvToCategory, "field 'tvToCategory'", TextView.class);
    tvToCategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.ivAddScheduleCancel = Utils.findRequiredViewAsType(source, R.id.ivAddScheduleCancel, "field 'ivAddScheduleCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivExpand, "field 'ivExpand' and method 'myOnClick'");
    target.ivExpand = Utils.castView(view, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    ivExpandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    // tvMore only gets a click handler and has no field on the fragment, so unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'myOnClick'");
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlockScheduleFragment target = this.target;
    // Bindings clear once: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvCreate = null;
    target.tvToCategory = null;
    target.rvList = null;
    target.bmb = null;
    target.ivAddScheduleCancel = null;
    target.ivExpand = null;

    tvCreateClick.setOnClickListener(null);
    tvCreateClick = null;
    tvToCategoryClick.setOnClickListener(null);
    tvToCategoryClick = null;
    ivExpandClick.setOnClickListener(null);
    ivExpandClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
  }
}
