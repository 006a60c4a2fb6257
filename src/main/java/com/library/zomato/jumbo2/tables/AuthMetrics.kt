package com.library.zomato.jumbo2.tables

import androidx.camera.camera2.internal.MultiActionRunnable
import java.util.concurrent.Executors

/** A sign-in step's metrics: which flow, how it ended and how long it took. */
class AuthMetrics(val flow: String?, val status: String?, val durationMillis: Long?) {

    /** Sends the row as "app_auth_metrics", off the main thread. */
    fun track() {
        executor.execute(MultiActionRunnable(this, 10))
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
