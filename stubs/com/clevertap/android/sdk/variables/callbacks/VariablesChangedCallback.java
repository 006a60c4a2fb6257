package com.clevertap.android.sdk.variables.callbacks;

/** Stands in for CleverTap's variables-changed callback (its SDK's shrunk helpers it comes with are not usable by name). */
public abstract class VariablesChangedCallback {
    public abstract void variablesChanged();
}
