package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.firebase.firestore.auth.d_2;
import com.google.firebase.firestore.model.DocumentKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stands in for Firestore's SQLitePersistence under shrunk member names (Firestore is not served): SQL on
 * its database ({@code p} a query, {@code o} a statement), and per user a mutation queue ({@code d}), an
 * index manager ({@code c}) and an overlay cache ({@code b}); {@code f} the remote documents.
 */
public class SQLitePersistence {
    public final SQLiteDatabase db;
    public final RemoteDocumentCache f = new RemoteDocumentCache();
    private final Map<d_2, m0> queues = new HashMap<>();
    private final Map<d_2, OverlayCache> overlays = new HashMap<>();

    public SQLitePersistence(SQLiteDatabase db) {
        this.db = db;
    }

    public Query p(String sql) {
        return new Query(db, sql);
    }

    public void o(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public m0 d(d_2 user, IndexManager indexManager) {
        return queues.computeIfAbsent(user, u -> new m0());
    }

    public IndexManager c(d_2 user) {
        return new IndexManager();
    }

    public OverlayCache b(d_2 user) {
        return overlays.computeIfAbsent(user, u -> new OverlayCache());
    }

    public static class Query {
        private final SQLiteDatabase db;
        private final String sql;

        Query(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        /** Hands each row to the consumer. */
        public void c(Consumer<Cursor> consumer) {
            try (Cursor cursor = d()) {
                while (cursor.moveToNext()) {
                    consumer.accept(cursor);
                }
            }
        }

        public Cursor d() {
            return db.rawQuery(sql, null);
        }
    }

    public static class IndexManager {
    }

    /** The document overlays saved for one user. */
    public static class OverlayCache {
        public final Map<DocumentKey, String> overlays = new HashMap<>();
    }

    /** The documents as the backend last sent them. */
    public static class RemoteDocumentCache {
        public final Map<DocumentKey, String> documents = new HashMap<>();

        public Map<DocumentKey, String> getAll(Set<DocumentKey> keys) {
            Map<DocumentKey, String> found = new HashMap<>();
            for (DocumentKey key : keys) {
                found.put(key, documents.get(key));
            }
            return found;
        }
    }
}
