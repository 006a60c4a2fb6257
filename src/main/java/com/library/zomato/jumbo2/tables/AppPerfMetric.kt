package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/** The app performance metrics table: one measured metric; debug ones are sent at once. */
class AppPerfMetric(
    @SerializedName("metric_name") val metricName: String? = null,
    @SerializedName("value") val value: Long? = null,
    @SerializedName("is_debug") val isDebug: Boolean? = null,
) {

    /** Sends or queues the metric. */
    fun track() = androidx.camera.core.i0(this, 4).run()
}
