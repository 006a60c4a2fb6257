package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Stands in for Firebase Performance's CPU gauge collector under a shrunk name (not served): {@code b(timer)} reads the process's CPU time at the timer's moment (none without a timer), {@code a} the readings. */
public class a_2 {
    public final ConcurrentLinkedQueue<long[]> a = new ConcurrentLinkedQueue<>();

    public long[] b(Timer timer) {
        if (timer == null) {
            return null;
        }
        return new long[] {timer.a, android.os.Process.getElapsedCpuTime()};
    }
}
