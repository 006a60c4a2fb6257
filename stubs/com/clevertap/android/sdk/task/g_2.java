package com.clevertap.android.sdk.task;

/** Stands in for CleverTap's success executable under its shrunk name g_2: the listener {@code b} a task's result is handed to. */
public class g_2 {
    public final OnSuccessListener<Object> b;

    public g_2(OnSuccessListener<Object> listener) {
        b = listener;
    }
}
