/*
 * Collects an event's name, session, named fields and numbered values in a Builder, the only maker
 * of an EventTable since its constructor is private. Each build copies the numbered values, so
 * later setValue calls leave rows already built unchanged.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** An analytics event row: its name, the session it belongs to, numbered values and named fields. */
class EventTable private constructor(
    val eventName: String?,
    val sessionId: String?,
    val values: Map<Int, String>,
    val fields: Map<String, String?> = emptyMap(),
) {
    class Builder {
        var eventName: String? = null
        var sessionId: String? = null
        var resId: String? = null
        var itemId: String? = null
        var action: String? = null
        var quantity: String? = null
        var membershipType: String? = null
        var primaryValue: String? = null
        var secondaryValue: String? = null
        var firstValue: String? = null
        var secondValue: String? = null
        var thirdValue: String? = null
        var tabId: String? = null
        var searchId: String? = null
        private val values = HashMap<Int, String>()

        /**
         * Setting an index again replaces its value: setValue(1, "a") then setValue(1, "b") keeps
         * only "b".
         */
        fun setValue(index: Int, value: String): Builder = apply { values[index] = value }

        /**
         * Named fields go under their wire names (firstValue as "var1") and nulls are dropped, so
         * with only resId set the fields are just {res_id=...}.
         */
        fun build(): EventTable = EventTable(
            eventName, sessionId, HashMap(values),
            mapOf("res_id" to resId, "item_id" to itemId, "action" to action, "quantity" to quantity, "membership_type" to membershipType,
                "primary_value" to primaryValue, "secondary_value" to secondaryValue,
                "var1" to firstValue, "var2" to secondValue, "var3" to thirdValue,
                "tab_id" to tabId, "search_id" to searchId)
                .filterValues { it != null },
        )

        /** Builds the row and hands it to [Jumbo]. */
        fun track() = Jumbo.sendEvent(build())
    }

    companion object {
        /**
         * Lets Java callers write EventTable.builder().
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
