package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraX;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stands in for CameraX's ProcessCameraProvider under a shrunk name (CameraX is not served; the
 * camera is a device): {@code f} the app's one provider, {@code a} its lock, {@code c} the previous
 * CameraX's shutdown (done), {@code e} its CameraX and {@code g} the application context.
 */
public final class f_2 {
    public static final f_2 f = new f_2();

    public final Object a = new Object();
    public ListenableFuture<Void> c = Futures.immediateFuture(null);
    public CameraX e;
    public Context g;
}
