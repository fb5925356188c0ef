/*
 * Rotates pages about their outer edge on the Y axis, like the outside of a cube.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        // At position -1 the page turns -90° about its right edge; at 1 it turns 90° about its
        // left edge.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

}
