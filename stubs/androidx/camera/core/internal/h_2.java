package androidx.camera.core.internal;

/** Stand-in for CameraX's shrunk use-case config keys (not served): v is the capture-type option. */
public final class h_2 {
    public static final Object v = "camerax.core.useCase.captureType";

    private h_2() {}
}
