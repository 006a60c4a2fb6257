package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An asset placed on a card, with the action its tap carries out. */
open class AssetPosition(val clickAction: ActionItemData? = null) : java.io.Serializable
