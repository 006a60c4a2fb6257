package androidx.camera.camera2.internal;

/** Stands in for CameraX's CaptureSession (CameraX is not served; the camera is a device): a session, never opened here. */
public class CaptureSession {
}
