/*
 * A ViewPager that is its own page transformer: it scales and optionally fades pages by their
 * distance from the centre, and wraps setCurrentItem past the end back to the first page.
 */
package com.dorvedor.onlinecasino.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The home banner pager: neighbouring pages shrink and fade as they slide, and moving past the
 * last page starts again at the first, so a timer can page it forward for ever.
 */
public class KKViewPager extends ViewPager implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private boolean animationEnabled = true;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages may draw into the padding, where neighbouring pages can show.
        setClipToPadding(false);
        setPageTransformer(false, this);
    }

    public void setAnimationEnabled(boolean enable) {
        animationEnabled = enable;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Wraps only at or past the end. With 5 pages, item 5 goes to 0 and item 3 stays 3; with
        // no adapter or no pages, the item passes unchanged.
        super.setCurrentItem(count > 0 && item >= count ? 0 : item);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Capped at 1, so pages farther than one width away get the same values as direct
        // neighbours.
        float distance = Math.min(1f, Math.abs(position));
        if (animationEnabled) {
            // Scale falls linearly from 1 at the centre to 0.85: position -0.5 gives 0.925.
            float scale = 1f - (1f - MIN_SCALE) * distance;
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
        // Fade is off by default. When it is on, with fadeFactor 0.5 a neighbour at distance 1 has
        // alpha 0.5.
        page.setAlpha(fadeEnabled ? 1f - fadeFactor * distance : 1f);
    }
}
