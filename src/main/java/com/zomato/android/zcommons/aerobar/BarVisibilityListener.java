/*
 * Callback through which an implementer is told to show or hide a bar.
 */
package com.zomato.android.zcommons.aerobar;

public interface BarVisibilityListener {
    void setBarVisible(boolean visible);
}
