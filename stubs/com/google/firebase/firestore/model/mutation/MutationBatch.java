package com.google.firebase.firestore.model.mutation;

import java.util.List;

/** Stands in for Firestore's MutationBatch (Firestore is not served): {@code d} its mutations. */
public class MutationBatch {
    public final List<Mutation> d;

    public MutationBatch(List<Mutation> mutations) {
        this.d = mutations;
    }
}
