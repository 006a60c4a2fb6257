package com.zomato.library.locations.address.v2.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the address form's list; [type] 1 opens a section, 2 is inside it, 3 closes it. */
interface LocationData : UniversalRvData {
    val type: Int
}
