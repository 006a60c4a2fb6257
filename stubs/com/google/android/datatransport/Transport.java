package com.google.android.datatransport;

/** Stands in for Google datatransport's Transport (not served): where events of one kind are sent. */
public interface Transport<T> {
}
