package com.library.zomato.jumbo2.tables

/** The app error metrics table: one app error, by name and message. */
class AppErrorMetric(val errorName: String? = null, val errorMessage: String? = null)
