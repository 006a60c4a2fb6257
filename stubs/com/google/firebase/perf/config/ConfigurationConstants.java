package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Firebase Performance's ConfigurationConstants (not served). */
public final class ConfigurationConstants {
    /** The log source setting: its lazily made instance {@code a}, and {@code b} the log source names by remote id. */
    public static final class LogSourceName {
        public static LogSourceName a;
        public static final Map<Long, String> b = new HashMap<>();

        static {
            b.put(461L, "FIREPERF_AUTOPUSH");
            b.put(462L, "FIREPERF");
            b.put(675L, "FIREPERF_INTERNAL_LOW");
            b.put(676L, "FIREPERF_INTERNAL_HIGH");
        }
    }
}
