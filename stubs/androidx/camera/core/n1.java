package androidx.camera.core;

/** Stands in for a CameraX class under its shrunk name n1 (CameraX is not served; the camera is a device): {@code e()} is the step a posted task runs on it, here only counted. */
public class n1 {
    public int runs;

    public void e() {
        runs++;
    }
}
