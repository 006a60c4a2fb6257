package com.clevertap.android.sdk.task;

/** Stands in for CleverTap's task success listener (CleverTap is stood in for here): hears a task's result. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
