package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An icon-font button with a badge count. */
open class ZButtonFontWithBadgeCountData(val badgeCount: Int? = null, clickAction: ActionItemData? = null) : ButtonData(clickAction = clickAction)
