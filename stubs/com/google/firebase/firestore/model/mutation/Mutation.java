package com.google.firebase.firestore.model.mutation;

/** Stands in for Firestore's Mutation (Firestore is not served): {@code a} the key of the document it changes. */
public class Mutation {
    public final String a;

    public Mutation(String key) {
        this.a = key;
    }
}
