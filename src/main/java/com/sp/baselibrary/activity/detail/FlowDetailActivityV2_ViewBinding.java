/*
 * Binds the layout views of FlowDetailActivityV2 into that activity's fields and sends clicks from
 * its eight action buttons to the activity's myOnClick. The constructor looks up each view under
 * the given root, casts it and stores it on the target. For each button it also keeps the raw view
 * in this binding and installs a debouncing click listener. unbind reverses this: it drops the
 * target, nulls every bound field, then detaches the listeners, and it may run only once per
 * binding.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared and makes a second unbind
   * throw.
   */
  private FlowDetailActivityV2 target;

  /**
   * Raw button views are kept here rather than read back from the target, because unbind nulls the
   * target's fields before it clears these listeners.
   */
  private View btnSaveView;
  private View btnDelegateView;
  private View btnRevokeView;
  private View btnAssistView;
  private View btnBackView;
  private View btnNextView;
  private View btnDeleteView;
  private View btnCancelView;

  public FlowDetailActivityV2_ViewBinding(FlowDetailActivityV2 target) {
    // Uses the activity window's decor view as the search root, so every id below must exist in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public FlowDetailActivityV2_ViewBinding(final FlowDetailActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not a LinearLayout; binding stops at the first such failure.
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
    View view;
    // The description names both the field and myOnClick, so an error for a missing btnSave
    // reports both uses of the id.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'myOnClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread resets
    // its shared flag, so a double tap, even across two of these buttons, reaches myOnClick once.
    // Every button calls the same method with its own view, so myOnClick must tell them apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelegate, "field 'btnDelegate' and method 'myOnClick'");
    target.btnDelegate = Utils.castView(view, R.id.btnDelegate, "field 'btnDelegate'", Button.class);
    btnDelegateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRevoke, "field 'btnRevoke' and method 'myOnClick'");
    target.btnRevoke = Utils.castView(view, R.id.btnRevoke, "field 'btnRevoke'", Button.class);
    btnRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssist, "field 'btnAssist' and method 'myOnClick'");
    target.btnAssist = Utils.castView(view, R.id.btnAssist, "field 'btnAssist'", Button.class);
    btnAssistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'myOnClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'myOnClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'myOnClick'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'myOnClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    target.gridViewCustom = Utils.findRequiredViewAsType(source, R.id.gridViewCustom, "field 'gridViewCustom'", GridView.class);
    // The field llRight is filled from the id llRightMenus, so renaming either side needs the
    // other kept in step.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRightMenus, "field 'llRight'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlowDetailActivityV2 target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtns = null;
    target.btnSave = null;
    target.btnDelegate = null;
    target.btnRevoke = null;
    target.btnAssist = null;
    target.btnBack = null;
    target.btnNext = null;
    target.btnDelete = null;
    target.btnCancel = null;
    target.gridViewCustom = null;
    target.llRight = null;
    target.swipeLayout = null;
    target.rvList = null;

    // Detaching removes the anonymous listeners, which hold the activity, so the activity is no
    // longer reachable through these views.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDelegateView.setOnClickListener(null);
    btnDelegateView = null;
    btnRevokeView.setOnClickListener(null);
    btnRevokeView = null;
    btnAssistView.setOnClickListener(null);
    btnAssistView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
