package payments.zomato.paymentkit.tracking

/** Payments SDK analytics: each event is recorded with its name and its values, in order. */
object PaymentsAnalytics {
    val events = mutableListOf<Pair<String, List<String?>>>()

    @JvmStatic
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        events.add(eventName to listOf(var1, var2))
    }

    /** An event with up to four values; [mask] marks the values left at their defaults. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, mask: Int) {
        events.add(eventName to listOf(var1, var2, var3, var4))
    }
}
