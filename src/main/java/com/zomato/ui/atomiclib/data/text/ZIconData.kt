package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/** An icon ready for an icon-font view: the server's icon and the colour used when it has none. */
class ZIconData private constructor(val iconData: IconData?, val defaultColorRes: Int) {
    companion object {
        @JvmStatic
        fun create(iconData: IconData?, defaultColorRes: Int = 0): ZIconData = ZIconData(iconData, defaultColorRes)
    }
}
