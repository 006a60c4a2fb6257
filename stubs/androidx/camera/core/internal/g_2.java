package androidx.camera.core.internal;

import java.util.HashMap;
import java.util.Map;

/** Stands in for CameraX's thread config under its shrunk name g (CameraX is not served): the background executor option. */
public class g_2 {
    public static final String u_2 = "camerax.core.thread.backgroundExecutor";

    public final Map<String, Object> options = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T k(String option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }
}
