package com.facebook.internal;

/**
 * Stands in for the Facebook SDK's web dialog under its shrunk name (not served): no Facebook sign-in here;
 * cancelling it only closes it.
 */
public class c0 {
    private boolean shown = true;

    public void cancel() {
        shown = false;
    }

    public boolean isShowing() {
        return shown;
    }
}
