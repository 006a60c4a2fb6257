package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip pointing at the location header: its text. */
class LocationTooltipData(val title: TextData? = null) : Serializable
