package com.zomato.notifications


/** The notifications library's entry: the app's tracker. */
object NotificationKit {

    private var tracker: NotificationKitTracker? = null

    @JvmStatic
    fun init(tracker: NotificationKitTracker?) {
        this.tracker = tracker
    }

    @JvmStatic
    fun getTracker(): NotificationKitTracker? = tracker
}
