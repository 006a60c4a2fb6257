package com.appsflyer.internal;

/**
 * Stands in for an AppsFlyer SDK internal task under its shrunk name (the SDK's internals are
 * not usable by name): {@code b} and {@code c} are its two posted steps. No attribution is sent
 * here; each step is only counted.
 */
public class AFc1sSDK {
    public int firstStepRuns;
    public int secondStepRuns;

    public static void b(AFc1sSDK sdk) {
        sdk.firstStepRuns++;
    }

    public static void c(AFc1sSDK sdk) {
        sdk.secondStepRuns++;
    }
}
