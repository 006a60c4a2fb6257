package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An info rail (type 10); it keeps the height its view was laid out at, so the rail's rows stay even. */
class InfoRailDataType10 : UniversalRvData {
    var viewHeightPx: Int? = null
        private set

    fun setViewHeight(height: Int) {
        viewHeightPx = height
    }
}
