package androidx.camera.core;

/** Stands in for CameraX's captured image under its shrunk name t0 (CameraX is not served; the camera is a device): only its type is used. */
public class t0 {
}
