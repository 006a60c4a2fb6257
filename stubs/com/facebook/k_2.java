package com.facebook;

/** Stands in for the Facebook SDK's FacebookSdk under a shrunk name (no Facebook app here): {@code b()} is the app id, null unless set. */
public final class k_2 {
    public static String applicationId;

    public static String b() {
        return applicationId;
    }
}
