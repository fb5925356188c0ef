/*
 * Rotates each page about its inner edge on the Y axis, like the inside of a cube.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        // Pages to the right pivot on their left edge; at position 0.5 the rotation is -45°.
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        view.setRotationY(-90f * position);
    }

}
