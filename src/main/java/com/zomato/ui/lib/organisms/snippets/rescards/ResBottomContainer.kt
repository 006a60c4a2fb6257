package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The bottom strip of a restaurant card: its text and what a tap on it does. */
class ResBottomContainer(var text: String? = null, var clickAction: ActionItemData? = null) : Serializable
