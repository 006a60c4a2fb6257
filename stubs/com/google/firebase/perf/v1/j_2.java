package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Firebase Performance's trace metric message under its shrunk name (not served):
 * name, start time, duration, counters, custom attributes, sub-traces and sessions, with the
 * builder {@code a_2} that {@code e0()} gives.
 */
public class j_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new HashMap<>();
    public final Map<String, String> customAttributes = new HashMap<>();
    public final List<j_2> subtraces = new ArrayList<>();
    public final List<Object> perfSessions = new ArrayList<>();

    public static a_2 e0() {
        return new a_2();
    }

    public static Map<String, String> P(j_2 metric) {
        return metric.customAttributes;
    }

    public static void Q(j_2 metric, Object session) {
        metric.perfSessions.add(session);
    }

    public static class a_2 {
        public j_2 b = new j_2();

        /** Before a direct change to {@code b}: the message being built is copied so built ones stay as they were. */
        public void E() {
            j_2 copy = new j_2();
            copy.name = b.name;
            copy.clientStartTimeUs = b.clientStartTimeUs;
            copy.durationUs = b.durationUs;
            copy.counters.putAll(b.counters);
            copy.customAttributes.putAll(b.customAttributes);
            copy.subtraces.addAll(b.subtraces);
            copy.perfSessions.addAll(b.perfSessions);
            b = copy;
        }

        public a_2 N(String name) {
            E();
            b.name = name;
            return this;
        }

        public a_2 L(long startUs) {
            E();
            b.clientStartTimeUs = startUs;
            return this;
        }

        public a_2 M(long durationUs) {
            E();
            b.durationUs = durationUs;
            return this;
        }

        public a_2 J(j_2 subtrace) {
            E();
            b.subtraces.add(subtrace);
            return this;
        }

        public a_2 K(long count, String counter) {
            E();
            b.counters.put(counter, count);
            return this;
        }

        public j_2 C() {
            return b;
        }
    }
}
