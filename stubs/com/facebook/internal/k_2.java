package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's FetchedAppGateKeepersManager under a shrunk name (no Facebook
 * server here): {@code a()} is the fetched gatekeepers (empty unless {@code response} is set),
 * {@code d} keeps an app's gatekeepers, {@code e} the fetch time, {@code e()} runs the waiting
 * callbacks (counted), {@code b} whether a fetch is running; {@code a_2} a caller's callback ({@code a()} on completion).
 */
public final class k_2 {
    public static JSONObject response = new JSONObject();
    public static final Map<String, JSONObject> gateKeepers = new HashMap<>();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static Long e;
    public static int callbacksPolled;

    public interface a_2 {
        void a();
    }

    public static JSONObject a() {
        return response;
    }

    public static synchronized void d(String applicationId, JSONObject result) {
        gateKeepers.put(applicationId, result);
    }

    public static void e() {
        callbacksPolled++;
    }
}
