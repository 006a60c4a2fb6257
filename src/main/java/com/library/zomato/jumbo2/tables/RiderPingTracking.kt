package com.library.zomato.jumbo2.tables

/** A "ping_tracking" analytics row: a rider location ping seen by the order tracking page. */
class RiderPingTracking(val orderId: String? = null, val latitude: Double? = null, val longitude: Double? = null) {

    /** Sends the row. */
    fun track() = androidx.room.s(this, 5).run()
}
