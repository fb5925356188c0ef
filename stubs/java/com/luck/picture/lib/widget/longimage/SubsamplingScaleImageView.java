/** Stand-in for PictureSelector (patched fork, not served), written from the callers: long-image view type of ImageEngine (no caller uses a member). */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.view.View;

public class SubsamplingScaleImageView extends View {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }
}
