package com.facebook.appevents.internal;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.h_2;

/** Stand-in for a shrunk creator merged under this package (not served): builds a DRM configuration from a Bundle. */
public final class a_2 implements h_2.a_2 {
    @Override
    public h_2 f(Bundle bundle) {
        return MediaItem.c_2.q.f(bundle);
    }
}
