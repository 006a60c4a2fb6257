package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;
import java.util.HashMap;
import java.util.Map;

/** Stands in for CameraX's Camera2ImplConfig (CameraX is not served; the camera is a device): capture request options, under the shrunk builder names. */
public final class Camera2ImplConfig {
    public final Map<CaptureRequest.Key<?>, Object> options;

    Camera2ImplConfig(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = options;
    }

    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        /** Sets one capture request option. */
        public <T> Builder e(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }

        /** Builds the options. */
        public Camera2ImplConfig a() {
            return new Camera2ImplConfig(new HashMap<>(options));
        }
    }
}
