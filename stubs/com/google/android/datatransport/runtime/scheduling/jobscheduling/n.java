package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stands in for Google datatransport's WorkInitializer under its shrunk name (not served): its event store {@code b}
 * (whose {@code V0} lists the transport contexts with pending events) and work scheduler {@code c} (whose
 * {@code b(context, attempt)} schedules an upload). No backend: scheduled uploads are only remembered.
 */
public class n {
    public interface Store {
        Iterable<TransportContext> V0();
    }

    public static class Scheduler {
        public final java.util.List<TransportContext> scheduled = new java.util.ArrayList<>();

        public void b(TransportContext context, int attempt) {
            scheduled.add(context);
        }
    }

    public final Store b;
    public final Scheduler c = new Scheduler();

    public n(Store store) {
        b = store;
    }
}
