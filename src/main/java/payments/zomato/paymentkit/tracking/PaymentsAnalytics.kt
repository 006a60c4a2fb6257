package payments.zomato.paymentkit.tracking

/** Payments SDK analytics: each event is recorded with its name and its values, in order. */
object PaymentsAnalytics {
    val events = mutableListOf<Pair<String, List<String?>>>()

    @JvmStatic
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        events.add(eventName to listOf(var1, var2))
    }
}
