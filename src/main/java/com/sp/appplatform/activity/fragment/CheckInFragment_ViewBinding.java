/*
 * Binds the views of the check-in fragment's layout to that fragment's fields with Butterknife,
 * and sends taps on four of those views to its onViewClicked method. The constructor finds each
 * required view in the source layout and casts it to the field's type. For the four clickable
 * views it also keeps a private reference so their listeners can be removed later. unbind undoes
 * this and may run only once: it clears the fragment's fields and then detaches the four
 * listeners.
 */
package com.sp.appplatform.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class CheckInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings were already cleared.
   */
  private CheckInFragment target;

  /**
   * References to the four clickable views, kept only so unbind can still reach them after the
   * target's fields are nulled.
   */
  private View tvMonthView;
  private View tvGPSRecordView;
  private View llDakaView;
  private View tvReLocateView;

  /**
   * Every lookup throws if source lacks the id or the view has another type, and the quoted text
   * names the field in that error.
   */
  public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
    this.target = target;

    target.tvNameAvatar = Utils.findRequiredViewAsType(source, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvPostname = Utils.findRequiredViewAsType(source, R.id.tvPostname, "field 'tvPostname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // The four clickable views all call onViewClicked, each passing itself. The debouncing
    // listener filters out rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGPSRecord, "field 'tvGPSRecord' and method 'onViewClicked'");
    target.tvGPSRecord = Utils.castView(view, R.id.tvGPSRecord, "field 'tvGPSRecord'", TextView.class);
    tvGPSRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaka = Utils.findRequiredViewAsType(source, R.id.tvDaka, "field 'tvDaka'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDaka, "field 'llDaka' and method 'onViewClicked'");
    target.llDaka = Utils.castView(view, R.id.llDaka, "field 'llDaka'", LinearLayout.class);
    llDakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsIn = Utils.findRequiredViewAsType(source, R.id.tvIsIn, "field 'tvIsIn'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReLocate, "field 'tvReLocate' and method 'onViewClicked'");
    target.tvReLocate = Utils.castView(view, R.id.tvReLocate, "field 'tvReLocate'", TextView.class);
    tvReLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInFragment target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameAvatar = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvPostname = null;
    target.tvDate = null;
    target.rvList = null;
    target.tvMonth = null;
    target.tvGPSRecord = null;
    target.tvDaka = null;
    target.tvTime = null;
    target.llDaka = null;
    target.tvIsIn = null;
    target.tvPosition = null;
    target.tvReLocate = null;

    // Each listener captures the target fragment, so detaching it keeps a view that outlives the
    // binding from holding on to the fragment.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvGPSRecordView.setOnClickListener(null);
    tvGPSRecordView = null;
    llDakaView.setOnClickListener(null);
    llDakaView = null;
    tvReLocateView.setOnClickListener(null);
    tvReLocateView = null;
  }
}
