package com.clevertap.android.sdk.variables;

import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback;
import java.util.ArrayList;

/** Stands in for CleverTap's variables holder under its shrunk name: {@code b} the callbacks told on every change, {@code c} the one-time ones. */
public class a_2 {
    public final ArrayList<VariablesChangedCallback> b = new ArrayList<>();
    public final ArrayList<VariablesChangedCallback> c = new ArrayList<>();
}
