package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A design-system colour: its [type] ("red", "black") and [tint] ("500"). */
open class ColorData(val type: String? = null, val tint: String? = null) : Serializable
