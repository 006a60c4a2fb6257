package com.zomato.notifications


/** The app's tracker of notification events. */
interface NotificationKitTracker
