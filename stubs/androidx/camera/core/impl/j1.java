package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's shrunk read-only config (not served): k(option, default) reads an option's value. */
public class j1 {
    private final Map<Object, Object> options = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T k(Object option, T defaultValue) {
        return options.containsKey(option) ? (T) options.get(option) : defaultValue;
    }
}
