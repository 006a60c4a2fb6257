package com.appsflyer.internal;

/** Stands in for an AppsFlyer internal under its shrunk name (no AppsFlyer backend): {@code f} keeps the last remote config update. */
public class AFa1eSDK {
    public AFd1dSDK lastUpdate;

    public static void f(AFa1eSDK sdk, AFd1dSDK update) {
        sdk.lastUpdate = update;
    }
}
