package com.google.firebase.crashlytics.internal.model;

/** Stands in for Crashlytics' crash report (Crashlytics is not served): the type a report transport sends. */
public abstract class CrashlyticsReport {
}
