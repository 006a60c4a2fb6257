package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/** One bar of the aerobar: a saved cart or an ongoing order of a restaurant. */
open class AeroBarData(var resID: String? = null) : Serializable
