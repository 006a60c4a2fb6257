package androidx.camera.camera2.internal;

/** Stands in for a CameraX camera2 class under its shrunk name z2 (CameraX is not served; the camera is a device): {@code q} is its posted step on a session, here only counted. */
public class z2 {
    public int runs;

    public void q(z2 session) {
        session.runs++;
    }
}
