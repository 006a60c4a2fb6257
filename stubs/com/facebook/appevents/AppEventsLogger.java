package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** Stands in for the Facebook SDK's AppEventsLogger (not served): its companion {@code a_2.a} gives the app's anonymous id, made once and kept. */
public class AppEventsLogger {
    public static final class a_2 {
        public static String a(Context context) {
            SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
            String id = preferences.getString("anonymousAppDeviceGUID", null);
            if (id == null) {
                id = "XZ" + UUID.randomUUID();
                preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
            }
            return id;
        }
    }
}
