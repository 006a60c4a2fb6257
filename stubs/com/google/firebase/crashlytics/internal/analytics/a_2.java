package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Stands in for Crashlytics' analytics event receiver under its shrunk name (Crashlytics is not served): {@code d} takes an event. */
public interface a_2 {
    void d(Bundle bundle);
}
