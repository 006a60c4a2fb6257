package com.google.firebase.crashlytics.internal.model;

/** Stand-in for Crashlytics' report binary image under its shrunk name o (not served): base address, size, name and uuid, built by a_2. */
public final class o {
    public final long a;
    public final long b;
    public final String c;
    public final String d;

    o(long a, long b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Builder: base address, size and name are required. */
    public static final class a_2 {
        public Long a;
        public Long b;
        public String c;
        public String d;

        public o a() {
            String missing = "";
            if (a == null) missing += " baseAddress";
            if (b == null) missing += " size";
            if (c == null) missing += " name";
            if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
            return new o(a, b, c, d);
        }
    }
}
