package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.q;
import java.util.ArrayList;
import java.util.List;

/** Stands in for ExoPlayer's analytics collector under its shrunk name k0 (not served): o makes the current event time, t sends an event with its flag to the listeners, f is the listener set (d releases it). */
public class k0 {
    public final ListenerSetHandle f = new ListenerSetHandle();
    public final List<b_2> listeners = new ArrayList<>();
    public final List<Integer> sentFlags = new ArrayList<>();

    public Object o() {
        return new Object();
    }

    @SuppressWarnings("unchecked")
    public void t(Object eventTime, int eventFlag, q.a_2<?> event) {
        sentFlags.add(eventFlag);
        for (b_2 listener : listeners) {
            ((q.a_2<Object>) event).invoke(listener);
        }
    }

    public static class ListenerSetHandle {
        public boolean released;

        public void d() {
            released = true;
        }
    }
}
