package com.google.ar.core;

import android.content.Context;
import java.util.function.Consumer;

/**
 * Stand-in for ARCore's ArCoreApk (Google Maven only; AR is a device feature): this host has no
 * ARCore, so the availability check answers {@link Availability#UNSUPPORTED_DEVICE_NOT_CAPABLE}
 * unless a test sets {@link #availability}.
 */
public class ArCoreApk {
    public enum Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED;

        public boolean isSupported() {
            return this == SUPPORTED_NOT_INSTALLED || this == SUPPORTED_APK_TOO_OLD || this == SUPPORTED_INSTALLED;
        }

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static Availability availability = Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public void checkAvailabilityAsync(Context context, Consumer<Availability> callback) {
        callback.accept(availability);
    }
}
