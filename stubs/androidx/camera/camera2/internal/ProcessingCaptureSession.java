package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;
import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's ProcessingCaptureSession (CameraX is not served; the camera is a device): {@code p} holds the processor's surfaces until their termination removes them. */
public class ProcessingCaptureSession {
    public static final List<DeferrableSurface> p = new ArrayList<>();
}
