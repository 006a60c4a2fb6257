package androidx.camera.core.impl.utils;

import android.content.Context;

/** Stands in for CameraX's ContextUtil under its shrunk name (not served): {@code a} gives the application context of a context. */
public final class f_2 {
    public static Context a(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
