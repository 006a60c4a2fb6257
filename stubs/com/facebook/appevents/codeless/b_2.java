package com.facebook.appevents.codeless;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for the Facebook SDK's CodelessManager under a shrunk name (not in this build):
 * {@code a()} the device session id (made once), {@code g} whether app indexing is on, {@code e}
 * the session id sent, {@code d} the view indexer, {@code h} whether a session check runs.
 */
public final class b_2 {
    public static f_2 d;
    public static String e;
    public static final AtomicBoolean g = new AtomicBoolean(false);
    public static volatile boolean h;

    public static synchronized String a() {
        if (e == null) {
            e = UUID.randomUUID().toString();
        }
        return e;
    }
}
