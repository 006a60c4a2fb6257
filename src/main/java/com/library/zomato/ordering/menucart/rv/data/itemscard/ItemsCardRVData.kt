package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A card of ordered items, with a header whose right icon button acts on the order. */
class ItemsCardRVData(val header: Header? = null) : UniversalRvData, Serializable {
    class Header(val rightIconButton: ButtonData? = null) : Serializable
}
