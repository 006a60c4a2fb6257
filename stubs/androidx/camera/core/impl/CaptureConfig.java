package androidx.camera.core.impl;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's CaptureConfig (CameraX is not served; the camera is a device): one capture request, built under the shrunk builder names. */
public final class CaptureConfig {
    public final int templateType;
    public final boolean useRepeatingSurface;
    public final List<Camera2ImplConfig> options;
    public final List<CameraCaptureCallback> callbacks;

    CaptureConfig(Builder b) {
        templateType = b.c;
        useRepeatingSurface = b.e;
        options = new ArrayList<>(b.options);
        callbacks = new ArrayList<>(b.callbacks);
    }

    public static final class Builder {
        /** The request template. */
        public int c;
        /** Whether the repeating surface is used. */
        public boolean e;
        final List<Camera2ImplConfig> options = new ArrayList<>();
        final List<CameraCaptureCallback> callbacks = new ArrayList<>();

        /** Adds implementation options. */
        public void c(Camera2ImplConfig config) {
            options.add(config);
        }

        /** Adds a capture callback. */
        public void b(CameraCaptureCallback callback) {
            callbacks.add(callback);
        }

        /** Builds the request. */
        public CaptureConfig d() {
            return new CaptureConfig(this);
        }
    }
}
