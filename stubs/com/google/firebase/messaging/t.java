package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands in for firebase-messaging's proxy notification initializer under its shrunk name t (not served): it records
 * whether notification delegation is enabled for the context ({@link #enabledByContext}) and completes its task.
 */
public class t implements Runnable {
    public static final java.util.Map<Context, Boolean> enabledByContext = new java.util.HashMap<>();
    private final Context context;
    private final boolean enabled;
    private final TaskCompletionSource<Void> completion;

    public t(Context context, boolean enabled, TaskCompletionSource<Void> completion) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        enabledByContext.put(context, enabled);
        completion.trySetResult(null);
    }
}
