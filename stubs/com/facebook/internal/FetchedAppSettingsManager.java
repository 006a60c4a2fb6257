package com.facebook.internal;

/**
 * Stands in for the Facebook SDK's app settings manager (not served): only its settings callback a_2
 * (shrunk name), told when the settings were fetched.
 */
public class FetchedAppSettingsManager {
    public interface a_2 {
        void onSuccess();
    }
}
