package androidx.work.impl.background.systemalarm;

/** Stands in for WorkManager's system-alarm dispatcher under its shrunk name d_2 (not in this build): c processes its queued commands (here counted). */
public class d_2 {
    public int processed;

    public static void c(d_2 dispatcher) {
        dispatcher.processed++;
    }
}
