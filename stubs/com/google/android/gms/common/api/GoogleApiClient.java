package com.google.android.gms.common.api;

/** Stands in for Play services' GoogleApiClient (not served; no Google services here): a client that never connects. */
public class GoogleApiClient {
    public boolean isConnected() {
        return false;
    }
}
