package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;
import java.util.ArrayList;
import java.util.List;

/** Stands in for Firebase Performance's gauge manager (not served; no backend): c logs the gauge metadata of a session; the logged sessions are kept. */
public class GaugeManager {
    public final List<String> logged = new ArrayList<>();

    public static void c(GaugeManager manager, String sessionId, ApplicationProcessState state) {
        manager.logged.add(sessionId + " " + state);
    }
}
