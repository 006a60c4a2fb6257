package androidx.work.impl.background.systemalarm;

/**
 * Stands in for WorkManager's SystemAlarmDispatcher (work-runtime is Google Maven only) under its
 * shrunk name: c processes the queued alarm commands. No work is scheduled here: runs are counted.
 */
public class d_2 {
    public int processed;

    public static void c(d_2 dispatcher) {
        dispatcher.processed++;
    }
}
