package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu item being customised, with its option rows. */
class CustomizationHelperData(val optionRows: List<UniversalRvData> = emptyList(), val itemId: String? = null)
