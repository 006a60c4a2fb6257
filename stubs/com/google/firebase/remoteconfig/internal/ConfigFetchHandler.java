package com.google.firebase.remoteconfig.internal;

/** Stands in for Remote Config's ConfigFetchHandler (not served): its fetch response a. */
public class ConfigFetchHandler {
    public static class a_2 {
    }
}
