package com.google.android.exoplayer2.util;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's BundleableUtil (ExoPlayer is not served): rebuilds a list of Bundleables. */
public final class BundleableUtil {
    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundles) {
        List<T> out = new ArrayList<>();
        for (Bundle bundle : bundles) {
            out.add(creator.fromBundle(bundle));
        }
        return out;
    }
}
