package com.library.zomato.jumbo2.tables

/** How a connection's certificate pinning went, sent to analytics. */
class SslPinningMetrics(
    val host: String? = null,
    val isPinningSuccessful: Boolean? = null,
    val timeTakenMs: Long? = null,
)
