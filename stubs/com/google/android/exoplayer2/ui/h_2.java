package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for ExoPlayer's player control view under its shrunk name h_2 (ExoPlayer is not served):
 * {@code h()} is its hide step, which a posted task runs once the controls time out.
 */
public class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }

    public void h() {
        setVisibility(GONE);
    }
}
