package com.facebook.internal;

import android.content.Context;

/** Stands in for the Facebook SDK's AttributionIdentifiers (no advertising id service here): the ids are unknown. */
public class AttributionIdentifiers {
    public String attributionId;
    public String androidAdvertiserId;

    /** Its companion under the shrunk name: {@code a} reads the identifiers of a context. */
    public static final class a_2 {
        public static AttributionIdentifiers a(Context context) {
            return new AttributionIdentifiers();
        }
    }
}
