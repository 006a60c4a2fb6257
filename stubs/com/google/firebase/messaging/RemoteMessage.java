package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stands in for Firebase Messaging's RemoteMessage (Firebase is not served): a push message's data,
 * which {@code a2()} (shrunk name) returns.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> a2() {
        return data;
    }
}
