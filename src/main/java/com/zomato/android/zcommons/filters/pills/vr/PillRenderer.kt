package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Draws one pill of a pill row. */
class PillRenderer {
    /** A pill: what it stands for (e.g. a filter item). */
    class PillData(val data: Any? = null) : UniversalRvData
}
