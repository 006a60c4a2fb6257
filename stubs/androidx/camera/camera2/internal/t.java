package androidx.camera.camera2.internal;

/** Stands in for a CameraX camera2 class under its shrunk name (CameraX is not served; the camera is a device): {@code t()} is its posted step, here only counted. */
public class t {
    public int runs;

    public void t() {
        runs++;
    }
}
