package androidx.camera.core.impl;

/** Stands in for CameraX's Observable.Observer under its shrunk name t0 (CameraX is not served): {@code a} takes a new value. */
public interface t0<T> {
    void a(T value);
}
