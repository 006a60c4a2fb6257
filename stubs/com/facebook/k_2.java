package com.facebook;

/** Stands in for the Facebook SDK's FacebookSdk under a shrunk name (no Facebook app here): {@code b()} is the app id, null unless set; {@code f} tells whether event use is limited. */
public final class k_2 {
    /** The SDK's instance. */
    public static final k_2 a = new k_2();
    public static String applicationId;
    /** Whether event and data use is limited; off unless set. */
    public static boolean limitEventAndDataUsage;

    public static boolean f(android.content.Context context) {
        return limitEventAndDataUsage;
    }

    public static String b() {
        return applicationId;
    }
}
