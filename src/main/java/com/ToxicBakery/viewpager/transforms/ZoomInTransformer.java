/*
 * Scales pages about their centre as they scroll and hides pages more than one page away.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Both branches shrink with distance: position -0.25 gives scale 0.75, and 0.25 gives 0.75
        // as well.
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }

}
