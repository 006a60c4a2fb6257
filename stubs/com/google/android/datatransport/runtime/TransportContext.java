package com.google.android.datatransport.runtime;

/** Stands in for Google datatransport's TransportContext (not served): a backend's name. */
public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
