package com.TalmeVex.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers. Each page first gets its transform reset; when paging is not
 * enabled the page is held in place (the pager's own sliding is cancelled) so that onTransform
 * alone decides its motion. position: 0 is the current page, -1 one page to the left, 1 one page
 * to the right.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setTranslationY(0f);
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(1f);
        onTransform(page, position);
    }

    /**
     * true keeps the pager's normal sliding between pages.
     */
    protected boolean isPagingEnabled() {
        return false;
    }
}
