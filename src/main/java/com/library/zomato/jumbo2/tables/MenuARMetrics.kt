package com.library.zomato.jumbo2.tables

/** The AR menu's analytics table. */
class MenuARMetrics {
    enum class EventName { EVENT_AR_BACK_BUTTON_PRESS, EVENT_DEEPLINK_OPEN }
}
