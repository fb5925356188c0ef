/*
 * Connects the three view fields of OCRCaptureFragment to views in the inflated layout by id, and
 * sets them back to null on unbind, so they hold views only between construction and unbind.
 */
package com.sp.baselibrary.activity.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class OCRCaptureFragment_ViewBinding implements Unbinder {
    private OCRCaptureFragment target;

    public OCRCaptureFragment_ViewBinding(OCRCaptureFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source, and the quoted field name appears in
        // that error.
        target.btnTakePicture = Utils.findRequiredView(source, R.id.btnTakePicture, "field 'btnTakePicture'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    }

    @Override
    public void unbind() {
        OCRCaptureFragment target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnTakePicture = null;
        target.tvTitle = null;
        target.mSurfaceView = null;
    }
}
