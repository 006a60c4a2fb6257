package com.zomato.ui.lib.utils

import com.google.android.exoplayer2.upstream.cache.f_2

/** Video pre-caching: the listener that hears how far a video's caching has got. */
object ExoPlayerVideoCaching {
    @JvmStatic
    var progressListener: f_2.a_2? = null
}
