package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for Google datatransport's Uploader (not served; no backend here): the upload attempts asked, by context, are kept. */
public class Uploader {
    public final List<TransportContext> uploads = new CopyOnWriteArrayList<>();

    public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        uploads.add(transportContext);
    }
}
