package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

/** Stands in for CameraX's image output config under its shrunk name j0 (CameraX is not served): its option keys and the option lookups. */
public class j0 {
    public static final String e = "camerax.core.imageOutput.targetAspectRatio";
    public static final String f = "camerax.core.imageOutput.targetRotation";
    public static final String g = "camerax.core.imageOutput.appTargetRotation";
    public static final String h = "camerax.core.imageOutput.targetResolution";
    public static final String i = "camerax.core.imageOutput.defaultResolution";
    public static final String j = "camerax.core.imageOutput.maxResolution";
    public static final String k = "camerax.core.imageOutput.supportedResolutions";

    public final Map<String, Object> options = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T k(String option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }

    /** The option's value; throws IllegalArgumentException when it is not set. */
    public Object b(String option) {
        if (!options.containsKey(option)) throw new IllegalArgumentException("Option does not exist: " + option);
        return options.get(option);
    }

    /** The target rotation, or [valueIfMissing] when none is set. */
    public int h(int valueIfMissing) {
        return k(f, valueIfMissing);
    }

    public boolean n(String option) {
        return options.containsKey(option);
    }
}
