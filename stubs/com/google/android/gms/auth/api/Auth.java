package com.google.android.gms.auth.api;

import android.app.PendingIntent;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stands in for Play services' Auth entry (not served; no Google sign-in here): its credentials API {@code c}, whose
 * hint picker {@code a} cannot be had, so asking for it fails.
 */
public final class Auth {
    public static final CredentialsApi c = new CredentialsApi();

    public static final class CredentialsApi {
        public PendingIntent a(GoogleApiClient client, HintRequest request) {
            throw new IllegalStateException("No Google sign-in service here");
        }
    }
}
