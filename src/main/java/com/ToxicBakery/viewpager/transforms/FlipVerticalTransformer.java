/*
 * Flips pages about their horizontal centre line on the X axis.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class FlipVerticalTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(final View view, final float position) {
        final float rotation = -180f * position;
        // Hidden once past edge-on: at position 0.6 the rotation is -108°, beyond -90°, so alpha
        // is 0.
        view.setAlpha(rotation > 90f || rotation < -90f ? 0f : 1f);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationX(rotation);
    }

}
