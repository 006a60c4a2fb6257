package com.zomato.notifications

/** The notifications module: the key of its Gson in BaseGsonParser. */
object NotificationsModule {
    @JvmStatic
    fun getGsonKey(): String = "notifications"
}
