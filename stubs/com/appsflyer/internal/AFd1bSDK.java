package com.appsflyer.internal;

/** Stands in for an AppsFlyer internal listener under its shrunk name (the served SDK lacks it): told when a remote config update finished. */
public interface AFd1bSDK {
    void onRemoteConfigUpdateFinished(AFd1dSDK update);
}
