package androidx.camera.core;

import android.view.Surface;
import androidx.camera.core.impl.DeferrableSurface;
import java.io.Closeable;

/**
 * Stands in for CameraX's ProcessingSurface under its shrunk name k1 (CameraX is not served; the camera is a device):
 * its lock {@code m}, released flag {@code n}, input image reader {@code o}, input surface {@code p} and output
 * surface {@code t}.
 */
public class k1 {
    public final Object m = new Object();
    public boolean n;
    public final Closeable o;
    public final Surface p;
    public final DeferrableSurface t;

    public k1(Closeable inputImageReader, Surface inputSurface, DeferrableSurface outputSurface) {
        o = inputImageReader;
        p = inputSurface;
        t = outputSurface;
    }
}
