/*
 * Builds an activity post's JSON body from the given ids; this stub ignores the context, which the
 * SDK reads for extended device info.
 */
package com.facebook.appevents.internal;

import android.content.Context;
import com.facebook.internal.AttributionIdentifiers;
import org.json.JSONException;
import org.json.JSONObject;

/** Stands in for the Facebook SDK's AppEventsLoggerUtility (not served): {@code a} builds the body of an activity post. */
public class AppEventsLoggerUtility {
    public enum GraphAPIActivityType { MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS }

    public static JSONObject a(GraphAPIActivityType type, AttributionIdentifiers identifiers, String anonymousAppDeviceGUID,
                               boolean limitEventUsage, Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("event", type == GraphAPIActivityType.MOBILE_INSTALL_EVENT ? "MOBILE_APP_INSTALL" : "CUSTOM_APP_EVENTS");
        body.put("anon_id", anonymousAppDeviceGUID);
        body.put("application_tracking_enabled", !limitEventUsage);
        if (identifiers != null && identifiers.a() != null) body.put("attribution", identifiers.a());
        return body;
    }
}
