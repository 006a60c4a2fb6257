package com.zomato.ui.lib.utils.rv.viewrenderer.base

import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/** Renders a snapping horizontal list; its [SnapListener] hears which row snapped into place. */
object BaseHorizontalListSnapVR {
    interface SnapListener {
        /** [id] is the list's id (-1 for none), [index] the snapped row. */
        fun onSnap(id: Int, index: Int, data: BaseHorizontalSnapRvData?)
    }
}
