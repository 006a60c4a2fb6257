package androidx.camera.view;

/** Stands in for CameraX's surface-not-in-use callback under its shrunk name s (CameraX is not served): {@code a} is called once the preview's surface is no longer used. */
public interface s extends t.a_2 {
    void a();
}
