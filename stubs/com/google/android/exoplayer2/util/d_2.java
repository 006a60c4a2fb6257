package com.google.android.exoplayer2.util;

import android.os.Bundle;

import com.google.android.exoplayer2.h_2;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Stand-in for ExoPlayer's shrunk BundleableUtil (not served): a(creator, bundles) rebuilds each bundle with the creator. */
public final class d_2 {
    private d_2() {}

    public static ImmutableList<h_2> a(h_2.a_2 creator, List<Bundle> bundles) {
        ImmutableList.Builder<h_2> builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.f(bundle));
        }
        return builder.build();
    }
}
