package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon-font button with a badge count. */
open class ZButtonFontWithBadgeCountData(val badgeCount: Int? = null, val clickAction: ActionItemData? = null) : Serializable
