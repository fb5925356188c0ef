/*
 * Binds PartnerFragment's views from the inflated layout into its fields and sends clicks on the
 * five partner rows to its onViewClicked handler. The constructor looks up every view by id in
 * source and assigns it to the matching field of target. Later, unbind nulls those fields and
 * detaches the click listeners, so it must run once, after the constructor, when the fragment's
 * view is torn down. The five row views are also kept here because the fragment's own fields are
 * cleared before their listeners are removed.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

/**
 * {@link PartnerFragment}的ViewBinding
 */
public class PartnerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. Unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private PartnerFragment target;

  /**
   * Row views that were given click listeners, kept so unbind can detach those listeners even
   * after the fragment's matching fields are nulled.
   */
  private View rlPartner1ClickView;
  private View rlPartner2ClickView;
  private View rlPartner3ClickView;
  private View rlPartner4ClickView;
  private View rlPartner5ClickView;

  /**
   * Each required lookup throws if the id is absent from source or the view has a different type,
   * so the layout must contain every id listed here. The description string only feeds that error
   * message.
   */
  public PartnerFragment_ViewBinding(final PartnerFragment target, View source) {
    this.target = target;

    target.llBars = Utils.findRequiredViewAsType(source, R.id.llBars, "field 'llBars'", LinearLayout.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.tvComp1 = Utils.findRequiredViewAsType(source, R.id.tvComp1, "field 'tvComp1'", TextView.class);
    target.tvComp2 = Utils.findRequiredViewAsType(source, R.id.tvComp2, "field 'tvComp2'", TextView.class);
    target.tvComp3 = Utils.findRequiredViewAsType(source, R.id.tvComp3, "field 'tvComp3'", TextView.class);
    target.tvComp4 = Utils.findRequiredViewAsType(source, R.id.tvComp4, "field 'tvComp4'", TextView.class);
    target.tvComp5 = Utils.findRequiredViewAsType(source, R.id.tvComp5, "field 'tvComp5'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", ProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb2, "field 'pb2'", ProgressBar.class);
    target.pb3 = Utils.findRequiredViewAsType(source, R.id.pb3, "field 'pb3'", ProgressBar.class);
    target.pb4 = Utils.findRequiredViewAsType(source, R.id.pb4, "field 'pb4'", ProgressBar.class);
    target.pb5 = Utils.findRequiredViewAsType(source, R.id.pb5, "field 'pb5'", ProgressBar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);

    // The row is found once as a plain View, cast for the field and then given the listener, so
    // the field and the click source are the same object.
    View view = Utils.findRequiredView(source, R.id.rlPartner1, "field 'rlPartner1' and method 'onViewClicked'");
    target.rlPartner1 = Utils.castView(view, R.id.rlPartner1, "field 'rlPartner1'", RelativeLayout.class);
    rlPartner1ClickView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap reaches the handler once. The tapped view is passed on so
    // onViewClicked can tell which of the five rows it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rlPartner2, "field 'rlPartner2' and method 'onViewClicked'");
    target.rlPartner2 = Utils.castView(view, R.id.rlPartner2, "field 'rlPartner2'", RelativeLayout.class);
    rlPartner2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rlPartner3, "field 'rlPartner3' and method 'onViewClicked'");
    target.rlPartner3 = Utils.castView(view, R.id.rlPartner3, "field 'rlPartner3'", RelativeLayout.class);
    rlPartner3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rlPartner4, "field 'rlPartner4' and method 'onViewClicked'");
    target.rlPartner4 = Utils.castView(view, R.id.rlPartner4, "field 'rlPartner4'", RelativeLayout.class);
    rlPartner4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rlPartner5, "field 'rlPartner5' and method 'onViewClicked'");
    target.rlPartner5 = Utils.castView(view, R.id.rlPartner5, "field 'rlPartner5'", RelativeLayout.class);
    rlPartner5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // tvUnit has no click handler and needs only the plain typed lookup.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing a
    // fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views of a destroyed layout.
    target.llBars = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.tvComp1 = null;
    target.tvComp2 = null;
    target.tvComp3 = null;
    target.tvComp4 = null;
    target.tvComp5 = null;
    target.pb1 = null;
    target.pb2 = null;
    target.pb3 = null;
    target.pb4 = null;
    target.pb5 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.rlPartner1 = null;
    target.rlPartner2 = null;
    target.rlPartner3 = null;
    target.rlPartner4 = null;
    target.rlPartner5 = null;
    target.tvUnit = null;

    // Removing each listener breaks the link from the row view back to the fragment that the
    // anonymous listener captured.
    rlPartner1ClickView.setOnClickListener(null);
    rlPartner1ClickView = null;
    rlPartner2ClickView.setOnClickListener(null);
    rlPartner2ClickView = null;
    rlPartner3ClickView.setOnClickListener(null);
    rlPartner3ClickView = null;
    rlPartner4ClickView.setOnClickListener(null);
    rlPartner4ClickView = null;
    rlPartner5ClickView.setOnClickListener(null);
    rlPartner5ClickView = null;
  }
}
