package com.clevertap.android.sdk.inbox;

import android.view.View;
import android.widget.ImageView;

/** Stands in for a CleverTap inbox message view holder under its shrunk name (not in the served SDK under this name): its root view and its mute icon. */
public class e_2 {
    /** The holder's root view. */
    public final View b;
    /** The video's mute icon. */
    public final ImageView n;

    public e_2(View root, ImageView muteIcon) {
        this.b = root;
        this.n = muteIcon;
    }
}
