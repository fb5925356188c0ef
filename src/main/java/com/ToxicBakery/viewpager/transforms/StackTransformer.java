/*
 * Cancels the slide of incoming pages so they appear stacked beneath the current page.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }

}
