package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

/**
 * Stands in for ExoPlayer's player control view (shrunk name k_2; ExoPlayer is not served): its player
 * (R0), its settings popup (k), the adapter of the audio-track choices (f, labels in e) and the
 * adapter's view holder a_2 that points back at the view; a(view) is its settings button's click.
 */
public class k_2 extends FrameLayout {
    public Player R0;
    public final TrackLabels f = new TrackLabels();
    public final PopupWindow k;

    /** How many times its posted update ({@code o}) ran. */
    public int updates;

    public void o() {
        updates++;
    }

    /** Its settings button, whose click is {@link #a}, as the app's merged click listener (kind 4) runs it. */
    public final android.widget.ImageButton settingsButton;

    public k_2(Context context) {
        super(context);
        k = new PopupWindow(context);
        settingsButton = new android.widget.ImageButton(context);
        settingsButton.setOnClickListener(new com.application.zomato.activities.IndexedClickListener(this, 4));
        addView(settingsButton);
    }

    /** The settings button's click: opens the settings popup under the view. */
    public static void a(k_2 view) {
        view.k.showAsDropDown(view);
    }

    /** The labels of the settings rows. */
    public static final class TrackLabels {
        public final String[] e = new String[2];
    }

    /** A settings row; this$0$ is the control view it belongs to. */
    public static class a_2 {
        public final k_2 this$0$;

        public a_2(k_2 view) {
            this.this$0$ = view;
        }
    }
}
