package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

/** Stands in for Firebase Sessions' component registrar (not served): f makes the sessions component of a container; there is no sessions backend here, so it is the event sender i. */
public class FirebaseSessionsRegistrar {
    public static Object f(ComponentContainer container) {
        return new i();
    }
}
