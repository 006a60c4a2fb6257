package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for ExoPlayer's PlaybackException (ExoPlayer is not served): a playback error rebuilt
 * from its Bundle (message and error code).
 */
public class PlaybackException extends Exception implements Bundleable {
    public final int errorCode;

    public PlaybackException(Bundle bundle) {
        super(bundle.getString("message"));
        this.errorCode = bundle.getInt("error_code");
    }
}
