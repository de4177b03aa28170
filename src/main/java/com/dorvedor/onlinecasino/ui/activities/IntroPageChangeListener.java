/*
 * Forwards ViewPager page selection to the introduction activity so it can track the current page.
 * The scroll callbacks are required by the interface but do nothing.
 */
package com.dorvedor.onlinecasino.ui.activities;

import androidx.viewpager.widget.ViewPager;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IndroductionActivity activity;

    public IntroPageChangeListener(IndroductionActivity introActivity) {
        activity = introActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Viewpager page selected
    @Override
    public void onPageSelected(int position) {

        // position is the zero-based index of the page just selected.
        activity.setCurrentPage(position);
    }
}
