package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;

/** Stand-in for Crashlytics' CrashlyticsReport (not served): a, the charset report text is read in. */
public abstract class CrashlyticsReport {
    public static final Charset a = Charset.forName("UTF-8");
}
