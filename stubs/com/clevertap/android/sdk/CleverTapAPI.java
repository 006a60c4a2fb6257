package com.clevertap.android.sdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for CleverTap's SDK entry (its shrunk members; no CleverTap backend here): {@code f}
 * gives the instance of an account, made on first use (none without an account id); queued events
 * are only counted by {@link o}.
 */
public class CleverTapAPI {
    private static final Map<String, CleverTapAPI> instances = new HashMap<>();

    public final String accountId;
    /** How many times the queue was flushed. */
    public int flushes;

    private CleverTapAPI(String accountId) {
        this.accountId = accountId;
    }

    public static synchronized CleverTapAPI f(Context context, String accountId) {
        if (accountId == null) {
            return null;
        }
        CleverTapAPI instance = instances.get(accountId);
        if (instance == null) {
            instance = new CleverTapAPI(accountId);
            instances.put(accountId, instance);
        }
        return instance;
    }

    public enum LogLevel {
        OFF(-1), INFO(0), DEBUG(2), VERBOSE(3);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
