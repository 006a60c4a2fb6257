package com.google.android.exoplayer2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ExoPlayer's Timeline (not served): its periods by uid with their positions in the
 * window; q() tells whether it is empty, h(uid, period) fills the period of that uid.
 */
public class Timeline {
    /** Each period's position in its window (microseconds), by period uid. */
    public final Map<Object, Long> periods = new LinkedHashMap<>();

    public boolean q() {
        return periods.isEmpty();
    }

    public b_2 h(Object uid, b_2 period) {
        Long position = periods.get(uid);
        if (position == null) throw new IllegalArgumentException("No period " + uid);
        period.e = position;
        return period;
    }

    /** A period (shrunk name b): e its position in the window, microseconds. */
    public static final class b_2 {
        public long e;
    }
}
