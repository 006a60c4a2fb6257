package androidx.camera.core;

import java.util.concurrent.Executor;

/** Stands in for CameraX's CameraX (CameraX is not served; the camera is a device): d is the executor its setup runs on. */
public class CameraX {
    public final Executor d;

    public CameraX(Executor executor) {
        d = executor;
    }
}
