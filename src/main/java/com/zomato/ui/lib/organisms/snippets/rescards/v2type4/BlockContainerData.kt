package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A block of a restaurant card; a tap carries out [clickAction]. */
class BlockContainerData(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable
