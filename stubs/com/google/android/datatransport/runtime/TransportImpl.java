package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Transport;

/** Stands in for Google datatransport's TransportImpl (not served): a transport on a backend's context. */
public class TransportImpl<T> implements Transport<T> {
    public final TransportContext transportContext;

    public TransportImpl(TransportContext transportContext) {
        this.transportContext = transportContext;
    }
}
