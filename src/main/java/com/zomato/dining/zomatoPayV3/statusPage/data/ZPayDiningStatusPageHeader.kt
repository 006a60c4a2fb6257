package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The status page's header; [collapsedHeader] is how it looks once the page is scrolled. */
class ZPayDiningStatusPageHeader(val collapsedHeader: CollapsedHeader? = null) : Serializable {
    class CollapsedHeader(val bgColor: ColorData? = null) : Serializable
}
