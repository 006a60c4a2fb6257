package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Stands in for Crashlytics' breadcrumb source (firebase-crashlytics is not served). */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
