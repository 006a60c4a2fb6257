/*
 * Drives an AeroBar pager from ViewPager callbacks. Page selections hand the matching AeroBarData
 * from the shared AeroBar.pagerState to AeroBarSelectionHelper. Scroll-state changes toggle the
 * controller's auto-scroll and the shared userDragging flag. The first scroll report with zero
 * offset selects page 0 once, gated by the controller's initialized flag.
 */
package com.zomato.android.zcommons.aerobar;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider;
import unnamed.AtomicLibProviders;

import java.util.ArrayList;

public final class AeroBarPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AeroBarController controller;

    public AeroBarPageChangeListener(AeroBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPageSelected(int index) {
        try {
            ArrayList<AeroBarData> pages = AeroBar.pagerState.getPages();

            // Out-of-range indexes are ignored; the catch logs any IndexOutOfBoundsException
            // raised inside, and only when a provider exists.
            if (index >= 0 && index < pages.size()) {
                AeroBarSelectionHelper.select(pages.get(index));
            }

        } catch (IndexOutOfBoundsException e) {
            AtomicLibProvider provider = AtomicLibProviders.getProvider();
            if (provider != null) provider.log(e);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        AeroBarController ctrl = controller;

        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING: {

                ctrl.viewPager.autoScrollEnabled = false;
                AeroBar.pagerState.userDragging = true;
                break;
            }

            case ViewPager.SCROLL_STATE_IDLE: {

                ctrl.viewPager.autoScrollEnabled = true;

                // A drag has ended by the time the pager is idle, so the flag is cleared and
                // auto-scroll resumes.
                AeroBar.pagerState.userDragging = false;
                // Removing before posting keeps repeated idle reports from stacking pending
                // auto-scroll callbacks; the next one runs 3500 ms later.
                ctrl.viewPager.removeCallbacks(ctrl.autoScrollRunnable);
                ctrl.viewPager.postDelayed(ctrl.autoScrollRunnable, 3500L);
                break;
            }

            // Any other state, such as settling, keeps auto-scroll off without touching
            // userDragging.
            default: {
                ctrl.viewPager.autoScrollEnabled = false;
            }
        }
    }

    @Override
    public final void onPageScrolled(int index, float position, int offset) {

        AeroBar.pagerState.position = index;

        AeroBarController ctrl = controller;

        if (!ctrl.initialized) {
            if (position == 0.0f && offset == 0) {
                onPageSelected(0);
                ctrl.initialized = true;
            }
        }
    }
}
