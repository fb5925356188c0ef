/*
 * Connects a settle-analysis fragment to its layout: the constructor looks up a spinner and two
 * text views in the source view and stores them in the fragment's fields. unbind nulls them again
 * and may be called only once.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

/**
 * Keeps the bound fragment until unbind; a null here marks the bindings as already cleared.
 */
public class AgreementAnalyseSettleFragment_ViewBinding implements Unbinder {
    private AgreementAnalyseSettleFragment target;

    public AgreementAnalyseSettleFragment_ViewBinding(AgreementAnalyseSettleFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type or fail at once, naming the field in the
        // error text.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementAnalyseSettleFragment target = this.target;
        // A second unbind call fails here instead of silently writing to a fragment it no longer
        // tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
    }
}
