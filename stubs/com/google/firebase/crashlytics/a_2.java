package com.google.firebase.crashlytics;

import androidx.camera.core.impl.utils.futures.e_2;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Crashlytics' deferred analytics proxy (shrunk name a_2; not served): handlers registered
 * while analytics is unavailable are kept in c, and the current source is b.
 */
public class a_2 {
    public volatile BreadcrumbSource b = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> c = new ArrayList<>();
    /** The analytics event logger: events are dropped until analytics is available. */
    public volatile com.google.firebase.crashlytics.internal.analytics.a_2 a = bundle -> { };

    public BreadcrumbSource getDeferredBreadcrumbSource() {
        return new e_2(this);
    }
}
