package com.google.firebase.components;

/** Stands in for Firebase's component container under its shrunk name r; only its type is used. */
public interface r {
}
