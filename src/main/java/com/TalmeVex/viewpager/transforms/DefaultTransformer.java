package com.TalmeVex.viewpager.transforms;

import android.view.View;

/**
 * Plain sliding between pages, with no extra effect.
 */
public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
