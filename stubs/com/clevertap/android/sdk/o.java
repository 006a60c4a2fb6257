package com.clevertap.android.sdk;

import android.content.Context;

/** Stands in for CleverTap's push-provider flush under a shrunk name: {@code b} flushes the instance's queue (counted; no backend). */
public final class o {
    public static void b(Context context, CleverTapAPI instance, String logTag, String caller) {
        instance.flushes++;
    }
}
