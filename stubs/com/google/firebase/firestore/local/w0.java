package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for Firestore's SQLite schema under its shrunk name (Firestore is not served): the database its migration steps write to. */
public class w0 {
    public final SQLiteDatabase a;

    public w0(SQLiteDatabase db) {
        this.a = db;
    }
}
