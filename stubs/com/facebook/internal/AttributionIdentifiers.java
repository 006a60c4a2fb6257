package com.facebook.internal;

import android.content.Context;

/**
 * Stands in for the Facebook SDK's AttributionIdentifiers (the SDK is not in this build): the
 * device's attribution ids; {@code a()} the anonymous attribution id, none on this device.
 */
public class AttributionIdentifiers {
    private final String attributionId;

    public AttributionIdentifiers(String attributionId) {
        this.attributionId = attributionId;
    }

    public String a() {
        return attributionId;
    }

    /** The companion (shrunk a_2): {@code a(context)} reads the device's identifiers. */
    public static final class a_2 {
        public static AttributionIdentifiers a(Context context) {
            return new AttributionIdentifiers(null);
        }
    }
}
