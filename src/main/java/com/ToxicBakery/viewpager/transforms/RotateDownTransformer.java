/*
 * Swings pages like a pendulum hung from their bottom centre as they scroll.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // -15 × -1.25 gives 18.75° per page, so at position 1 the page tilts 18.75° and at -1 it
        // tilts -18.75°.
        final float rotation = ROT_MOD * -1.25f * position;

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(rotation);
    }

}
