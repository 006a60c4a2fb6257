package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Stands in for Crashlytics' source used while analytics is unavailable: it registers nothing. */
public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
