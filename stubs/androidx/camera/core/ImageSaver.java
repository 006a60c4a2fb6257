package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/** Stands in for CameraX's ImageSaver (CameraX is not served): moves a captured image's temporary file to its destination. */
public final class ImageSaver {
    public enum SaveError { FILE_IO_FAILED }

    /** Where the image goes: a file (a), a content resolver (b) with its collection (c) and values (d), or a stream (e). */
    public static final class OutputFileOptions {
        public File a;
        public ContentResolver b;
        public Uri c;
        public ContentValues d;
        public OutputStream e;
    }

    /** Told of the saved image's location, or of the error. */
    public interface OnImageSavedCallback {
        void onImageSaved(Uri savedUri);

        void onError(SaveError error, String message, Throwable cause);
    }

    public final OutputFileOptions d;
    public final Executor e;
    public final OnImageSavedCallback c;
    /** The same callback, under the name the posted error task ({@code v0} kind 0) reads. */
    public final OnImageSavedCallback f;

    public ImageSaver(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        d = options;
        e = executor;
        c = callback;
        f = callback;
    }

    /** Copies the file into the content at uri; false when no stream opens. */
    public boolean b(File file, Uri uri) throws IOException {
        try (OutputStream out = d.b.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            a(file, out);
            return true;
        }
    }

    /** Clears the pending mark of a row inserted on API 29 and up. */
    public void e(Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            d.b.update(uri, values, null, null);
        }
    }

    public static void a(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Reports the error on the executor. */
    public void d(SaveError error, String message, Throwable cause) {
        e.execute(() -> c.onError(error, message, cause));
    }
}
