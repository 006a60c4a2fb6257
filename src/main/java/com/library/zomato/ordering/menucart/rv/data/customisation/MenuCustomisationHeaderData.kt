package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Header of a customisation sheet. */
open class MenuCustomisationHeaderData(val title: String? = null, val subtitle1: String? = null) : UniversalRvData, Serializable
