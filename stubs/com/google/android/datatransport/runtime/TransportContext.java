package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** Stands in for Google datatransport's TransportContext (not served): a backend's name and the priority of its events. */
public class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName) {
        this(backendName, Priority.DEFAULT);
    }

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same backend at another priority. */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
