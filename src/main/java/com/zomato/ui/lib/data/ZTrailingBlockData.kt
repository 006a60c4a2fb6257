package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The trailing block of a restaurant card and what its tap does. */
open class ZTrailingBlockData(val clickAction: ActionItemData? = null) : Serializable
