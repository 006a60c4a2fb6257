package androidx.camera.core

/** Stands in for CameraX's ImageProxy (CameraX is not served): an image that must be closed. */
interface ImageProxy : AutoCloseable
