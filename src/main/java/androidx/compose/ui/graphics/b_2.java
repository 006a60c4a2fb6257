/*
 * Reads a format's width, which is -1 when absent, and turns on session tickets for an SSL socket
 * through the platform helper.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class b_2 {
    public static int b(MediaFormat trackFormat) {
        return trackFormat.getInteger("width", -1);
    }

    public static void g(SSLSocket tailLength) {
        SSLSockets.setUseSessionTickets(tailLength, true);
    }
}
