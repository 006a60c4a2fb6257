package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.OnlineState;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Firestore's OnlineStateTracker under its shrunk name (Firestore is not served): {@code a}
 * the state, {@code c} the pending online-state timer, {@code a(String)} logs why the state changes and
 * {@code b} sets it.
 */
public class q {
    public OnlineState a = OnlineState.UNKNOWN;
    public Object c;
    public final List<String> log = new ArrayList<>();

    public void a(String reason) {
        log.add(reason);
    }

    public void b(OnlineState state) {
        a = state;
    }
}
