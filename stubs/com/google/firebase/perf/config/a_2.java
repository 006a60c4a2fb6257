package com.google.firebase.perf.config;

import com.google.firebase.perf.util.Optional;
import java.util.HashMap;
import java.util.Map;

/** Stands in for Firebase Performance's ConfigResolver under its shrunk name (not served): remote values {@code a}, the device cache {@code c}. */
public final class a_2 {
    private static a_2 instance;

    /** Remote config values. */
    public final RemoteValues a = new RemoteValues();
    /** Values cached on the device. */
    public final DeviceCache c = new DeviceCache();

    public static synchronized a_2 e() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /** The cached log source name, if one was stored. */
    public Optional<String> d(ConfigurationConstants.LogSourceName key) {
        return new Optional<>(c.values.get("com.google.firebase.perf.LogSourceName"));
    }

    public static final class RemoteValues {
        public final Map<String, Long> values = new HashMap<>();

        public long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            Long value = values.get(key);
            return value == null ? defaultValue : value;
        }
    }

    public static final class DeviceCache {
        public final Map<String, String> values = new HashMap<>();

        public boolean e(String key, String value) {
            values.put(key, value);
            return true;
        }
    }
}
