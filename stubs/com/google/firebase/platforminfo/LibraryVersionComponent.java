package com.google.firebase.platforminfo;

/**
 * Stand-in for Firebase's LibraryVersionComponent (firebase-common is not served): a library
 * version is read from a context by a VersionExtractor.
 */
public final class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
