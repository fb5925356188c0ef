/*
 * Binds ProjectSearchActivity's annotated fields to views under a root view and routes search
 * button clicks to myOnClick; unbind clears all of these links. The one-argument constructor uses
 * the activity window's decor view as that root.
 */
package com.sp.baselibrary.qzgt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class ProjectSearchActivity_ViewBinding implements Unbinder {
    private ProjectSearchActivity target;

    private View btnSearchView;

    public ProjectSearchActivity_ViewBinding(ProjectSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectSearchActivity_ViewBinding(final ProjectSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.etPrjName = Utils.findRequiredViewAsType(source, R.id.etPrjName, "field 'etPrjName'", EditText.class);
        target.spinnerPrjType = Utils.findRequiredViewAsType(source, R.id.spinnerPrjType, "field 'spinnerPrjType'", Spinner.class);
        target.spinnerPrjOrg = Utils.findRequiredViewAsType(source, R.id.spinnerPrjOrg, "field 'spinnerPrjOrg'", Spinner.class);
        target.spinnerPrjStatus = Utils.findRequiredViewAsType(source, R.id.spinnerPrjStatus, "field 'spinnerPrjStatus'", Spinner.class);
        target.spinnerPrjChargeman = Utils.findRequiredViewAsType(source, R.id.spinnerPrjChargeman, "field 'spinnerPrjChargeman'", Spinner.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.tvRecordCount = Utils.findRequiredViewAsType(source, R.id.tvRecordCount, "field 'tvRecordCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'myOnClick'");
        // Kept so unbind can remove the click listener.
        btnSearchView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so one
        // tap opens one result list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectSearchActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no view references after unbind.
        target.etPrjName = null;
        target.spinnerPrjType = null;
        target.spinnerPrjOrg = null;
        target.spinnerPrjStatus = null;
        target.spinnerPrjChargeman = null;
        target.ivLoading = null;
        target.tvRecordCount = null;

        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
