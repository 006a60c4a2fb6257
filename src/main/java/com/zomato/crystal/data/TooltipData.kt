package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip the tracking page shows: its title. */
class TooltipData(val title: TextData? = null) : Serializable
