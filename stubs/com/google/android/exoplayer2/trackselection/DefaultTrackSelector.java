package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.l0;
import com.google.common.collect.ImmutableList;

/**
 * Stands in for ExoPlayer's DefaultTrackSelector (not served): its {@code Parameters} (viewport
 * {@code i} x {@code j}, {@code k} whether the viewport may be rotated), the factory of a
 * renderer's track infos ({@code f_2.a_2}) and a video track's info ({@code g_2}).
 */
public class DefaultTrackSelector {

    public static class Parameters {
        public final int i;
        public final int j;
        public final boolean k;

        public Parameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            this.i = viewportWidth;
            this.j = viewportHeight;
            this.k = viewportOrientationMayChange;
        }
    }

    public static class f_2 {
        public interface a_2<T> {
            ImmutableList<T> d(l0 trackGroup, int[] formatSupports, int rendererIndex);
        }
    }

    public static class g_2 {
        public final int rendererIndex;
        public final l0 trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final int mixedMimeTypeSupport;
        public final boolean isWithinViewport;

        public g_2(int rendererIndex, l0 trackGroup, int trackIndex, Parameters parameters, int formatSupport,
                   int mixedMimeTypeSupport, boolean isWithinViewport) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.mixedMimeTypeSupport = mixedMimeTypeSupport;
            this.isWithinViewport = isWithinViewport;
        }
    }
}
