package com.library.zomato.jumbo2.tables

/** The permission prompt event, under the name the notification screen uses. */
typealias PermissionPromptTracking = NotificationPermissionTracking
