package androidx.core.util;

/** Stands in for a supplier interface under the shrunk name h (not served): gives a value on each call. */
public interface h_2<T> {
    T get();
}
