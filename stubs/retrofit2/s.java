package retrofit2;

/**
 * Stand-in for a shrunk retrofit class (an HTTP response of type T, as far as callers show). The
 * crystal page's retry observer only receives it and never reads it, so it has no members.
 */
public final class s<T> {
}
