package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.firebase.firestore.local.d_2;
import java.util.function.Supplier;

/**
 * Stands in for a shrunk supplier of the Google libraries (not served), of which kind 4 runs one
 * pass of Firestore's index backfiller and answers the documents written.
 */
public class n implements Supplier<Object> {
    private final Object a;
    private final int b;

    public n(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object get() {
        if (b == 4) {
            return ((d_2) a).a();
        }
        throw new IllegalStateException("unknown kind " + b);
    }
}
