package androidx.work.impl.background.systemalarm;

/**
 * Stands in for WorkManager's SystemAlarmDispatcher (work-runtime is Google Maven only) under its
 * shrunk name: c processes the queued alarm commands, b checks for their completion. No work is scheduled here: runs are counted.
 */
public class d_2 {
    public int processed;

    public int checks;

    public static void c(d_2 dispatcher) {
        dispatcher.processed++;
    }

    /** Checks whether all commands are done (counted). */
    public static void b(d_2 dispatcher) {
        dispatcher.checks++;
    }
}
