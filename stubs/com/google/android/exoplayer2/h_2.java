package com.google.android.exoplayer2;

import android.os.Bundle;

/** Stand-in for ExoPlayer's shrunk Bundleable (not served): an object that can be rebuilt from a Bundle by its a_2 creator. */
public interface h_2 {
    /** Creator: builds the object from a Bundle. */
    interface a_2 {
        h_2 f(Bundle bundle);
    }
}
