/*
 * Binds FlowQueryActivity's annotated view fields to views found under a root view, and routes
 * clicks on five of them to myOnClick. The constructor looks up each view by id and casts it to
 * its field's type. The five clickable views are kept in fields so that unbind can detach their
 * listeners, null the activity's fields and drop its reference to the activity. A second unbind
 * throws because target is already null.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowQueryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private FlowQueryActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these five views.
     */
    private View viewTvFromPerson;
    private View viewTvTimeFrom;
    private View viewTvTimeTo;
    private View viewTvType;
    private View viewBtnQuery;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public FlowQueryActivity_ViewBinding(FlowQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FlowQueryActivity_ViewBinding(final FlowQueryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // has another type.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvFromPerson, "field 'tvFromPerson' and method 'myOnClick'");
        target.tvFromPerson = Utils.castView(view, R.id.tvFromPerson, "field 'tvFromPerson'", TextView.class);
        viewTvFromPerson = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to myOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeFrom, "field 'tvTimeFrom' and method 'myOnClick'");
        target.tvTimeFrom = Utils.castView(view, R.id.tvTimeFrom, "field 'tvTimeFrom'", TextView.class);
        viewTvTimeFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimeTo, "field 'tvTimeTo' and method 'myOnClick'");
        target.tvTimeTo = Utils.castView(view, R.id.tvTimeTo, "field 'tvTimeTo'", TextView.class);
        viewTvTimeTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'myOnClick'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'myOnClick'");
        target.btnQuery = Utils.castView(view, R.id.btnQuery, "field 'btnQuery'", Button.class);
        viewBtnQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        // These two views get no listener here; FlowQueryActivity sets tvDetail's click handling
        // after a flow type is chosen.
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.icDetail = Utils.findRequiredViewAsType(source, R.id.icDetail, "field 'icDetail'", ImageView.class);

    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the activity's fields are still
        // cleared below.
        FlowQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.tvFromPerson = null;
        target.tvTimeFrom = null;
        target.tvTimeTo = null;
        target.tvType = null;
        target.btnQuery = null;
        target.tvDetail = null;
        target.icDetail = null;
        // Removing each listener stops the views from holding the anonymous listener that refers
        // to the activity.
        viewTvFromPerson.setOnClickListener(null);
        viewTvFromPerson = null;
        viewTvTimeFrom.setOnClickListener(null);
        viewTvTimeFrom = null;
        viewTvTimeTo.setOnClickListener(null);
        viewTvTimeTo = null;
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
    }
}
