package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.Transport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/** Stands in for Crashlytics' report queue (Crashlytics is not served): the transport its reports go out on. */
public class ReportQueue {
    public final Transport<CrashlyticsReport> transport;

    public ReportQueue(Transport<CrashlyticsReport> transport) {
        this.transport = transport;
    }
}
