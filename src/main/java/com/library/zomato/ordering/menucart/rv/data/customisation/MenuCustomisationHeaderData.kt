package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Header of a customisation sheet, for the item ([itemId]) being customised. */
open class MenuCustomisationHeaderData(val title: String? = null, val subtitle1: String? = null, private val itemId: String? = null) : UniversalRvData, Serializable {
    fun getItemId(): String? = itemId
}
