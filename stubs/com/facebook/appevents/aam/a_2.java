package com.facebook.appevents.aam;

/** Stands in for the Facebook SDK's automatic advanced matching indexer under a shrunk name (not in this build): {@code a()} turns it on (kept in {@code enabled}; no rules are fetched here). */
public final class a_2 {
    public static volatile boolean enabled;

    public static void a() {
        enabled = true;
    }
}
