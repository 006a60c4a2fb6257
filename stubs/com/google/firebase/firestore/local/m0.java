package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Stands in for Firestore's SQLiteMutationQueue under its shrunk name (Firestore is not served): {@code j} its batches, each with the keys it writes ({@code b}). */
public class m0 {
    public final List<Batch> batches = new ArrayList<>();

    public List<Batch> j() {
        return batches;
    }

    public static class Batch {
        private final Set<DocumentKey> keys;

        public Batch(Set<DocumentKey> keys) {
            this.keys = keys;
        }

        public Set<DocumentKey> b() {
            return keys;
        }
    }
}
