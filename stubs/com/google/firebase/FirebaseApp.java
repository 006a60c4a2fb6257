package com.google.firebase;

import android.content.Context;

/** Stands in for FirebaseApp (firebase-common is not served): the app's context and options; {@code a()} checks the app is not deleted. */
public class FirebaseApp {
    public final Context a;
    public final FirebaseOptions c;
    private boolean deleted;

    public FirebaseApp(Context context, FirebaseOptions options) {
        this.a = context;
        this.c = options;
    }

    public void a() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }

    public void delete() {
        deleted = true;
    }
}
