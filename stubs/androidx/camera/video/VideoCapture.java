package androidx.camera.video;

/**
 * Stands in for CameraX's video VideoCapture use case (CameraX is not served; the camera is a
 * device). Only its type is used, by the surface-update timeout task.
 */
public class VideoCapture<T> {}
