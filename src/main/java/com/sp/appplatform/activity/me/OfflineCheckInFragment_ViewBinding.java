/*
 * Connects the fragment's annotated view fields to views in an inflated layout and forwards taps
 * on six of them to onViewClicked. The constructor looks up every view, assigns it to the
 * fragment, and keeps the clickable ones so unbind can detach their listeners later. unbind must
 * be called at most once: it clears the fragment's view references and listeners, and a second
 * call throws.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class OfflineCheckInFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks that the bindings were already released.
     */
    private OfflineCheckInFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewLayoutCheckType;
    private View viewLayoutTakePictures;
    private View viewBtSubmit;
    private View viewImgView;
    private View viewTvLargerImage;
    private View viewTvDeleteImage;

    /**
     * Each lookup fails if the layout lacks the id or the view has another type, and the
     * description string names the field in that error.
     */
    public OfflineCheckInFragment_ViewBinding(final OfflineCheckInFragment target, View source) {
        this.target = target;

        View view;
        target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tvCheckType, "field 'tvCheckType'", TextView.class);
        target.tvOfflineCheck = Utils.findRequiredViewAsType(source, R.id.tvOfflineCheck, "field 'tvOfflineCheck'", TextView.class);
        target.tvUptime = Utils.findRequiredViewAsType(source, R.id.tvUptime, "field 'tvUptime'", TextView.class);
        target.edReason = Utils.findRequiredViewAsType(source, R.id.edReason, "field 'edReason'", EditText.class);
        // For clickable views the lookup and cast are split so the raw view can also be stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.layoutCheckType, "field 'layoutCheckType' and method 'onViewClicked'");
        target.layoutCheckType = Utils.castView(view, R.id.layoutCheckType, "field 'layoutCheckType'", LinearLayout.class);
        viewLayoutCheckType = view;
        // The debouncing listener drops a repeat tap that arrives while a previous one is still
        // pending, then passes the view to onViewClicked, which picks the branch by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTakePictures, "field 'layoutTakePictures' and method 'onViewClicked'");
        target.layoutTakePictures = Utils.castView(view, R.id.layoutTakePictures, "field 'layoutTakePictures'", LinearLayout.class);
        viewLayoutTakePictures = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onViewClicked'");
        target.imgView = Utils.castView(view, R.id.imgView, "field 'imgView'", ImageView.class);
        viewImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutImage, imgCheckType and layoutSuccessfullyOpened are only assigned; they get no
        // listener because the fragment toggles their visibility.
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLargerImage, "field 'tvLargerImage' and method 'onViewClicked'");
        target.tvLargerImage = Utils.castView(view, R.id.tvLargerImage, "field 'tvLargerImage'", TextView.class);
        viewTvLargerImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeleteImage, "field 'tvDeleteImage' and method 'onViewClicked'");
        target.tvDeleteImage = Utils.castView(view, R.id.tvDeleteImage, "field 'tvDeleteImage'", TextView.class);
        viewTvDeleteImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCheckType = Utils.findRequiredViewAsType(source, R.id.imgCheckType, "field 'imgCheckType'", ImageView.class);
        target.layoutSuccessfullyOpened = Utils.findRequiredViewAsType(source, R.id.layoutSuccessfullyOpened, "field 'layoutSuccessfullyOpened'", LinearLayout.class);
    }

    /**
     * Order matters: target is nulled first so a repeat call is caught, then the fragment's
     * fields, then the listeners.
     */
    @Override
    public void unbind() {
        OfflineCheckInFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field stops the fragment from holding views after the layout is
        // released.
        target.tvCheckType = null;
        target.tvOfflineCheck = null;
        target.tvUptime = null;
        target.edReason = null;
        target.layoutCheckType = null;
        target.layoutTakePictures = null;
        target.btSubmit = null;
        target.imgView = null;
        target.layoutImage = null;
        target.tvLargerImage = null;
        target.tvDeleteImage = null;
        target.imgCheckType = null;
        target.layoutSuccessfullyOpened = null;


        // Removing each listener drops its reference back to the fragment before the stored view
        // is released.
        viewLayoutCheckType.setOnClickListener(null);
        viewLayoutCheckType = null;
        viewLayoutTakePictures.setOnClickListener(null);
        viewLayoutTakePictures = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
        viewImgView.setOnClickListener(null);
        viewImgView = null;
        viewTvLargerImage.setOnClickListener(null);
        viewTvLargerImage = null;
        viewTvDeleteImage.setOnClickListener(null);
        viewTvDeleteImage = null;
    }
}
