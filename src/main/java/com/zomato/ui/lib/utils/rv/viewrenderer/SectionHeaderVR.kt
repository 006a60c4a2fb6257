package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders section header rows. */
class SectionHeaderVR {
    /** A section header row showing [data]. */
    class Data(val data: Any?) : UniversalRvData
}
