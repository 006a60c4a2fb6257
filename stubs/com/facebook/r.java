package com.facebook;

/** Stands in for a Facebook SDK request batch under its shrunk name {@code r} (the SDK is not in this build). */
public class r {
}
