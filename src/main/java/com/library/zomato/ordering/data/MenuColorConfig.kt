package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData

/** The colours of a restaurant's menu page. */
open class MenuColorConfig(val pageBgColor: ColorData? = null)
