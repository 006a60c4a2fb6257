package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for ExoPlayer's ExoPlaybackException (ExoPlayer is not served): a playback error of the
 * player itself, with its type, rebuilt from a Bundle.
 */
public final class ExoPlaybackException extends PlaybackException {
    public final int type;

    public ExoPlaybackException(Bundle bundle) {
        super(bundle);
        this.type = bundle.getInt("type");
    }
}
