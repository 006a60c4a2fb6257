package com.clevertap.android.sdk;

import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback;

/** Stands in for CleverTap's Utils under shrunk member names: {@code j} tells a callback that variables changed. */
public class Utils {
    public static void j(VariablesChangedCallback callback) {
        callback.variablesChanged();
    }
}
