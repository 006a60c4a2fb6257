package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Stands in for Crashlytics' breadcrumb handler (firebase-crashlytics is not served). */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
