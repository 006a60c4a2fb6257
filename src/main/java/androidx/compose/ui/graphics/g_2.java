/*
 * Binds a service whose callbacks run on a given executor, reads a format's encoder delay with a
 * default of 0, and sets a render node's X scale.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;
import android.media.MediaFormat;

import java.util.concurrent.Executor;

public final class g_2 {
    /**
     * The first int is passed as the bind flags, and the result reports whether the bind call
     * succeeded.
     */
    public static boolean f(int view, Context gifView, Intent intent, ServiceConnection conn, Executor request) {
        return gifView.bindService(intent, view, request, conn);
    }

    public static int b(MediaFormat endedDate) {
        return endedDate.getInteger("encoder-delay", 0);
    }

    public static void d(RenderNode scaleX, float factor) {
        scaleX.setScaleX(factor);
    }
}
