package androidx.camera.core;

import androidx.camera.core.impl.l0;

/**
 * Stands in for a CameraX image reader proxy under its shrunk name a1 (CameraX is not served; the
 * camera is a device): no image is ever queued.
 */
public class a1 implements l0 {
    @Override
    public ImageProxy f() {
        return null;
    }
}
