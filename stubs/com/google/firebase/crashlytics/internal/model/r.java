package com.google.firebase.crashlytics.internal.model;

import java.util.List;

/**
 * Stand-in for a Crashlytics report's thread under its shrunk name (Crashlytics is not served): its
 * name, importance and stack frames, made by the builder a_2 (a: name, b: importance, c: frames, a(): build).
 */
public final class r {
    public final String name;
    public final int importance;
    public final List<Object> frames;

    r(String name, int importance, List<Object> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class a_2 {
        public String a;
        public Integer b;
        public List<Object> c;

        public r a() {
            if (a == null || b == null || c == null) {
                throw new IllegalStateException("Missing required properties:" + (a == null ? " name" : "")
                        + (b == null ? " importance" : "") + (c == null ? " frames" : ""));
            }
            return new r(a, b, c);
        }
    }
}
