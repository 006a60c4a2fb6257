package com.zomato.android.zcommons.aerobar;

import android.app.Activity;

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

/**
 * Runnable that dismisses the held activity when run, as long as it still exists and is neither
 * finishing nor destroyed.
 */
public final class ActivityTeardownRunnable implements Runnable {

    public final BaseAppCompactActivity activity;

    public ActivityTeardownRunnable(BaseAppCompactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        Activity activity1 = activity;

        // Skipped when there is no activity, or it is finishing or destroyed
        boolean shouldReturn = true;

        if (activity1 != null) {
            boolean finishing = activity1.isFinishing();
            boolean destroyed = activity1.isDestroyed();

            if (!finishing && !destroyed) {
                shouldReturn = false;
            }
        }

        if (shouldReturn) {
            return;
        }

        // Activities that are not Dismissible are left untouched.
        if (activity1 instanceof Dismissible) {
            ((Dismissible) activity1).dismiss();
        }
    }
}
