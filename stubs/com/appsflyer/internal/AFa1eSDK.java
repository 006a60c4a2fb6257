package com.appsflyer.internal;

/** Stands in for an AppsFlyer internal under its shrunk name (no AppsFlyer backend): {@code f} keeps the last remote config update, {@code e} counts a scheduled step. */
public class AFa1eSDK {
    public AFd1dSDK lastUpdate;

    /** A scheduled step of the SDK (no backend: runs are counted). */
    public int steps;

    public static void e(AFa1eSDK sdk) {
        sdk.steps++;
    }

    public static void f(AFa1eSDK sdk, AFd1dSDK update) {
        sdk.lastUpdate = update;
    }

    /** The event {@code b} hands to its cache (kept); {@code a} is a posted step (counted). */
    public AFf1qSDK cachedEvent;

    public static void a(AFa1eSDK sdk) {
        sdk.steps++;
    }

    public static void b(AFa1eSDK sdk, AFf1qSDK event) {
        sdk.cachedEvent = event;
    }
}
