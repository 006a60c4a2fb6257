package com.google.firebase.firestore.local;

import android.database.Cursor;
import java.util.function.Consumer;

/** Stands in for a Firestore row callback under its shrunk name (Firestore is not served): marks a pending BUILD_OVERLAYS migration. */
public class n0 implements Consumer<Cursor> {
    private final Boolean[] pending;

    public n0(Boolean[] pending) {
        this.pending = pending;
    }

    @Override
    public void accept(Cursor row) {
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            pending[0] = true;
        }
    }
}
