package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.ArrayList;
import java.util.List;

/** Stands in for datatransport's SQLiteEventStore (not served): the dropped-event counts it records, and its cursor function. */
public class SQLiteEventStore {
    public interface Function<T, U> {
        U apply(T input);
    }

    /** Each dropped record: count, reason and log source. */
    public final List<Object[]> dropped = new ArrayList<>();

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        dropped.add(new Object[] {count, reason, logSource});
    }
}
