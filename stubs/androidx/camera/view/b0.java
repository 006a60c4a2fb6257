package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceView;

import androidx.camera.core.SurfaceRequest;

/**
 * Stands in for CameraX's SurfaceViewImplementation under its shrunk name b0 (CameraX is not served; the camera is a
 * device): the pending surface-not-in-use callback {@code g}, its SurfaceView {@code e} and its surface request
 * callback {@code f}.
 */
public class b0 {
    public Object g;
    public SurfaceView e;
    public final a_2 f = new a_2();

    /**
     * The surface request callback: the request {@code b}, its resolution {@code a}, the surface's size as last
     * changed {@code c}, and whether the surface was provided {@code d}.
     */
    public static class a_2 {
        public Size a;
        public SurfaceRequest b;
        public Size c;
        public boolean d;

        /** The previous request will get no surface. */
        public void a() {
            if (b != null) b.e.cancel(false);
        }

        /** Provides the surface when it has the requested size; true when it was provided. */
        public boolean b() {
            if (d || b == null || a == null || !a.equals(c)) return false;
            d = true;
            return true;
        }
    }
}
