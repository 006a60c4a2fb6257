package com.google.firebase.installations;

/** Stands in for Firebase Installations under its shrunk name e_2 (not served): c(forceRefresh) runs its registration step; no backend, the calls are kept. */
public class e_2 {
    public final java.util.List<Boolean> registrations = new java.util.ArrayList<>();

    public void c(boolean forceRefresh) {
        registrations.add(forceRefresh);
    }
}
