/*
 * A Material bottom sheet dialog that forces its sheet to the expanded state each time it starts,
 * so it opens fully and not at the peek height.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹窗：显示时直接完全展开，不停在半展开状态。
 */
public class FixedBottomSheetDialog extends BottomSheetDialog {

    public FixedBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sheet container is looked up by Material's own id. If it is missing, nothing
        // happens. onStart runs on each show, so every re-show expands too.
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
