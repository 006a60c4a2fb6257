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

    /** An event named [eventName] with its values. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?) = sendEvent(
        EventTable.Builder().apply {
            this.eventName = eventName
            firstValue = var1
            secondValue = var2
            thirdValue = var3
            var4?.let { setValue(4, it) }
        }.build()
    )

    /** Error rows queued for the uploader. */
    @JvmStatic
    val errorQueue: MutableList<ErrorTable> = CopyOnWriteArrayList()

    /** Queues an event row, as [sendEvent] does. */
    @JvmStatic
    fun logEvent(table: EventTable) = sendEvent(table)

    @JvmStatic
    fun logEvent(table: ErrorTable) {
        errorQueue.add(table)
    }

    /** The client's settings sent with every payload. */
    class Config(val sessionId: String? = null)

    @JvmStatic
    var config = Config()

    /** A named event with its JSON payload, queued for the uploader. */
    class PayloadEvent(val eventName: String, val key: String?, val payload: String)

    @JvmStatic
    val payloadQueue: MutableList<PayloadEvent> = CopyOnWriteArrayList()

    @JvmStatic
    fun sendEvent(eventName: String, key: String?, payload: String) {
        payloadQueue.add(PayloadEvent(eventName, key, payload))
    }

    /** Queues an error row for a failure while tracking. */
    @JvmStatic
    fun logException(e: Throwable) {
        logEvent(ErrorTable.Builder().apply { errorMessage = e.toString() }.build())
    }

    /** An event [tag] from [screen] with its JSON payload, queued as [sendEvent] does. */
    @JvmStatic
    fun trackEvent(tag: String, screen: String?, payload: org.json.JSONObject) = sendEvent(tag, screen, payload.toString())

    /** An event [tag] from [screen] with its JSON [payload] as text, queued as [sendEvent] does. */
    @JvmStatic
    fun trackEvent(tag: String, screen: String?, payload: String) = sendEvent(tag, screen, payload)

    /** Queues an error row for a failure while tracking, as [logException] does. */
    @JvmStatic
    fun logError(e: Throwable) = logException(e)

    /** A row of the table [tableName] from [source], as its JSON [payload], queued as [sendEvent] does. */
    @JvmStatic
    fun logEvent(tableName: String, source: String?, payload: String) = sendEvent(tableName, source, payload)

    /** A failure while logging: kept as an error row. */
    @JvmStatic
    fun handleException(e: Throwable) = logException(e)

    /** What the app tells the client about itself; the app sets it at start. */
    interface AppConfig {
        fun getAppInfo(): org.json.JSONObject
    }

    @JvmStatic
    var appConfig: AppConfig? = null

    /** Throws unless the app has set [appConfig]. */
    @JvmStatic
    fun ensureInitialized() {
        checkNotNull(appConfig) { "Jumbo is not initialized" }
    }

    /** A row of the table [tableName] as JSON, sent at once, as [sendEvent] does. */
    @JvmStatic
    fun sendEvent(tableName: String, key: String?, payload: org.json.JSONObject) = sendEvent(tableName, key, payload.toString())

    /** Rows held back for the next batch upload. */
    @JvmStatic
    val batchQueue: MutableList<PayloadEvent> = CopyOnWriteArrayList()

    /** A row of the table [tableName] as JSON, held for the next batch upload. */
    @JvmStatic
    fun <T> queueEvent(tableName: String, key: String?, payload: org.json.JSONObject) {
        batchQueue.add(PayloadEvent(tableName, key, payload.toString()))
    }
}
