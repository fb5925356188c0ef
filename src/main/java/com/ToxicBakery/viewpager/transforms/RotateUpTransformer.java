/*
 * Tilts each page about its top-centre pivot in proportion to its position offset, so neighbouring
 * pages fan out like cards hanging from a point above them.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        // -15° per page around the top centre. Position 1 gives -15°.
        final float rotation = ROT_MOD * position;

        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(0);
        // Zeroes any horizontal translation left on the view, so only the rotation moves the page.
        view.setTranslationX(0);
        view.setRotation(rotation);
    }

}
