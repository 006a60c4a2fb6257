package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal list whose rows snap into place, one at a time. */
open class BaseHorizontalSnapRvData(val horizontalListItems: List<UniversalRvData>? = null) : UniversalRvData
