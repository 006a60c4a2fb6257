package com.zomato.android.zcommons.aerobar;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider;
import unnamed.AtomicLibProviders;

import java.util.ArrayList;

/**
 * Ties pager events to page selection and auto-scroll on the controller.
 */
public final class AeroBarPageChangeListener implements ViewPager.i_2 {

    public final AeroBarController controller;

    public AeroBarPageChangeListener(AeroBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void L(int index) {
        try {
            ArrayList<AeroBarData> pages = AeroBar.pagerState.getPages();

            // Out-of-range indices, including any index into an empty page list, select nothing.
            if (index >= 0 && index < pages.size()) {
                AeroBarSelectionHelper.select(pages.get(index));
            }

        } catch (IndexOutOfBoundsException e) {
            AtomicLibProvider provider = AtomicLibProviders.provider;
            // With no provider set, the exception is dropped silently.
            if (provider != null) provider.log(e);
        }
    }

    @Override
    public final void oc(int state) {
        AeroBarController ctrl = controller;

        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING: {

                // A drag pauses auto-scroll and marks that the user has touched the pager.
                ctrl.viewPager.autoScrollEnabled = false;
                AeroBar.pagerState.userDragging = true;
                break;
            }

            case ViewPager.SCROLL_STATE_IDLE: {

                ctrl.viewPager.autoScrollEnabled = true;

                boolean userDragging = AeroBar.pagerState.userDragging;

                // userDragging is never reset here, so after the first drag an idle pager no
                // longer reposts auto-scroll.
                if (!userDragging) {
                    // Removing first keeps at most one auto-scroll runnable pending, due 3500 ms
                    // (3.5 s) after idle.
                    ctrl.viewPager.removeCallbacks(ctrl.autoScrollRunnable);
                    ctrl.viewPager.postDelayed(ctrl.autoScrollRunnable, 3500L);
                }
                break;
            }

            // Settling and any other state also pause auto-scroll.
            default: {
                ctrl.viewPager.autoScrollEnabled = false;
            }
        }
    }

    @Override
    public final void qh(float position, int index, int offset) {

        // The index is stored on every callback, even before the first selection.
        AeroBar.pagerState.position = index;

        AeroBarController ctrl = controller;

        // Page 0 is selected once, on the first callback at 0 with no offset; the flag stops later
        // repeats.
        if (!ctrl.initialized) {
            if (position == 0.0f && offset == 0) {
                L(0);
                ctrl.initialized = true;
            }
        }
    }
}
