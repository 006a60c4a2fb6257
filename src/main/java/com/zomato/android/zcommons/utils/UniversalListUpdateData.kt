package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Replaces the rows after [anchor] (offset [offset]) with [items]. */
class UniversalListUpdateData(
    val items: List<UniversalRvData>,
    val anchor: UniversalRvData?,
    val offset: Int,
)
