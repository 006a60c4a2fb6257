package com.google.firebase.crashlytics.internal.model;

/**
 * Stand-in for Crashlytics' report file entry under its shrunk name (Crashlytics is not served):
 * a file name and its contents, made by the builder a_2 (a: file name, b: contents, a(): build).
 */
public final class g_2 {
    public final String filename;
    public final byte[] contents;

    g_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class a_2 {
        public String a;
        public byte[] b;

        public g_2 a() {
            if (a == null || b == null) {
                throw new IllegalStateException("Missing required properties:" + (a == null ? " filename" : "") + (b == null ? " contents" : ""));
            }
            return new g_2(a, b);
        }
    }
}
