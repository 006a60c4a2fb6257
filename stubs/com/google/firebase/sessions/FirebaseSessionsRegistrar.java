package com.google.firebase.sessions;

import com.google.firebase.components.r;

/** Stands in for Firebase Sessions' component registrar (not served): f makes the sessions component of a container; there is no sessions backend here, so it is the event sender i. */
public class FirebaseSessionsRegistrar {
    public static Object f(r container) {
        return new i();
    }
}
