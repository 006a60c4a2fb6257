package com.google.android.gms.internal.location

import com.google.android.gms.common.api.Api
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Stands in for Play services' fused-location client (shrunk name x). There is no location
 * service here: the last location is answered as unknown (null).
 */
class x : Api.b {
    fun N(request: LastLocationRequest, taskCompletionSource: TaskCompletionSource<*>) {
        @Suppress("UNCHECKED_CAST")
        (taskCompletionSource as TaskCompletionSource<Any?>).trySetResult(null)
    }
}
