package com.facebook;

import android.content.Context;
import android.os.AsyncTask;
import java.util.concurrent.Executor;

/**
 * Stands in for the Facebook SDK's FacebookSdk under a shrunk name (no Facebook app here): {@code b()} is the app id, null unless set;
 * {@code a()} the application context (the running application, as the SDK's start-up provider would set it); {@code c()} its
 * background executor; {@code a} the SDK's instance; {@code f} tells whether event use is limited (off unless set).
 */
public final class k_2 {
    public static final k_2 a = new k_2();
    public static String applicationId;
    public static boolean limitEventAndDataUsage;

    public static String b() {
        return applicationId;
    }

    public static boolean f(Context context) {
        return limitEventAndDataUsage;
    }

    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The SDK has not been initialized", e);
        }
    }

    public static Executor c() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
