package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.j_2;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Firebase Performance's app start trace (not served), with its shrunk members:
 * {@code c()} the process start time, {@code a()} the class-load time {@code h}, {@code q} the first
 * draw time, {@code e} the experiment trace being built, {@code v} whether the system started the
 * app in the foreground, {@code t} the draw count, {@code r} the session source, {@code b} the transport and {@code e(..)}
 * the send; sent traces are kept in {@code sent} (no Firebase backend here).
 */
public class AppStartTrace {
    public interface SessionSource {
        Object a();
    }

    public Timer q;
    public Timer h;
    public final Timer processStart;
    public final j_2.a_2 e = j_2.e0();
    public boolean v;
    public long t;
    public final SessionSource r;
    /** The transport that logs finished traces. */
    public com.google.firebase.perf.transport.d_2 b;
    public final List<j_2> sent = new ArrayList<>();

    public AppStartTrace(Timer processStart, SessionSource r) {
        this.processStart = processStart;
        this.r = r;
    }

    public Timer c() {
        return processStart;
    }

    public Timer a() {
        return h;
    }

    public void e(j_2.a_2 builder) {
        sent.add(builder.C());
    }
}
