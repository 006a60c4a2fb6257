package androidx.camera.video;

/** Stands in for CameraX's legacy VideoCapture (not served; the camera is a device): {@code F()} releases its encoder, here only counted. */
public class VideoCaptureLegacy {
    public int releases;

    public void F() {
        releases++;
    }
}
