package com.google.firebase.remoteconfig.interop;

import com.google.firebase.crashlytics.internal.d_2;

/** Stands in for Remote Config's interop under its shrunk name a_2 (Firebase is not served): registers a rollouts listener. */
public interface a_2 {
    void a(d_2 subscriber);
}
