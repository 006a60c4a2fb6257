package com.google.android.play.core.appupdate;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stands in for Play Core's AppUpdateManagerFactory (Play Core is served only from Google's Maven): no Play Store here, so asking for update info fails. */
public final class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    public static final class AppUpdateManager {
        public Task<a_2> getAppUpdateInfo() {
            return Tasks.forException(new IllegalStateException("The Play Store app is not installed."));
        }
    }
}
