package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of cards laid over a horizontal list. */
open class HorizontalOverlayRvData(
    override val horizontalListItems: MutableList<UniversalRvData>? = null,
) : UniversalRvData, HorizontalListItemsProvider
