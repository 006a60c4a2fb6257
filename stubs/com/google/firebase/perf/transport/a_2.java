package com.google.firebase.perf.transport;

/** Stands in for Firebase Performance's FlgTransport under its shrunk name (not served): the transport factory and the log source it sends to. */
public final class a_2 {
    public final Object transportFactoryProvider;
    public final String logSourceName;

    public a_2(Object transportFactoryProvider, String logSourceName) {
        this.transportFactoryProvider = transportFactoryProvider;
        this.logSourceName = logSourceName;
    }
}
