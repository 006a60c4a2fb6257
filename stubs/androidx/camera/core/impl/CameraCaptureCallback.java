package androidx.camera.core.impl;

/** Stands in for CameraX's CameraCaptureCallback (CameraX is not served; the camera is a device): told of a capture's outcome. */
public abstract class CameraCaptureCallback {
}
