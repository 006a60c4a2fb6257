package com.google.android.exoplayer2.ui;

/**
 * Stands in for an ExoPlayer UI view under its shrunk name (not served): {@code i(state)} sets its shown state,
 * {@code a(view, clicked)} takes a tap on one of its buttons (remembered); {@code n} one of its bar animations.
 */
public class r {
    public int state;
    public final android.animation.AnimatorSet n = new android.animation.AnimatorSet();
    public android.view.View clickedView;

    public static void a(r control, android.view.View clicked) {
        control.clickedView = clicked;
    }

    public void i(int state) {
        this.state = state;
    }
}
