package androidx.camera.core.impl;

/** Stands in for CameraX's SessionConfig (CameraX is not served; the camera is a device): a use case's session settings, only handed on. */
public class SessionConfig {
}
