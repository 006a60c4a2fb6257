package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Map;

/** Stands in for Firestore's LocalDocumentsView under its shrunk name (Firestore is not served): {@code g} saves an overlay for each document a pending batch writes. */
public class f_2 {
    private final SQLitePersistence.RemoteDocumentCache remoteDocuments;
    private final m0 mutationQueue;
    private final SQLitePersistence.OverlayCache overlayCache;

    public f_2(SQLitePersistence.RemoteDocumentCache remoteDocuments, m0 mutationQueue, SQLitePersistence.OverlayCache overlayCache, SQLitePersistence.IndexManager indexManager) {
        this.remoteDocuments = remoteDocuments;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
    }

    public void g(Map<DocumentKey, String> documents) {
        for (m0.Batch batch : mutationQueue.j()) {
            for (DocumentKey key : batch.b()) {
                if (documents.containsKey(key)) {
                    overlayCache.overlays.put(key, documents.get(key));
                }
            }
        }
    }
}
