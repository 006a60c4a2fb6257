package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/** An icon ready to show: the server's icon data. */
class ZIconData(val iconData: IconData?) {
    companion object {
        fun create(iconData: IconData?): ZIconData = ZIconData(iconData)
    }
}
