package androidx.work.impl;

/** Stands in for WorkManager's StartStopToken under its shrunk name (Google Maven only): the work it starts and stops. */
public class w {
    public final String workSpecId;

    public w(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
