package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.ErrorTable
import com.library.zomato.jumbo2.tables.EventTable
import java.util.concurrent.CopyOnWriteArrayList

/** The analytics client: events are queued here for the uploader to send. */
object Jumbo {

    @JvmStatic
    val queue: MutableList<EventTable> = CopyOnWriteArrayList()

    @JvmStatic
    fun sendEvent(table: EventTable) {
        queue.add(table)
    }

    /** Queues a built event row, as [sendEvent] does. */
    @JvmStatic
    fun trackEvent(table: EventTable) = sendEvent(table)

    /** Error rows queued for the uploader. */
    @JvmStatic
    val errorQueue: MutableList<ErrorTable> = CopyOnWriteArrayList()

    @JvmStatic
    fun logEvent(table: ErrorTable) {
        errorQueue.add(table)
    }
}
