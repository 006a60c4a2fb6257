package com.library.zomato.jumbo2.tables

/** An error row for analytics: which event failed and its message. */
class ErrorTable private constructor(val eventName: String?, val errorMessage: String?) {
    class Builder {
        var eventName: String? = null
        var errorMessage: String? = null

        fun build(): ErrorTable = ErrorTable(eventName, errorMessage)
    }
}
