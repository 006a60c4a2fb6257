package com.amazon.apay.hardened.manager

/** Stands in for the Amazon Pay SDK's metrics recorder under its shrunk name (not served; no backend): recorded events are kept. */
object b_2 {
    val recorded = ArrayList<Pair<String, String>>()

    @JvmStatic
    fun a(event: String, operation: String) {
        recorded.add(event to operation)
    }
}
