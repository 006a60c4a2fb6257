package com.zomato.ui.lib.organisms.snippets.inforail.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An info rail: its text and what a tap on it does. */
class InfoRailType4Data(val text: String? = null, val clickAction: ActionItemData? = null, val rightIcon: com.zomato.ui.atomiclib.data.IconData? = null) : UniversalRvData, Serializable
