package com.facebook.internal;

/** Stands in for the Facebook SDK's FeatureManager (not in this build): the callback {@code a_2} told whether a feature is enabled ({@code i}). */
public final class FeatureManager {
    public interface a_2 {
        void i(boolean enabled);
    }
}
